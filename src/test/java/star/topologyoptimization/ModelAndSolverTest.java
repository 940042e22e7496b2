/*
 * Checks the optimization model, the solver and its optimization settings, each test on a fresh
 * simulation root. The model test follows allowHoles through isEmpty, the model's children and its
 * node's children; the solver tests cover the default mode, each setter, the solver node's
 * children and clearing the objective with an empty selection; the settings test reads back each
 * stored value.
 */
package star.topologyoptimization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static star.topologyoptimization.Host.names;
import static star.topologyoptimization.Host.pick;

import java.util.List;

import org.junit.jupiter.api.Test;

import star.common.AdjointCostFunction;
import star.common.FilterModel;
import star.common.RootObject;
import star.common.ScalarPhysicalQuantityInput;
import star.topologyoptimization.ui.TopologyOptimizationModelNode;
import star.topologyoptimization.ui.TopologyOptimizationSolverNode;

/** Model, solver, optimization settings. */
class ModelAndSolverTest {

    private final RootObject sim = new RootObject();

    @Test
    void holeFormationShowsAndHidesSourceSettings() throws Exception {
        TopologyOptimizationModel model = sim.create(TopologyOptimizationModel.class, sim);
        TopologyOptimizationModelNode node = new TopologyOptimizationModelNode(model);
        // A new model is empty and its node has no children until holes are allowed.
        assertTrue(model.isEmpty());
        assertEquals(List.of(), names(node));

        model.setAllowHoles(true);
        // Source settings are reached only after holes are allowed, and they keep the strength
        // that was set.
        model.getSourceSettings().setSourceStrengthInput(new ScalarPhysicalQuantityInput(2.5));
        assertFalse(model.isEmpty());
        assertEquals(List.of("Source Settings"), names(node));
        assertEquals(2.5, model.getSourceSettings().getSourceStrengthInput().getValue());

        model.setAllowHoles(false);
        // Turning holes off must empty the model's children and its node's children, not just hide
        // them.
        assertTrue(model.isEmpty());
        assertTrue(model.getChildren().isEmpty());
        assertEquals(List.of(), names(node));
    }

    @Test
    void solverTakesModeObjectiveStepStorageIterationAndShowsItsChildren() throws Exception {
        TopologyOptimizationSolver solver = sim.create(TopologyOptimizationSolver.class, sim);
        // A first cost function is made but not picked, so the objective must be the selected
        // uniformity and not simply the first one.
        sim.create(AdjointCostFunction.class, sim);
        AdjointCostFunction uniformity = sim.create(AdjointCostFunction.class, sim);
        // A new solver starts in MINIMIZE mode.
        assertEquals(TopologyOptimizationSolver.Mode.MINIMIZE, solver.getMode());
        solver.setMode(TopologyOptimizationSolver.Mode.MAXIMIZE);
        solver.setAdjointCostFunctionInput(pick(sim, FilterModel.AdjointCostFunctionFilterModel, uniformity));
        solver.setStepSizeInput(new ScalarPhysicalQuantityInput(0.05));
        solver.setLeaveTemporaryStorage(true);
        solver.setIteration(3);

        assertEquals(TopologyOptimizationSolver.Mode.MAXIMIZE, solver.getMode());
        assertEquals(List.of(uniformity), solver.getAdjointCostFunctionInput().getSelectedInstances());
        assertEquals(0.05, solver.getStepSizeInput().getValue());
        assertTrue(solver.getLeaveTemporaryStorage());
        assertEquals(3, solver.getIteration());
        // The solver node lists its children in this fixed order.
        assertEquals(List.of("Optimization Settings", "Constraints", "AMGLinearSolver"),
                     names(new TopologyOptimizationSolverNode(solver)));
    }

    @Test
    void emptySelectionClearsObjective() {
        TopologyOptimizationSolver solver = sim.create(TopologyOptimizationSolver.class, sim);
        solver.setAdjointCostFunctionInput(pick(sim, FilterModel.AdjointCostFunctionFilterModel, sim.create(AdjointCostFunction.class, sim)));
        // An empty pick after a real one sets the objective back to null.
        solver.setAdjointCostFunctionInput(pick(sim, FilterModel.AdjointCostFunctionFilterModel));
        assertNull(solver.getAdjointCostFunction());
    }

    @Test
    void settingsKeepPenaltyNormalizationAndAdamFactors() {
        OptimizationSettings settings = sim.create(TopologyOptimizationSolver.class, sim).getOptimizationSettings();
        settings.setPenaltyInput(new ScalarPhysicalQuantityInput(0.5));
        settings.setNormalizationOption(true);
        settings.setNormalizationFrequency(10);
        settings.setBeta1(0.9);
        settings.setBeta2(0.999);

        assertEquals(0.5, settings.getPenaltyInput().getValue());
        assertTrue(settings.getNormalizationOption());
        assertEquals(10, settings.getNormalizationFrequency());
        assertEquals(0.9, settings.getBeta1());
        assertEquals(0.999, settings.getBeta2());
        // Switching normalization back off checks that the option is stored in both directions,
        // not only set once.
        settings.setNormalizationOption(false);
        assertFalse(settings.getNormalizationOption());
    }
}
