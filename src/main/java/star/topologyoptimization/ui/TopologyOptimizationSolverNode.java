/*
 * Tree node for a topology optimization solver, passing the same solver as both arguments to the
 * generic solver node.
 */
package star.topologyoptimization.ui;

import java.beans.IntrospectionException;

import star.common.ui.SolverNode;
import star.topologyoptimization.TopologyOptimizationSolver;

public class TopologyOptimizationSolverNode extends SolverNode 
{
    public TopologyOptimizationSolverNode(TopologyOptimizationSolver solver) 
            throws IntrospectionException 
    {
        super(solver, solver);
    }
}
