// Stands in for the STAR-CCM+ API: the tree's Rename action.
package star.coremodule.actions;

import org.openide.actions.RenameAction;

public class RenameObjectAction extends RenameAction {
}
