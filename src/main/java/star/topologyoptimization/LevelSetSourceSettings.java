/*
 * Holds the strength of hole formation sources as one quantity child under the key SourceStrength,
 * exposed for editing through its input. It extends ConstraintType, and its journalChild turns the
 * strength child into a getSourceStrength() call while handing every other child to the parent
 * class.
 */
package star.topologyoptimization;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.ScalarPhysicalQuantity;
import star.common.ScalarPhysicalQuantityInput;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "Source Settings",
          hint = "Settings governing hole formation sources")
public class LevelSetSourceSettings extends ConstraintType {
    
    public LevelSetSourceSettings(ClientServerObjectKey key) {
        super(key);
    }

    public ScalarPhysicalQuantity getSourceStrength() {
        return getClientServerObject(SOURCE_STRENGTH_KEY);
    }

    @StarBeanProperty(display = "Source Strength",
                      hint = "Strength of hole formation source")
    public ScalarPhysicalQuantityInput getSourceStrengthInput() {
        return getSourceStrength().getInput();
    }

    public void setSourceStrengthInput(ScalarPhysicalQuantityInput v) {
        getSourceStrength().setInput(v);
        // Fires under the storage key after the input has changed, so listeners read the new
        // value.
        firePropertyChange(SOURCE_STRENGTH_KEY);        
    }

    private static final String SOURCE_STRENGTH_KEY = "SourceStrength";

    @Override
    public String journalChild(ClientServerObject child) {
        String j = asJournalSymbol() + ".";
        if (child == getSourceStrength()) {
            j += "getSourceStrength()";
        }
        else {
            j = super.journalChild(child);
        }

        return j;
    }
}
