package star.topologyoptimization;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.ScalarPhysicalQuantity;
import star.common.ScalarPhysicalQuantityInput;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

/**
 * Bean class for Min/Max constraint type.
 */

@StarBean(display = "Min/Max", hint = "Min/Max constraint")
public class MinMaxConstraintType
    extends ConstraintType {

    /**
     * Min/Max constructor.
     *
     * @param key ClientServerObjectKey
     */

    public MinMaxConstraintType(ClientServerObjectKey key) {
        super(key);
    }

    /**
     * Get the Minimum object.
     *
     * @return star.common.ScalarPhysicalQuantity
     */

    public ScalarPhysicalQuantity getMinimum() {
        return getClientServerObject(LOWER_KEY);
    }

    /**
     * Get the Minimum input object.
     *
     * @return ScalarPhysicalQuantityInput
     */

    @StarBeanProperty(display = "Minimum", hint = "Minimum Value")
    public ScalarPhysicalQuantityInput getMinimumInput() {
        // This dereferences the child directly, so a Minimum child must exist under LOWER_KEY.
        return this.getMinimum().getInput();
    }

    /**
     * Set the Minimum input object.
     *
     * @param  i ScalarPhysicalQuantityInput
     */

    public void setMinimumInput(ScalarPhysicalQuantityInput i) {
        this.getMinimum().setInput(i);
        // The input is set before the event fires, so listeners reading the Minimum see the new
        // value. The event name is the same key used for the child lookup.
        this.firePropertyChange(LOWER_KEY);
    }

    /**
     * Get the Maximum object.
     *
     * @return star.common.ScalarPhysicalQuantity
     */

    public ScalarPhysicalQuantity getMaximum() {
        return getClientServerObject(UPPER_KEY);
    }

    /**
     * Get the Maximum input object.
     *
     * @return ScalarPhysicalQuantityInput
     */

    @StarBeanProperty(display = "Maximum", hint = "Maximum Value")
    public ScalarPhysicalQuantityInput getMaximumInput() {
        return this.getMaximum().getInput();
    }

    /**
     * Set the Maximum input object.
     *
     * @param  i ScalarPhysicalQuantityInput
     */

    public void setMaximumInput(ScalarPhysicalQuantityInput i) {
        this.getMaximum().setInput(i);
        this.firePropertyChange(UPPER_KEY);
    }

    /**
     * Update the journal for a child object.
     *
     * @param  child  star.base.neo.ClientServerObject.
     * @return String containing journal update.
     */

    @Override
    public String journalChild(ClientServerObject child) {

        String j = asJournalSymbol() + ".";

        // Children are matched by identity against the objects stored under the two keys. Any
        // other child goes to the superclass, and the prefix built above is then discarded.
        if (child == getMinimum())
            j += "getMinimum()";
        else if (child == getMaximum())
            j += "getMaximum()";
        else
            j = super.journalChild(child);

        return j;
    }

    /**
     * Each key serves both as the child lookup name and as the property-change name. Renaming one
     * changes both.
     */
    private static final String LOWER_KEY = "Minimum";
    private static final String UPPER_KEY = "Maximum";
}
