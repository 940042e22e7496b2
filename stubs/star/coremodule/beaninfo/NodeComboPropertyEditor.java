// Stands in for the STAR-CCM+ API: a property editor whose combo box lists options taken from the node.
package star.coremodule.beaninfo;

import java.beans.PropertyEditorSupport;
import java.util.Collection;

import org.openide.nodes.Node;

public abstract class NodeComboPropertyEditor extends PropertyEditorSupport {

    /** @return the options the combo box offers for the node's bean */
    public abstract Collection getOptions(Node n);
}
