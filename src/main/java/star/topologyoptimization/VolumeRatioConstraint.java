/*
 * Constraint tied to one topology phase, stored under the "TopologyPhase" property. It exposes the
 * phase through a single-choice object selector, and the setter writes the chosen phase back into
 * the property or clears it.
 */
package star.topologyoptimization;

import java.util.Collection;

import star.base.neo.ClientServerObjectKey;
import star.common.FilterModel;
import star.common.RootObject;
import star.coremodule.objectselector.ModelDescriptor;
import star.coremodule.objectselector.ObjectSelectorInput;
import star.coremodule.objectselector.SelectorDescriptor;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "Volume Ratio Constraint",
          hint = "Volume ratio constraint for a phase")
public class VolumeRatioConstraint extends OptimizationConstraint {

  public VolumeRatioConstraint(ClientServerObjectKey key) {
    super(key);
  }

  /**
   * @return the constrained phase
   */
  public TopologyPhase getTopologyPhase() {
    return getClientServerObject("TopologyPhase");
  }

  /**
   * @param phase the new constrained phase
   */
  public void setTopologyPhase(TopologyPhase phase) {
    set("TopologyPhase", phase);
  }

  /**
   * @return the single-selection input for the constrained phase
   */
  @StarBeanProperty(display = "Phase",
                    hint = "Phase for the constraint")
  public ObjectSelectorInput getTopologyPhaseInput() {
    // The selector is rooted at the root object reached from this constraint and filtered to
    // topology phases. The currently constrained phase is preselected, and Single selection allows
    // one choice.
    SelectorDescriptor.Builder builder = new SelectorDescriptor.Builder(RootObject.getInstance(this),
                                                                        FilterModel.TopologyPhaseFilterModel)
                                                               .selectionType(ModelDescriptor.SelectionType.Single)
                                                               .selected(this.getTopologyPhase());

    return new ObjectSelectorInput(builder.build());
  }

  /**
   * Sets the phase from the selection, or clears it if nothing is selected.
   */
  public void setTopologyPhaseInput(ObjectSelectorInput input) {

    // The first selected phase is stored and any others are ignored. An empty selection stores
    // null, leaving the constraint without a phase.
    Collection<TopologyPhase> objects = input.getSelectedInstances();
    if (!objects.isEmpty()) {
        this.setTopologyPhase(objects.iterator().next());
    } else {
        this.setTopologyPhase(null);
    }
  }
}
