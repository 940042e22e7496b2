// Stands in for the STAR-CCM+ API: the algebraic multigrid linear solver.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class AMGLinearSolver extends ClientServerObject {

    public AMGLinearSolver(ClientServerObjectKey key) {
        super(key);
    }
}
