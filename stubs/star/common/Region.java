// Stands in for the STAR-CCM+ API: a region of the simulation.
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.NamedObject;

public class Region extends NamedObject {

    public Region(ClientServerObjectKey key) {
        super(key);
    }
}
