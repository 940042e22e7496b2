/*
 * Represents a phase whose domain is a set of regions, held under a TopologyPhaseManager.
 * setRegions stores the regions under the "Regions" key, and getRegions reads them back.
 * getRegionsInput builds a selector pre-filled with those regions and scoped to the phase's
 * physics continuum. setRegionsInput writes the user's choice back through setRegions, except
 * while the solver is iterating.
 */
package star.topologyoptimization;

import java.awt.datatransfer.DataFlavor;
import java.util.Collection;
import java.util.Vector;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.CsoKeyProvider;
import star.common.FilterModel;
import star.common.Phase;
import star.common.Region;
import star.common.Selectable;
import star.coremodule.objectselector.ObjectSelectorInput;
import star.coremodule.objectselector.SelectorDescriptor;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "Topology Phase", hint="Topology phase")
public class TopologyPhase extends Phase implements Selectable, Comparable {

  public static final DataFlavor TOPOLOGY_PHASE_FLAVOR = new DataFlavor(TopologyPhase.class, "Topology Phase");

  public TopologyPhase(ClientServerObjectKey key) {
    super(key);
  }

  public TopologyPhaseManager getManager() {
    // The cast only succeeds when the parent is a TopologyPhaseManager; any other parent throws
    // ClassCastException.
    return (TopologyPhaseManager) getParent();
  }

  public static FilterModel getFilterModel() {
    return FilterModel.RegionsInPhysicsContinuumFilterModel;
  }
  
  /**
   * @param regionsCollection The new regions collection
   */
  public void setRegions(Collection<Region> regionsCollection) {

    // The collection is copied into a Vector in iteration order before being stored; an empty
    // collection stores an empty list.
    Vector<Region> regionsVector = new Vector<Region>();

    for (Region region : regionsCollection) {
      regionsVector.add(region);
    }

    setObjectVector("Regions", regionsVector);
  }
  
  /**
   * @return the cached vector of regions.
   */
  @Override
  public Vector<Region> getRegions() {
    return super.getRegions();
  }
  
  /**
   * @return the regions collection
   */
  @StarBeanProperty(display = "Regions",
                    hint = "The regions in the domain of this phase")

  public ObjectSelectorInput getRegionsInput() {
    SelectorDescriptor descriptor = (new SelectorDescriptor.Builder(getSimulation(), getFilterModel()))
                        .selected(getRegions())
                        .context(new CsoKeyProvider[]{getPhysicsContinuum()})
                        .build();

    return new ObjectSelectorInput(descriptor);
  }

  /**
   * Sets the new regions from GUI changes; ignored while the simulation is iterating.
   * @param input the region selection
   */
  public void setRegionsInput(ObjectSelectorInput input) {
    // A selection made while iterating is discarded without notice, and the stored regions stay as
    // they were.
    if(!(getSimulation().getSimulationIterator().isIterating())) {
      setRegions(input.getSelectedInstances());
    }
  }

  @Override
  public boolean isEmpty() {
    // Always reports non-empty, whatever the number of regions.
    return false;
  }

  @Override
  public int compareTo(Object anotherObject) {
    // Phases are ordered by their string forms; a null argument throws NullPointerException.
    return toString().compareTo(anotherObject.toString());
  }

}
