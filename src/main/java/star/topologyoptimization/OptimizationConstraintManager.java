/*
 * Holds optimization constraints by passing the OptimizationConstraint class to the generic
 * specific-creator manager, with a bean display name and hint attached.
 */
package star.topologyoptimization;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.SpecificCreatorManager;
import star.locale.annotation.StarBean;

@StarBean(display = "Constraints",
          hint = "Constraints for optimization")
public class OptimizationConstraintManager extends SpecificCreatorManager<OptimizationConstraint> {
    
    
    public OptimizationConstraintManager(ClientServerObjectKey key) {
        super(key, OptimizationConstraint.class);
    }

    /**
     * Reports the same class given to the superclass constructor, so both describe one managed
     * type.
     */
    public Class<? extends ClientServerObject> getManagedType() {
        return OptimizationConstraint.class;
    }
}
