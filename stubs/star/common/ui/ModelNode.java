// Stands in for the STAR-CCM+ API: the tree node of a model.
package star.common.ui;

import star.base.neo.ClientServerObject;
import star.common.Model;
import star.coremodule.StarBeanNode;

public class ModelNode extends StarBeanNode {

    public ModelNode(Model model, ClientServerObject source) {
        super(model, source);
    }
}
