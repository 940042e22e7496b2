/*
 * Manager node that lists topology phases and offers a New action, which creates a phase, and a
 * Paste action, which duplicates a copied phase. Both paths create the phase through the manager's
 * phase creator and then queue a follow-up task with EdtUtils.invokeLater. That task selects the
 * new phase, either in the tree or through the simulation's selection observable. createPasteTypes
 * recognises TopologyPhase.TOPOLOGY_PHASE_FLAVOR, which TopologyPhaseNode puts on the clipboard,
 * and turns it into a TopologyPhasePasteType.
 */
package star.topologyoptimization.ui;

import java.awt.datatransfer.Transferable;
import java.beans.IntrospectionException;
import java.io.IOException;
import java.util.List;

import org.openide.actions.PasteAction;
import org.openide.util.HelpCtx;
import org.openide.util.actions.SystemAction;
import org.openide.util.datatransfer.NewType;
import org.openide.util.datatransfer.PasteType;

import star.common.Selectable;
import star.common.ui.PhaseManagerNode;
import star.coremodule.actions.NewObjectAction;
import star.locale.Localizer;
import star.locale.annotation.StarField;
import star.topologyoptimization.TopologyPhase;
import star.topologyoptimization.TopologyPhaseManager;
import star.vis.EdtUtils;

public class TopologyPhaseManagerNode extends PhaseManagerNode 
{
    /**
     * Label of the paste menu entry produced by TopologyPhasePasteType.
     */
    @StarField("Copy here")
    public static final String COPY_HERE = Localizer.getField("COPY_HERE");

    public TopologyPhaseManagerNode(TopologyPhaseManager mgr) throws IntrospectionException 
    {
        super(mgr);
    }

    public TopologyPhaseManager getTopologyPhaseManager() 
    {
        // The constructor accepts only a TopologyPhaseManager and hands it to the superclass, so
        // this cast is expected to hold.
        return (TopologyPhaseManager) getPhaseManager();
    }

    @Override
    protected SystemAction[] createActions() 
    {
        // The null entry is a menu separator between New and Paste.
        return new SystemAction[] 
        {
            SystemAction.get(NewObjectAction.class),
            null,
            SystemAction.get(PasteAction.class)
        };
    }

    @Override
    public NewType[] getNewTypes() 
    {
        // Only one kind of new object is offered: a phase.
        return new NewType[] {new TopologyPhaseType()};
    }

    @StarField("Phase")
    private static final String NEW_TOPOLOGY_PHASE_MENU = Localizer.getField("NEW_TOPOLOGY_PHASE_MENU");

    private class TopologyPhaseType extends NewType 
    {
        @Override
        public String getName() 
        {
            return NEW_TOPOLOGY_PHASE_MENU;
        }

        @Override
        public HelpCtx getHelpCtx() 
        {
            return new HelpCtx("NewTopologyPhase");
        }

        @Override
        public void create() throws IOException 
        {
            // The phase is created synchronously; only the node selection is deferred.
            final TopologyPhase newPhase =
                    getTopologyPhaseManager().getPhaseCreator().createPhase();
            // asynchronous call
            EdtUtils.invokeLater(new Runnable() 
            {
                @Override
                public void run() 
                {
                    // When the queued task runs, it looks up the child node for the new phase,
                    // then selects and expands it.
                    getSimulationView().selectAndExpandNode(getChildrenNodes().getNode(newPhase));
                }
            });
        }
    }

    private class TopologyPhasePasteType extends PasteType 
    {
        private TopologyPhase _phase;

        public TopologyPhasePasteType(TopologyPhase phase) 
        {
            _phase = phase;
        }

        @Override
        public String getName() 
        {
            return COPY_HERE;
        }

        @Override
        public Transferable paste() throws IOException 
        {
            // Validity is checked before any phase is created.
            getTopologyPhaseManager().assertPasteValid(_phase);
            // The copy's name is derived from the source phase before the new phase exists.
            String name = getTopologyPhaseManager().formatDisplayNameForCopy(_phase);
            final TopologyPhase newPhase =
                    getTopologyPhaseManager().getPhaseCreator()
                    .createPhase();
            newPhase.setPresentationName(name);

            // Settings are copied from the source phase into the freshly created one.
            newPhase.copyProperties(_phase);
            EdtUtils.invokeLater(new Runnable() 
            {
                @Override
                public void run() 
                {
                    // Selection is announced through the simulation's selected observable, with
                    // the new phase as the selected object.
                    newPhase.getSimulation().getSelectedObservable()
                            .notifyObservers(new Selectable.SelectedNotifier(newPhase));
                }
            });
            // A null result leaves the clipboard contents as they were.
            return null;
        }
    }

    @Override
    protected void createPasteTypes(Transferable t, List pt) 
    {
        // The superclass paste types are kept, and the phase type is appended after them.
        super.createPasteTypes(t, pt);
        try 
        {
            // Only transferables carrying the phase flavor, such as those from
            // TopologyPhaseNode.clipboardCopy, produce a phase paste.
            if (t.isDataFlavorSupported(TopologyPhase.TOPOLOGY_PHASE_FLAVOR))
            {
                TopologyPhase s = (TopologyPhase) t.getTransferData(TopologyPhase.TOPOLOGY_PHASE_FLAVOR);
                pt.add(new TopologyPhasePasteType(s));
            }
        } 
        catch (Exception ex) 
        {
            // If reading the transfer data throws, the trace is printed and the list keeps only
            // the superclass types.
            ex.printStackTrace();
        }
    }
}
