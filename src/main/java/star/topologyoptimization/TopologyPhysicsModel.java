/*
 * Client-side physics model that creates and removes topology phases by sending named requests to
 * the server, each carrying this model (and for removal, the phase) in a NeoProperty. It also
 * holds a Brinkman penalization quantity, and any change to its input is followed by a
 * property-change event. It sets what the object browser and journal see: the first phase from the
 * phase manager leads the child list, and the phase manager and penalization each get their own
 * journal accessor.
 */
package star.topologyoptimization;

import java.util.Collection;
import java.util.Vector;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoJournableArgument;
import star.base.neo.NeoProperty;
import star.common.PhaseCreator;
import star.common.PhysicsModel;
import star.common.ScalarPhysicalQuantity;
import star.common.ScalarPhysicalQuantityInput;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "Topology Physics", hint="Topology physics model")
public class TopologyPhysicsModel extends PhysicsModel implements PhaseCreator<TopologyPhase> {

  public TopologyPhysicsModel(ClientServerObjectKey key) {
    super(key);
  }

  @Override
  public TopologyPhaseManager getPhaseManager() {
    return getClientServerObject("PhaseManager");
  }

  @Override
  public TopologyPhase createPhase() {

    // Get the NeoProperty to pass to the Server.
    NeoProperty args = new NeoProperty();

    args.put("TopologyPhysicsModel", this);

    NeoProperty response = this.execute("CreateTopologyPhase",  args);

    // The reply holds the new phase's key under "TopologyPhase"; resolving that key through this
    // object's registry yields the client-side object, which is then cast to TopologyPhase.
    ClientServerObjectKey key = response.getObjectKey("TopologyPhase", getObjectRegistry());

    TopologyPhase created = (TopologyPhase) key.getObject();

    // Journaling comes after the server call, so the recorded createPhase entry can carry the
    // created phase as its result.
    methodToJournal("createPhase", created, TopologyPhase.class);

    return created;
  }

  @Override
  public void removePhase(TopologyPhase phase) {

    // The phase is cast so it can be recorded as the call's single argument (a phase that does not
    // implement NeoJournableArgument throws ClassCastException here); the call is journaled before
    // the remove request is sent.
    NeoJournableArgument [] jArgs = new NeoJournableArgument[1];
    jArgs[0] = (NeoJournableArgument) phase;
    methodToJournal("removePhase", jArgs);

    NeoProperty args = new NeoProperty();
    args.put("TopologyPhysicsModel", this);
    args.put("TopologyPhase", phase);
    this.execute("RemoveTopologyPhase", args);
  }

  
  /** 
   * @return always false
   */
  @Override
  public boolean isEmpty() {
    return false;
  }
  
  /**
   * The same string names the penalization child object and the property-change event fired when
   * its input is set.
   */
  private static String BRINKMAN_TAG = "BrinkmanPenalization";

  /**
   * @return the Brinkman Penalization
   */
  public ScalarPhysicalQuantity getBrinkmanPenalization() {
    return getClientServerObject(BRINKMAN_TAG);
  }
 
  /**
   * Access to the input of the Brinkman Penalization
   */
  @StarBeanProperty(display = "Brinkman Penalization Magnitude",
                    hint = "Magnitude of Brinkman penalization")
  public ScalarPhysicalQuantityInput getBrinkmanPenalizationInput() {
    return getBrinkmanPenalization().getInput();
  }

  /**
   * Change the value of the Brinkman Penalization
   * @param v the new value
   */
  public void setBrinkmanPenalizationInput(ScalarPhysicalQuantityInput v) {
    getBrinkmanPenalization().setInput(v);
    // Firing after setInput means listeners see the updated input when they receive the event.
    firePropertyChange(BRINKMAN_TAG);
    return;
  }

  /**
   * @return the children objects for the model object browser.
   */
  @Override
  public Collection< Object > getChildren(){
    // Starts from the inherited children; only the first phase the manager returns is added, at
    // index 0, so with no phases the list is just the inherited children.
    Vector<Object> keys = new Vector<Object>(super.getChildren());
    Collection<TopologyPhase> phases = getPhaseManager().getObjects();
    if (!phases.isEmpty()) {
      TopologyPhase phase = phases.iterator().next();
      keys.add(0, phase);
    }
    return keys;
  }

  /**
   * Generates a journaling string for a child object; children not handled here are
   * passed to the super implementation.
   */
  @Override
  public String journalChild(ClientServerObject child) {

    String j = asJournalSymbol() + ".";

    // Children are matched by identity against the accessors, and a match gives this model's
    // journal symbol plus the call, e.g. symbol + ".getPhaseManager()"; any other child is handed
    // to the super implementation, which builds the whole string.
    if (child == this.getPhaseManager()) {
      j += "getPhaseManager()";
    } else if (child == this.getBrinkmanPenalization()) {
      j += "getBrinkmanPenalization()";
    } else {
      j = super.journalChild(child);
    }
    return j;
  }
}
