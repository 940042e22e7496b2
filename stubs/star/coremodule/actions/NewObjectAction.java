// Stands in for the STAR-CCM+ API: the tree's New action, which creates the node's first new type.
// NetBeans' NewAction is final, so this is a NodeAction of its own.
package star.coremodule.actions;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.actions.NodeAction;

public class NewObjectAction extends NodeAction {

    @Override
    protected void performAction(Node[] nodes) {
        try {
            nodes[0].getNewTypes()[0].create();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    protected boolean enable(Node[] nodes) {
        return nodes.length == 1 && nodes[0].getNewTypes().length > 0;
    }

    @Override
    public String getName() {
        return "New";
    }

    @Override
    public HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }
}
