// Stands in for the STAR-CCM+ API: a solver of the simulation.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class Solver extends ClientServerObject {

    public Solver(ClientServerObjectKey key) {
        super(key);
    }
}
