/*
 * Holds the single target quantity of an equality constraint as a server-side child stored under
 * the key TargetValue. The input getter and setter reach through that child, and journalChild
 * names the child when a journal line has to refer to it.
 */
package star.topologyoptimization;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.ScalarPhysicalQuantity;
import star.common.ScalarPhysicalQuantityInput;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "Equality",
          hint = "Equality constraint")
public class EqualityConstraintType extends ConstraintType {
    
    public EqualityConstraintType(ClientServerObjectKey key) {
        super(key);
    }

    public ScalarPhysicalQuantity getTargetValue() {
        return getClientServerObject(TARGET_VALUE_KEY);
    }

    @StarBeanProperty(display = "Target",
                      hint = "Target Value")
    public ScalarPhysicalQuantityInput getTargetValueInput() {
        return getTargetValue().getInput();
    }

    /**
     * Replaces the quantity's input, then fires a change under the same key the child is stored
     * under, so listeners see one consistent property name.
     */
    public void setTargetValueInput(ScalarPhysicalQuantityInput v) {
        getTargetValue().setInput(v);
        firePropertyChange(TARGET_VALUE_KEY);        
    }

    private static final String TARGET_VALUE_KEY = "TargetValue";

    @Override
    public String journalChild(ClientServerObject child) {
        String j = asJournalSymbol() + ".";
        if (child == getTargetValue()) {
            j += "getTargetValue()";
        }
        else {
            j = super.journalChild(child);
        }

        return j;
    }
}
