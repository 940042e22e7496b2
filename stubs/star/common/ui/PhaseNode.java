// Stands in for the STAR-CCM+ API: the tree node of a phase.
package star.common.ui;

import star.base.neo.ui.NamedObjectNode;
import star.common.Phase;

public class PhaseNode extends NamedObjectNode {

    public PhaseNode(Phase phase) {
        super(phase, phase);
    }
}
