/*
 * Checks the optimization constraints under a solver's constraint manager and their tree nodes.
 * JUnit makes a new instance for each test, so every test starts from a fresh simulation root, a
 * topology physics model, the manager of a new solver, a node for that manager and one volume
 * ratio constraint made first. Tests cover selections, the constraint type editor, a type lookup
 * that must fail, and copying, renaming and deleting through nodes.
 */
package star.topologyoptimization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static star.topologyoptimization.Host.names;
import static star.topologyoptimization.Host.pick;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.openide.nodes.Node;
import org.openide.util.datatransfer.PasteType;

import star.base.neo.NeoException;
import star.common.AdjointCostFunction;
import star.common.FilterModel;
import star.common.RootObject;
import star.common.ScalarPhysicalQuantityInput;
import star.topologyoptimization.ui.OptimizationConstraintManagerNode;
import star.topologyoptimization.ui.OptimizationConstraintNode;

/** Constraints, constraint type, constraint tree operations. */
class ConstraintTest {

    private final RootObject sim = new RootObject();
    private final TopologyPhysicsModel physics = sim.create(TopologyPhysicsModel.class, sim);
    private final OptimizationConstraintManager manager = sim.create(TopologyOptimizationSolver.class, sim).getConstraintManager();
    private final OptimizationConstraintManagerNode managerNode = new OptimizationConstraintManagerNode(manager);
    /**
     * Created in a field initializer, so the volume constraint always comes before any constraint
     * a test makes; the child-name lists and get(2) below rely on that order.
     */
    private final VolumeRatioConstraint volume = manager.createObject(VolumeRatioConstraint.class);

    /**
     * The explicit constructor declares throws Exception, because Java lets field initializers
     * throw checked exceptions only when every constructor declares them.
     */
    ConstraintTest() throws Exception {
    }

    @Test
    void constraintsTakeTheirSelectionsAndManagerNodeOffersNewAndPaste() {
        UserDefinedConstraint userDefined = manager.createObject(UserDefinedConstraint.class);
        TopologyPhase solid = physics.getPhaseManager().getObjects().iterator().next();
        AdjointCostFunction drop = sim.create(AdjointCostFunction.class, sim);
        volume.setTopologyPhaseInput(pick(sim, FilterModel.TopologyPhaseFilterModel, solid));
        userDefined.setAdjointCostFunctionInput(pick(sim, FilterModel.AdjointCostFunctionFilterModel, drop));

        // Names follow creation order and are numbered per constraint type.
        assertEquals(List.of("Volume Ratio Constraint 1", "User-Defined Constraint 1"), names(managerNode));
        assertEquals(List.of(solid), volume.getTopologyPhaseInput().getSelectedInstances());
        assertEquals(List.of(drop), userDefined.getAdjointCostFunctionInput().getSelectedInstances());
        assertEquals(List.of("New", "Paste"), Arrays.stream(managerNode.getActions()).filter(Objects::nonNull)
                                                  .map(action -> action.getName().replace("&", "")).collect(Collectors.toList()));

        // Empty picks must clear both references, so both getters return null afterwards.
        volume.setTopologyPhaseInput(pick(sim, FilterModel.TopologyPhaseFilterModel));
        userDefined.setAdjointCostFunctionInput(pick(sim, FilterModel.AdjointCostFunctionFilterModel));
        assertNull(volume.getTopologyPhase());
        assertNull(userDefined.getAdjointCostFunction());
    }

    @Test
    void chosenTypeBecomesTheTypeAndOnlyChild() throws Exception {
        OptimizationConstraintNode node = (OptimizationConstraintNode) managerNode.getChildrenNodes().getNode(volume);
        // The editor's options come in the order Minimum, Maximum, Min/Max, Equality, and a new
        // constraint starts with Minimum as its only child.
        List<?> options = List.copyOf(new ConstraintTypeEditor().getOptions(node));
        assertEquals("[Minimum, Maximum, Min/Max, Equality]", options.toString());
        assertEquals(List.of("Minimum"), names(node));

        // The type is set from the editor's own instance, and assertSame checks the constraint
        // keeps that very object rather than a new one.
        volume.setType((ConstraintType) options.get(2));
        MinMaxConstraintType minMax = volume.getType(MinMaxConstraintType.class);
        minMax.setMinimumInput(new ScalarPhysicalQuantityInput(0.2));
        minMax.setMaximumInput(new ScalarPhysicalQuantityInput(0.4));
        volume.setScaleFactorInput(new ScalarPhysicalQuantityInput(2.0));
        assertSame(options.get(2), volume.getType());
        // After the switch, the Min/Max type is the constraint's only child, so the old Minimum
        // type is gone.
        assertEquals(List.of(minMax), volume.getChildren());
        assertEquals(List.of("Min/Max"), names(node));
        assertEquals(0.2, minMax.getMinimumInput().getValue());
        assertEquals(0.4, minMax.getMaximumInput().getValue());
        assertEquals(2.0, volume.getScaleFactorInput().getValue());
    }

    @Test
    void typeTheConstraintLacksThrows() {
        // The constraint never holds a LevelSetSourceSettings, so the typed lookup has to throw.
        assertThrows(NeoException.class, () -> volume.getType(LevelSetSourceSettings.class));
    }

    @Test
    void copyPasteRenameAndDeleteConstraints() throws Exception {
        UserDefinedConstraint userDefined = manager.createObject(UserDefinedConstraint.class);
        Node node = managerNode.getChildrenNodes().getNode(userDefined);
        PasteType paste = managerNode.getPasteTypes(node.clipboardCopy())[0];
        assertEquals("Copy Constraint", paste.getName());
        paste.paste();
        // Index 2 because the volume and the user-defined constraint come first; the copy keeps
        // the class of the constraint it came from.
        OptimizationConstraint copy = List.copyOf(manager.getObjects()).get(2);
        assertEquals(UserDefinedConstraint.class, copy.getClass());

        Node copyNode = managerNode.getChildrenNodes().getNode(copy);
        // Renaming through the node changes the constraint's presentation name.
        copyNode.setName("Drag Limit");
        assertEquals("Drag Limit", copy.getPresentationName());
        copyNode.destroy();
        userDefined.destroy();
        // One removal goes through the node and one through the bean, and both leave only the
        // volume constraint in the manager and the tree.
        assertEquals(List.of(volume), List.copyOf(manager.getObjects()));
        assertEquals(List.of("Volume Ratio Constraint 1"), names(managerNode));
    }
}
