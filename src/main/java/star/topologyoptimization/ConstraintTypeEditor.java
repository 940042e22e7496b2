/*
 * Fills a node combo property editor with choices by asking the selected node's optimization
 * constraint for its constraint types.
 */
package star.topologyoptimization;

import java.util.Collection;

import org.openide.nodes.Node;

import star.coremodule.beaninfo.NodeComboPropertyEditor;
import star.topologyoptimization.ui.OptimizationConstraintNode;

public class ConstraintTypeEditor extends NodeComboPropertyEditor
{
    @Override
    public Collection getOptions(Node n)
    {
        // The cast assumes the node is an OptimizationConstraintNode; any other node type throws
        // ClassCastException.
        return ((OptimizationConstraintNode)n).getOptimizationConstraint().getConstraintTypes();
    }
}
