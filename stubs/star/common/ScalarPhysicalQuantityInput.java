// Stands in for the STAR-CCM+ API: the value typed into a scalar quantity's property.
package star.common;

public class ScalarPhysicalQuantityInput {

    private final double value;

    public ScalarPhysicalQuantityInput(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }
}
