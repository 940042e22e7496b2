/*
 * Tree node for a constraint manager that builds its context menu and lets copied constraints be
 * pasted in as new ones. The constructor keeps the manager, which the nested paste type reads back
 * through the getter. The menu lists the new-object submenu, paste and then the inherited actions.
 * Pasting offers an extra option when the clipboard holds the constraint flavor.
 */
package star.topologyoptimization.ui;

import java.awt.datatransfer.Transferable;
import java.beans.IntrospectionException;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

import org.openide.actions.PasteAction;
import org.openide.util.actions.SystemAction;
import org.openide.util.datatransfer.PasteType;

import star.common.ui.CreatorManagerNode;
import star.common.ui.RenameableTypePasteType;
import star.coremodule.actions.NewObjectForcedSubMenuAction;
import star.locale.Localizer;
import star.locale.annotation.StarField;
import star.topologyoptimization.OptimizationConstraint;
import star.topologyoptimization.OptimizationConstraintManager;

public class OptimizationConstraintManagerNode extends CreatorManagerNode 
{
    private OptimizationConstraintManager _manager;
  
    public OptimizationConstraintManagerNode(OptimizationConstraintManager constraintManager) throws IntrospectionException 
    {
        super(constraintManager);

        initializePendingCreateSupport();
        
        _manager = constraintManager;
    }

    public OptimizationConstraintManager getOptimizationConstraintManager()
    {
        return _manager;
    }

    @Override
    protected SystemAction[] createActions() 
    {
        Collection<SystemAction> actions = new Vector<>();
        actions.add(SystemAction.get(NewObjectForcedSubMenuAction.class));
        // A null entry shows as a separator between the creation submenu and paste.
        actions.add(null);
        actions.add(SystemAction.get(PasteAction.class));
        // Inherited actions come after the node's own, so the order is new, separator, paste, then
        // the parent's entries.
        actions.addAll(Arrays.asList(super.createActions()));
        return actions.toArray(new SystemAction[0]);
    }

    @StarField("Copy Constraint")
    private static final String COPY_LABEL=Localizer.getField("COPY_LABEL");

    private class OptimizationConstraintPasteType
        extends RenameableTypePasteType<OptimizationConstraint>
    {
        public OptimizationConstraintPasteType(OptimizationConstraint data)
        {
            // The outer node is the paste target, and the localized copy label names the option.
            super(OptimizationConstraintManagerNode.this,data,COPY_LABEL );
        }
     
        @Override
        protected OptimizationConstraint createNew()
        {
            // The manager builds a fresh object of the copied constraint's exact runtime class, so
            // a subclass stays that subclass.
            return (OptimizationConstraint) getOptimizationConstraintManager().createObject(getCopySource().getClass());
        }
    }

    @Override
    protected void createPasteTypes(Transferable t, List<PasteType> pt) 
    {
        // Inherited paste types go into the list first, and the constraint option is appended
        // after them.
        super.createPasteTypes(t, pt);
        try 
        {
            if (t.isDataFlavorSupported(OptimizationConstraintNode.OPTIMIZATION_CONSTRAINT_FLAVOR))
            {
                OptimizationConstraint s = (OptimizationConstraint) t.getTransferData(OptimizationConstraintNode.OPTIMIZATION_CONSTRAINT_FLAVOR);
                pt.add(new OptimizationConstraintPasteType(s));
            }
        } 
        catch (Exception ex) 
        {
            // If reading the transfer data fails, only a stack trace is printed; the inherited
            // paste types stay and no constraint option is added.
            ex.printStackTrace();
        }
    }
}
