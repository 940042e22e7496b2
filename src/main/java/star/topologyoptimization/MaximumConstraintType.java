/*
 * Holds the upper bound of a maximum constraint as one quantity child stored under the key
 * Maximum. The input getter and setter go through that child, and journalChild names it as
 * getMaximum() while handing any other child to ConstraintType.
 */
package star.topologyoptimization;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.ScalarPhysicalQuantity;
import star.common.ScalarPhysicalQuantityInput;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "Maximum",
          hint = "Maximum constraint value")
public class MaximumConstraintType extends ConstraintType {
    
    public MaximumConstraintType(ClientServerObjectKey key) {
        super(key);
    }

    public ScalarPhysicalQuantity getMaximum() {
        return getClientServerObject(QUANTITY_KEY);
    }

    @StarBeanProperty(display = "Maximum",
                      hint = "Maximum Value")
    public ScalarPhysicalQuantityInput getMaximumInput() {
        return getMaximum().getInput();
    }

    public void setMaximumInput(ScalarPhysicalQuantityInput v) {
        getMaximum().setInput(v);
        firePropertyChange(QUANTITY_KEY);        
    }

    private static final String QUANTITY_KEY = "Maximum";

    @Override
    public String journalChild(ClientServerObject child) {
        // The prefix is built first but discarded when the child is not the maximum, because the
        // parent's journal text then replaces it whole.
        String j = asJournalSymbol() + ".";
        if (child == getMaximum()) {
            j += "getMaximum()";
        }
        else {
            j = super.journalChild(child);
        }

        return j;
    }
}
