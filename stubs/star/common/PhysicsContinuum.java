// Stands in for the STAR-CCM+ API: a physics continuum, the home of physics models.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class PhysicsContinuum extends ClientServerObject {

    public PhysicsContinuum(ClientServerObjectKey key) {
        super(key);
    }
}
