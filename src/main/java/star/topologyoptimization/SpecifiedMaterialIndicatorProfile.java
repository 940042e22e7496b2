/*
 * Marks a scalar profile as the specified material indicator, adding nothing beyond ScalarProfile
 * besides its labels and key-forwarding constructor.
 */
package star.topologyoptimization;

import star.base.neo.ClientServerObjectKey;
import star.common.ScalarProfile;
import star.locale.annotation.StarBean;

@StarBean(display = "Material Indicator",
          hint = "Material indicator specification")
public class SpecifiedMaterialIndicatorProfile extends ScalarProfile {
    public SpecifiedMaterialIndicatorProfile(ClientServerObjectKey key) {
        super(key);
    }
}
