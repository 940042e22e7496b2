// Stands in for the STAR-CCM+ API: a phase of a physics continuum, over some of its regions.
package star.common;

import java.util.Vector;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.NamedObject;

public class Phase extends NamedObject {

    public Phase(ClientServerObjectKey key) {
        super(key);
    }

    public Vector<Region> getRegions() {
        return getObjectVector("Regions");
    }

    public PhysicsContinuum getPhysicsContinuum() {
        return (PhysicsContinuum) ((PhaseManager<?>) getParent()).getModel().getParent();
    }

    /** Gives this phase the regions of another. */
    public void copyProperties(Phase phase) {
        setObjectVector("Regions", new Vector<>(phase.getRegions()));
    }
}
