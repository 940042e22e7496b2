// Stands in for the STAR-CCM+ API: the units of a value.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class Units extends ClientServerObject {

    public Units(ClientServerObjectKey key) {
        super(key);
    }
}
