package star.topologyoptimization.ui;

import java.beans.IntrospectionException;

import star.base.neo.ClientServerObject;
import star.common.ui.ModelNode;
import star.topologyoptimization.TopologyPhysicsModel;

/**
 * Node for the topology physics model.
 */
public class TopologyPhysicsModelNode extends ModelNode 
{
    /**
     * Constructor
     * @param model The model to initialize.
     * @throws IntrospectionException
     */
    public TopologyPhysicsModelNode(TopologyPhysicsModel model) 
            throws IntrospectionException 
    {
        super(model, model);
    }

    /**
     * @param CSO
     * @return false
     */
    @Override
    protected boolean canPaste(ClientServerObject CSO) 
    {
        return false;
    }
}
