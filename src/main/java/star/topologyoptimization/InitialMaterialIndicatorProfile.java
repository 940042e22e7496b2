/*
 * Marks a scalar profile as the initial material indicator; it adds no state or behaviour beyond
 * ScalarProfile and only forwards its key.
 */
package star.topologyoptimization;

import star.base.neo.ClientServerObjectKey;
import star.common.ScalarProfile;
import star.locale.annotation.StarBean;

@StarBean(display = "Material Indicator",
          hint = "Initial material indicator")
public class InitialMaterialIndicatorProfile extends ScalarProfile {

    public InitialMaterialIndicatorProfile(ClientServerObjectKey key) {
        super(key);
    }
}
