// Stands in for the STAR-CCM+ API: a scalar value given over a part of the simulation.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class ScalarProfile extends ClientServerObject {

    public ScalarProfile(ClientServerObjectKey key) {
        super(key);
    }
}
