// Stands in for the STAR-CCM+ API: the New action, always shown as a submenu.
package star.coremodule.actions;

public class NewObjectForcedSubMenuAction extends NewObjectAction {
}
