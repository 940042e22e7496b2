// Stands in for the STAR-CCM+ API: the tree node of a manager that creates objects.
package star.common.ui;

import org.openide.util.actions.SystemAction;

import star.common.SpecificCreatorManager;
import star.coremodule.StarBeanNode;
import star.vis.EdtUtils;

public class CreatorManagerNode extends StarBeanNode {

    public CreatorManagerNode(SpecificCreatorManager<?> manager) {
        super(manager, manager);
    }

    /** Selects the node of each object the manager creates from now on. */
    protected void initializePendingCreateSupport() {
        getBean().getChangedObservable().addObserver((observable, created) -> {
            if (created != null) {
                EdtUtils.invokeLater(() -> getSimulationView().selectAndExpandNode(getChildrenNodes().getNode(created)));
            }
        });
    }

    @Override
    protected SystemAction[] createActions() {
        return new SystemAction[0];
    }
}
