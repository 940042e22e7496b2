package star.topologyoptimization;

import java.awt.EventQueue;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.openide.nodes.Node;

import star.common.FilterModel;
import star.common.RootObject;
import star.coremodule.objectselector.ObjectSelectorInput;
import star.coremodule.objectselector.SelectorDescriptor;

/** What the tests do as STAR-CCM+ would: choose in an object selector, read the tree, wait for the tree's event thread. */
final class Host {

    /**
     * Keeps the chosen objects in the order given, and no objects gives a selector with nothing
     * chosen.
     */
    static ObjectSelectorInput pick(RootObject sim, FilterModel filter, Object... selected) {
        return new ObjectSelectorInput(new SelectorDescriptor.Builder(sim, filter).selected(List.of(selected)).build());
    }

    static List<String> names(Node node) {
        return Arrays.stream(node.getChildren().getNodes()).map(Node::getDisplayName).collect(Collectors.toList());
    }

    static void waitForTree() throws Exception {
        // Returns only after the events already queued on the event thread have run. Selections
        // made by the tree can be read after it.
        EventQueue.invokeAndWait(() -> { });
    }
}
