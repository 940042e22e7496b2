/*
 * Represents one named optimization constraint that owns a scale factor and a list of candidate
 * constraint types, one of which is the active type. Choosing a type never creates an object:
 * setType finds the matching instance already in the list and stores it under the Type key, so the
 * list must hold an instance of every class that may be chosen. Its parent must be the constraint
 * manager, which destroy asks to remove it.
 */
package star.topologyoptimization;

import java.util.Collection;
import java.util.Vector;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NamedObject;
import star.base.neo.NeoClassArgument;
import star.base.neo.NeoException;
import star.base.neo.NeoProperty;
import star.common.ScalarPhysicalQuantity;
import star.common.ScalarPhysicalQuantityInput;
import star.common.Selectable;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "Constraint",
          hint = "Optimization constraint",
          visualId = "default")
public class OptimizationConstraint extends NamedObject implements Selectable {
    
    
    public OptimizationConstraint(ClientServerObjectKey key) {
        super(key);
    }

    public OptimizationConstraintManager getOptimizationConstraintManager()
    {
        return (OptimizationConstraintManager)getParent();
    }

    public void destroy()
    {
        // The cast in getOptimizationConstraintManager throws if the parent belongs to any other
        // class.
        getOptimizationConstraintManager().remove(this);
    }

    public Vector<ConstraintType> getConstraintTypes() {
        return getObjectVector(CONSTRAINT_TYPES_KEY);
    }

    public ScalarPhysicalQuantity getScaleFactor() {
        return getClientServerObject(SCALE_FACTOR_KEY);
    }

    @StarBeanProperty(display = "Scale Factor",
                      hint = "Constraint scale factor")
    public ScalarPhysicalQuantityInput getScaleFactorInput() {
        return getScaleFactor().getInput();
    }

    public void setScaleFactorInput(ScalarPhysicalQuantityInput v) {
        getScaleFactor().setInput(v);
        firePropertyChange(SCALE_FACTOR_KEY);        
    }

    @StarBeanProperty(editor = ConstraintTypeEditor.class,
                      display = "Type",
                      hint = "Constraint type")
    public ConstraintType getType() {
        return getClientServerObject(CONSTRAINT_TYPE_KEY);
    }

    public void setType(ConstraintType v) {
        // Only the class of v is used, so the stored object is the list's own instance of that
        // class, not v itself; a null v throws.
        this.setType(v.getClass());
    }

    public <T extends ConstraintType> void setType(Class<T> v) {
        this.setSilently(CONSTRAINT_TYPE_KEY, this.getType(v));
        // The change event carries the chosen class as its argument rather than the instance.
        this.firePropertyChange(CONSTRAINT_TYPE_KEY, new NeoClassArgument(v));
    }

    public <T extends ConstraintType> T getType(Class<T> aClass) {
        // The first list entry that is an instance of aClass wins, so a subclass entry placed
        // earlier in the list matches a request for its parent class.
        for (ConstraintType m : this.getConstraintTypes()) {
            if (aClass.isInstance(m)) {
                return aClass.cast(m);
            }
        }

        // Reached only when no entry matches; it throws, with the requested class and this
        // constraint attached as properties.
        NeoProperty props = new NeoProperty();
        props.put("Class", aClass.toString());
        props.put("OptimizationConstraint", this);
        throw new NeoException("ConstraintType not found for OptimizationConstraint", props);
    }

    public boolean isEmpty() {
        return false;
    }

    public Collection<Object> getChildren() {
        Vector<Object> objects = new Vector<>();

        // Only the active type is listed as a child; the scale factor is not.
        objects.add(getType());

        return objects;        
    }

    @Override
    protected void firePropertyChange(String property) {
        super.firePropertyChange(property);
        // Observers of the changed observable are notified after every single-key property change.
        getChangedObservable().notifyObservers();
    }

    private static final String CONSTRAINT_TYPES_KEY = "ConstraintTypes";

    private static final String SCALE_FACTOR_KEY = "ScaleFactor";

    private static final String CONSTRAINT_TYPE_KEY = "Type";

    public String journalChild(ClientServerObject child)
    {
        String j = asJournalSymbol() + ".";
        if (child == getScaleFactor()) {
            j += "getScaleFactor()";
        } else if (child == getType()) {
            j += "getType(" + new NeoClassArgument(child.getClass()).asJournal(child.getJournal()) + ")";
        } else {
            j = super.journalChild(child);
        }

        return j;
    }
}
