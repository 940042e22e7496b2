/*
 * Manages TopologyPhase children. getPhaseCreator casts the manager's model, so that model must be
 * a PhaseCreator or the call throws ClassCastException.
 */
package star.topologyoptimization;

import star.base.neo.ClientServerObjectKey;
import star.common.PhaseCreator;
import star.common.PhaseManager;
import star.locale.annotation.StarBean;

@StarBean(display = "Topology Phases", hint="Topology phase manager")
public class TopologyPhaseManager extends PhaseManager<TopologyPhase> {

  public TopologyPhaseManager(ClientServerObjectKey key) {
    super(key);
  }

  @Override
  public PhaseCreator<TopologyPhase> getPhaseCreator() {
    return (PhaseCreator<TopologyPhase>) getModel();
  }

}
