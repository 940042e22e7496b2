// Stands in for the STAR-CCM+ API: a criterion for mesh adaption, shown under its title.
package star.amr;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public abstract class AmrCriterion extends ClientServerObject {

    public AmrCriterion(ClientServerObjectKey key) {
        super(key);
    }

    protected abstract String getAmrCriterionTitle();

    @Override
    public String getPresentationName() {
        return getAmrCriterionTitle();
    }
}
