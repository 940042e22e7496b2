// Stands in for the STAR-CCM+ API: runs the simulation's iterations.
package star.common;

public class SimulationIterator {

    private boolean iterating;

    public boolean isIterating() {
        return iterating;
    }

    public void setIterating(boolean iterating) {
        this.iterating = iterating;
    }
}
