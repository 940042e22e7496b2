/*
 * Models topology optimization with an on/off hole formation switch that controls whether the
 * level-set source settings appear among its children. Changing the switch fires a property
 * change, and the override of firePropertyChange also notifies the changed observable. While holes
 * are off, the model reports itself empty.
 */
package star.topologyoptimization;

import java.util.Collection;
import java.util.Vector;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.Model;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "Topology Optimization",
          hint = "Topology Optimization Model")
public class TopologyOptimizationModel extends Model {
    
    
    public TopologyOptimizationModel(ClientServerObjectKey key) {
        super(key);
    }

   @StarBeanProperty(display = "Allow Hole Formation",
                      hint = "Allow generation of new holes")
    public boolean getAllowHoles() {
        return getBoolean(ALLOW_HOLES_KEY);
    }

    public void setAllowHoles(boolean newValue) {
        this.set(ALLOW_HOLES_KEY, newValue);
        firePropertyChange(ALLOW_HOLES_KEY);        
    }

    public LevelSetSourceSettings getSourceSettings() {
        return getClientServerObject(SOURCE_SETTINGS_KEY);
    }

    @Override
    protected void firePropertyChange(String property) {
        super.firePropertyChange(property);
        getChangedObservable().notifyObservers();
    }

    private static final String ALLOW_HOLES_KEY = "AllowHoles";

    private static final String SOURCE_SETTINGS_KEY = "SourceSettings";

    public boolean isEmpty() {
        // Empty exactly when hole formation is off, matching getChildren, which then adds no
        // settings of its own.
        return !getAllowHoles();
    }

    public Collection<Object> getChildren() {
        Vector<Object> keys = new Vector<>();

        if (getAllowHoles()) {
            // The source settings go first, ahead of whatever children Model itself supplies.
            keys.add(getSourceSettings());
        }

        keys.addAll(super.getChildren());

        return keys;
    }

    public String journalChild(ClientServerObject child) {
        String j = asJournalSymbol() + ".";
        // The source settings are journalled as getSourceSettings() even while they are hidden
        // from getChildren.
        if (child == this.getSourceSettings()) {
            j += "getSourceSettings()";
        } else {
            j = super.journalChild(child);
        }

        return j;
    }
}
