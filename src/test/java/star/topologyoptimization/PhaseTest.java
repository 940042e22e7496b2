/*
 * Checks the topology physics model's phases and their tree nodes on a fresh simulation with one
 * continuum, two regions and a physics model that starts with one phase, taken as the solid.
 * Creating and pasting through the phase manager node finish on the event thread, so those tests
 * call waitForTree before reading the selection. Also covered are removal, its journal line, the
 * node that cannot be destroyed, and region selections ignored while the simulation iterates.
 */
package star.topologyoptimization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static star.topologyoptimization.Host.names;
import static star.topologyoptimization.Host.pick;
import static star.topologyoptimization.Host.waitForTree;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.openide.nodes.Node;
import org.openide.util.datatransfer.PasteType;

import star.common.FilterModel;
import star.common.PhysicsContinuum;
import star.common.Region;
import star.common.RootObject;
import star.common.ScalarPhysicalQuantityInput;
import star.common.Selectable;
import star.topologyoptimization.ui.TopologyPhaseManagerNode;
import star.topologyoptimization.ui.TopologyPhaseNode;

/** Topology physics and phases, phase regions. */
class PhaseTest {

    private final RootObject sim = new RootObject();
    private final TopologyPhysicsModel physics = sim.create(TopologyPhysicsModel.class, sim.create(PhysicsContinuum.class, sim));
    private final TopologyPhaseManagerNode managerNode = new TopologyPhaseManagerNode(physics.getPhaseManager());
    /**
     * The phase manager holds one phase as soon as the physics model exists; it is the first one.
     */
    private final TopologyPhase solid = physics.getPhaseManager().getObjects().iterator().next();
    private final Region inlet = sim.create(Region.class, sim);
    private final Region channel = sim.create(Region.class, sim);

    /**
     * Declares throws Exception so the field initializers, such as building the manager node, may
     * throw checked exceptions.
     */
    PhaseTest() throws Exception {
    }

    @Test
    void newPhaseFromTheTreeIsCreatedJournaledAndSelected() throws Exception {
        physics.setBrinkmanPenalizationInput(new ScalarPhysicalQuantityInput(1.0e5));
        // The first new type creates a second phase, journaled as topologyPhase_1 from
        // createPhase, and selects its node.
        managerNode.getNewTypes()[0].create();
        waitForTree();

        assertEquals(1.0e5, physics.getBrinkmanPenalizationInput().getValue());
        assertEquals(List.of("Topology Phase 1", "Topology Phase 2"), names(managerNode));
        assertTrue(sim.getJournalLines().contains("TopologyPhase topologyPhase_1 = topologyPhysicsModel_0.createPhase();"));
        Node selected = sim.getSimulationView().getSelectedNode();
        assertEquals(TopologyPhaseNode.class, selected.getClass());
        assertEquals("Topology Phase 2", selected.getDisplayName());
        // The new phase is added after the solid, which stays the model's first child.
        assertSame(solid, physics.getChildren().iterator().next());
    }

    @Test
    void pastedPhaseIsNamedAsCopyWithTheRegionsAndSelected() throws Exception {
        solid.setRegions(List.of(inlet, channel));
        // A one-element array holds the selection, since the lambda can only capture an
        // effectively final local but may write into an array slot.
        Selectable[] selected = new Selectable[1];
        sim.getSelectedObservable().addObserver((observable, notice) -> selected[0] = ((Selectable.SelectedNotifier) notice).getSelected());
        PasteType paste = managerNode.getPasteTypes(managerNode.getChildrenNodes().getNode(solid).clipboardCopy())[0];
        assertEquals("Copy here", paste.getName());
        paste.paste();
        waitForTree();

        // Index 1 because the solid is at index 0 and the copy is added after it.
        TopologyPhase copy = List.copyOf(physics.getPhaseManager().getObjects()).get(1);
        assertEquals("Copy of Topology Phase 1", copy.getPresentationName());
        assertEquals(List.of(inlet, channel), copy.getRegions());
        assertSame(copy, selected[0]);
    }

    @Test
    void removedPhaseLeavesAndIsJournaledButItsNodeCannotBeDestroyed() {
        TopologyPhase fluid = physics.createPhase();
        // The removal must be the latest journal line.
        physics.removePhase(fluid);
        assertEquals(List.of(solid), List.copyOf(physics.getPhaseManager().getObjects()));
        assertEquals("topologyPhysicsModel_0.removePhase(topologyPhase_1);", sim.getJournalLines().get(sim.getJournalLines().size() - 1));
        // Phase nodes cannot be destroyed from the tree; removal goes through removePhase only.
        assertFalse(managerNode.getChildrenNodes().getNode(solid).canDestroy());

        // Removing the last phase leaves the physics model with no children at all.
        physics.removePhase(solid);
        assertEquals(List.of(), List.copyOf(physics.getChildren()));
    }

    @Test
    void regionSelectionSetsRegionsExceptWhileIterating() {
        solid.setRegionsInput(pick(sim, FilterModel.RegionsInPhysicsContinuumFilterModel, inlet, channel));
        assertEquals(List.of(inlet, channel), solid.getRegionsInput().getSelectedInstances());

        sim.getSimulationIterator().setIterating(true);
        // While iterating, the new selection is ignored, so the regions stay inlet and channel.
        solid.setRegionsInput(pick(sim, FilterModel.RegionsInPhysicsContinuumFilterModel, channel));
        assertEquals(List.of(inlet, channel), solid.getRegions());
    }
}
