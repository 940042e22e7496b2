// Stands in for the STAR-CCM+ API: a cost function of the adjoint solver.
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.NamedObject;

public class AdjointCostFunction extends NamedObject {

    public AdjointCostFunction(ClientServerObjectKey key) {
        super(key);
    }
}
