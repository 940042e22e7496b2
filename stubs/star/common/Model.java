// Stands in for the STAR-CCM+ API: a model of a physics continuum.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class Model extends ClientServerObject {

    public Model(ClientServerObjectKey key) {
        super(key);
    }
}
