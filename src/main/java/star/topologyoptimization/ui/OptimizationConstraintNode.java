/*
 * Presents an OptimizationConstraint as a tree node that can be renamed, deleted, copied and
 * pasted. Copying wraps the superclass clipboard content and adds the constraint itself under a
 * dedicated flavor, so a paste target can get the object back. Deleting hands the constraint to
 * its manager for removal. Children are folded with a "Type" policy, and the node expands
 * automatically.
 */
package star.topologyoptimization.ui;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.beans.IntrospectionException;
import java.io.IOException;

import javax.swing.Action;

import org.openide.actions.CopyAction;
import org.openide.actions.DeleteAction;
import org.openide.actions.PasteAction;
import org.openide.util.HelpCtx;
import org.openide.util.actions.SystemAction;
import org.openide.util.datatransfer.ExTransferable;

import star.base.neo.ui.NamedObjectNode;
import star.coremodule.StarBeanNode;
import star.coremodule.actions.RenameObjectAction;
import star.topologyoptimization.OptimizationConstraint;

public class OptimizationConstraintNode extends NamedObjectNode 
{
    /**
     * One policy instance is shared by every node, so getChildrenFoldingPolicy returns the same
     * object each time.
     */
    private static final StarBeanNode.ChildrenFoldingPolicy CUSTOM_FOLDING_POLICY = new StarBeanNode.ChildrenFoldingPolicy(true,"Type");

    /**
     * Kept as a typed reference so that destroy and the clipboard payload can use the constraint
     * without casting the bean.
     */
    private OptimizationConstraint _constraint;

    public OptimizationConstraintNode(OptimizationConstraint constraint) throws IntrospectionException 
    {
        // The constraint is passed as both superclass arguments.
        super(constraint,constraint);
        _constraint = constraint;
    }

    public OptimizationConstraint getOptimizationConstraint() 
    {
        return _constraint;
    }

    @Override
    public StarBeanNode.ChildrenFoldingPolicy getChildrenFoldingPolicy()
    {
        return CUSTOM_FOLDING_POLICY;
    }

    @Override
    public boolean canRename()
    {
        return true;
    }

    @Override
    public boolean autoExpand()
    {
        return true;
    }

    @Override
    public Action getPreferredAction() {
        // The preferred action runs on the node's default gesture, so that gesture copies the
        // constraint instead of renaming it.
        return SystemAction.get(CopyAction.class);
    }

    @Override
    protected SystemAction[] createActions()
    {
        // Menu entries appear in array order: copy, paste, delete, rename.
        return new SystemAction[] {
            SystemAction.get(CopyAction.class),
            SystemAction.get(PasteAction.class),
            SystemAction.get(DeleteAction.class),
            SystemAction.get(RenameObjectAction.class)};
    }

    @Override
    public boolean canDestroy()
    {
        return true;
    }

    @Override
    public void destroy() throws IOException
    {
        // Removal goes through the manager that owns the constraint rather than through the node.
        _constraint.getOptimizationConstraintManager().remove(_constraint);
    }

    /**
     * Keyed by the OptimizationConstraint class; a paste handler tests for it with
     * isDataFlavorSupported to retrieve the object.
     */
    public static final DataFlavor OPTIMIZATION_CONSTRAINT_FLAVOR= new DataFlavor(OptimizationConstraint.class,"OptimizationConstraint");

    @Override
    public Transferable clipboardCopy() throws IOException 
    {
        // Need to set extra object on the transferable label.
        ExTransferable et = ExTransferable.create(super.clipboardCopy());
        // getData runs only when a consumer asks for this flavor, and it returns the live
        // constraint reference, not a copy.
        et.put(new ExTransferable.Single(OPTIMIZATION_CONSTRAINT_FLAVOR) 
        {
            @Override
            protected Object getData() 
            {
                return _constraint;
            }
        });
        return et;
    }

    /**
     * Return a custom help ID
     */
    @Override
    public HelpCtx getHelpCtx() 
    {
        // The help ID comes from the runtime class of the bean, so each concrete constraint class
        // gets its own help context.
        return new HelpCtx(getBean().getClass());
    }
    
}
