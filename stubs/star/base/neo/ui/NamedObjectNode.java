// Stands in for the STAR-CCM+ API: the tree node of a named object; renaming the node renames the object.
package star.base.neo.ui;

import star.base.neo.ClientServerObject;
import star.base.neo.NamedObject;
import star.coremodule.StarBeanNode;

public class NamedObjectNode extends StarBeanNode {

    public NamedObjectNode(NamedObject bean, ClientServerObject source) {
        super(bean, source);
    }

    @Override
    public void setName(String name) {
        ((NamedObject) getBean()).setPresentationName(name);
        super.setName(name);
    }
}
