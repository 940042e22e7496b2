// Stands in for the STAR-CCM+ API: the tree node of a solver.
package star.common.ui;

import star.base.neo.ClientServerObject;
import star.common.Solver;
import star.coremodule.StarBeanNode;

public class SolverNode extends StarBeanNode {

    public SolverNode(Solver solver, ClientServerObject source) {
        super(solver, source);
    }
}
