/*
 * Holds the lower bound of a minimum constraint as one quantity child under the key Minimum. It is
 * edited through its input and named as getMinimum() in journal output, and children other than
 * that quantity are journalled by ConstraintType.
 */
package star.topologyoptimization;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.ScalarPhysicalQuantity;
import star.common.ScalarPhysicalQuantityInput;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "Minimum",
          hint = "Minimum constraint value")
public class MinimumConstraintType extends ConstraintType {
    
    public MinimumConstraintType(ClientServerObjectKey key) {
        super(key);
    }

    public ScalarPhysicalQuantity getMinimum() {
        return getClientServerObject(QUANTITY_KEY);
    }

    @StarBeanProperty(display = "Minimum",
                      hint = "Minimum Value")
    public ScalarPhysicalQuantityInput getMinimumInput() {
        return getMinimum().getInput();
    }

    public void setMinimumInput(ScalarPhysicalQuantityInput v) {
        getMinimum().setInput(v);
        // The change is fired after setInput, so anything reacting to the Minimum key reads the
        // updated input.
        firePropertyChange(QUANTITY_KEY);        
    }

    private static final String QUANTITY_KEY = "Minimum";

    @Override
    public String journalChild(ClientServerObject child) {
        String j = asJournalSymbol() + ".";
        if (child == getMinimum()) {
            j += "getMinimum()";
        }
        else {
            j = super.journalChild(child);
        }

        return j;
    }
}
