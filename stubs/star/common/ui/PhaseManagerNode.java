// Stands in for the STAR-CCM+ API: the tree node of a phase manager.
package star.common.ui;

import star.common.PhaseManager;
import star.coremodule.StarBeanNode;

public class PhaseManagerNode extends StarBeanNode {

    public PhaseManagerNode(PhaseManager<?> manager) {
        super(manager, manager);
    }

    public PhaseManager<?> getPhaseManager() {
        return (PhaseManager<?>) getBean();
    }
}
