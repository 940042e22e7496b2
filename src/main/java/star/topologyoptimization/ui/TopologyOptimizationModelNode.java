package star.topologyoptimization.ui;

import java.beans.IntrospectionException;

import star.common.ui.ModelNode;
import star.topologyoptimization.TopologyOptimizationModel;

/**
 * Main topology optimization model node.
 */
public class TopologyOptimizationModelNode extends ModelNode 
{
    /**
     * Constructor
     * @param model The topology optimization model.
     * @throws IntrospectionException
     */
    public TopologyOptimizationModelNode(TopologyOptimizationModel model) 
            throws IntrospectionException 
    {
        super(model, model);
    }
}
