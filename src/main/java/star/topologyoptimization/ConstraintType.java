package star.topologyoptimization;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;

/**
 * Base of the constraint types an optimization constraint can take.
 */
@StarBean(display = "Constraint Type",
          hint = "Constraint type")
public abstract class ConstraintType extends ClientServerObject {

    public ConstraintType(ClientServerObjectKey key) {
        super(key);
    }
}
