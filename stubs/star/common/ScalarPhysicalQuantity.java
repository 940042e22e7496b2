// Stands in for the STAR-CCM+ API: a scalar quantity, kept as its input's value.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class ScalarPhysicalQuantity extends ClientServerObject {

    public ScalarPhysicalQuantity(ClientServerObjectKey key) {
        super(key);
    }

    public ScalarPhysicalQuantityInput getInput() {
        return new ScalarPhysicalQuantityInput(getDouble("Value"));
    }

    /** Keeps the input's value, recorded as setValue(value). */
    public void setInput(ScalarPhysicalQuantityInput input) {
        set("Value", input.getValue());
    }
}
