/*
 * Tree node for a single TopologyPhase that refuses deletion and refuses pastes onto itself. On
 * copy it adds the phase under TopologyPhase.TOPOLOGY_PHASE_FLAVOR, so that
 * TopologyPhaseManagerNode can paste a duplicate. destroy routes removal through the manager's
 * phase creator.
 */
package star.topologyoptimization.ui;

import java.awt.datatransfer.Transferable;
import java.beans.IntrospectionException;
import java.io.IOException;

import org.openide.util.datatransfer.ExTransferable;

import star.base.neo.ClientServerObject;
import star.common.ui.PhaseNode;
import star.topologyoptimization.TopologyPhase;

public class TopologyPhaseNode extends PhaseNode
{

  private TopologyPhase _phase;

  public TopologyPhaseNode(TopologyPhase phase) throws IntrospectionException 
  {
    super(phase);
    _phase = phase;
  }

  public boolean canDestroy() {
    return false;
  }

  public void destroy() throws IOException {
    _phase.getManager().getPhaseCreator().removePhase(_phase);
  }

  protected boolean canPaste(ClientServerObject CSO) {
    return false;
  }

  @Override
  public Transferable clipboardCopy() throws IOException {
    ExTransferable et = ExTransferable.create(super.clipboardCopy());
    // When this flavor is requested, getData returns the held phase reference itself.
    et.put(new ExTransferable.Single(TopologyPhase.TOPOLOGY_PHASE_FLAVOR) {
      @Override
      protected Object getData() {
        return _phase;
      }
    });
    return et;
  }

}
