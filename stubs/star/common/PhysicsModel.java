// Stands in for the STAR-CCM+ API: a model that gives a physics continuum its phases.
package star.common;

import star.base.neo.ClientServerObjectKey;

public abstract class PhysicsModel extends Model {

    public PhysicsModel(ClientServerObjectKey key) {
        super(key);
    }

    public abstract PhaseManager<?> getPhaseManager();
}
