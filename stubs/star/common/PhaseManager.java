// Stands in for the STAR-CCM+ API: the phases of a physics model.
package star.common;

import java.util.Collection;
import java.util.Vector;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoException;
import star.base.neo.NeoProperty;

public abstract class PhaseManager<T extends Phase> extends ClientServerObject {

    public PhaseManager(ClientServerObjectKey key) {
        super(key);
    }

    public abstract PhaseCreator<T> getPhaseCreator();

    public PhysicsModel getModel() {
        return (PhysicsModel) getParent();
    }

    public Collection<T> getObjects() {
        return getObjectVector("Objects");
    }

    @Override
    public Collection<Object> getChildren() {
        return new Vector<>(getObjects());
    }

    /** Refuses a phase that a manager of another kind holds. */
    public void assertPasteValid(T phase) {
        if (phase.getParent().getClass() != getClass()) {
            NeoProperty properties = new NeoProperty();
            properties.put("Phase", phase);
            throw new NeoException("Phase cannot be pasted in " + getPresentationName(), properties);
        }
    }

    public String formatDisplayNameForCopy(T phase) {
        return "Copy of " + phase.getPresentationName();
    }
}
