// Stands in for the STAR-CCM+ API: the simulation tree window, holding its selected node.
package star.common.ui;

import org.openide.nodes.Node;

public class SimulationView {

    private Node selected;

    public void selectAndExpandNode(Node node) {
        selected = node;
    }

    public Node getSelectedNode() {
        return selected;
    }
}
