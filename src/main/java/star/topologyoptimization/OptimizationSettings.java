/*
 * Groups the tuning values of the optimization algorithm. These are a penalty quantity held as a
 * child object, a sensitivity normalization switch with its re-normalization interval, and the two
 * ADAM under-relaxation factors. The plain values are read and written directly by string key,
 * while the penalty is edited through its input.
 */
package star.topologyoptimization;

import star.annotation.StarBeanBounded;
import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.ScalarPhysicalQuantity;
import star.common.ScalarPhysicalQuantityInput;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "Optimization Settings",
          hint = "Details and settings for optimization algorithm")
public class OptimizationSettings extends ClientServerObject {
    
    public OptimizationSettings(ClientServerObjectKey key) {
        super(key);
    }

    public ScalarPhysicalQuantity getPenalty() {
        return getClientServerObject("Penalty");
    }

    @StarBeanProperty(display = "Penalty",
                      hint = "Penalty factor for constraint")
    public ScalarPhysicalQuantityInput getPenaltyInput() {
        return getPenalty().getInput();
    }

    public void setPenaltyInput(ScalarPhysicalQuantityInput v) {
        getPenalty().setInput(v);
    }

    @StarBeanProperty(display = "Use Sensitivity Normalization",
                      hint = "Normalize optimization problem by sensitivity values")
    public boolean getNormalizationOption()
    {
        return getBoolean("NormalizationOption");
    }

    public void setNormalizationOption(boolean newValue)
    {
        set("NormalizationOption", newValue);
    }

    /**
     * The bound allows zero and any positive count; per the hint, 0 means normalize once at the
     * first iteration, while 5 means five iterations between re-normalizations.
     */
    @StarBeanProperty(display = "Re-normalization Frequency",
                      hint = "Number of iterations between optimization problem re-normalization "+
                            "(set to 0 to normalize only once at the first iteration)")
    @StarBeanBounded(min = 0.0, includeMin = true)
    public int getNormalizationFrequency()
    {
        return getInt("NormalizationFrequency");
    }

    /**
     * Stores the value as given; the lower bound is declared only by the annotation on the getter.
     */
    public void setNormalizationFrequency(int frequency)
    {
        set("NormalizationFrequency", frequency);
    }


    /**
     * Beta1 is declared to lie in (0, 1], so zero is excluded and one is allowed.
     */
    @StarBeanProperty(display = "ADAM: Beta1",
                      hint = "Gradient under-relaxation factor from ADAM algorithm",
                      expert = true)
    @StarBeanBounded(min = 0.0, includeMin = false, max = 1.0, includeMax = true)
    public double getBeta1()
    {
        return getDouble("Beta1");
    }

    public void setBeta1(double beta)
    {
        set("Beta1", beta);
    }


    /**
     * Beta2 is declared to lie in the open interval (0, 1), so unlike Beta1 the value 1.0 falls
     * outside its range.
     */
    @StarBeanProperty(display = "ADAM: Beta2",
                      hint = "Gradient Variance under-relaxation factor from ADAM algorithm",
                      expert = true)
    @StarBeanBounded(min = 0.0, includeMin = false, max = 1.0, includeMax = false)
    public double getBeta2()
    {
        return getDouble("Beta2");
    }

    public void setBeta2(double beta)
    {
        set("Beta2", beta);
    }





    public String journalChild(ClientServerObject child) {
        String j = asJournalSymbol() + ".";
        // Only the penalty gets its own getter in the journal; every other child is named by
        // ClientServerObject.
        if (child == this.getPenalty()) {
            j += "getPenalty()";
        } else {
            j = super.journalChild(child);
        }

        return j;
    }
}
