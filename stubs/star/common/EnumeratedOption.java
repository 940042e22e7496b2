// Stands in for the STAR-CCM+ API: an option chosen from an enumeration.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class EnumeratedOption<E extends Enum<E>> extends ClientServerObject {

    public EnumeratedOption(ClientServerObjectKey key) {
        super(key);
    }

    public EnumeratedOptionInput<E> getSelectedInput() {
        return new EnumeratedOptionInput<>(get("Selected"));
    }

    public void setSelectedInput(EnumeratedOptionInput<E> input) {
        set("Selected", input.getSelected());
    }
}
