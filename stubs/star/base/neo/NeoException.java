// Stands in for the STAR-CCM+ API: an error reported by the simulation.
package star.base.neo;

public class NeoException extends RuntimeException {

    public NeoException(String message, NeoProperty properties) {
        super(message + " " + properties);
    }
}
