// Stands in for the STAR-CCM+ API: what makes and removes the phases of a phase manager.
package star.common;

public interface PhaseCreator<T extends Phase> {

    T createPhase();

    void removePhase(T phase);
}
