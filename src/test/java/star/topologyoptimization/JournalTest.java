/*
 * Makes a series of nested changes on a new simulation and compares the whole journal with the
 * expected lines in order. Values set on objects owned by the solver, a constraint, or the model's
 * source settings must be written as calls reached from the top-level owner, such as the penalty
 * through getOptimizationSettings().getPenalty().
 */
package star.topologyoptimization;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import star.common.RootObject;
import star.common.ScalarPhysicalQuantityInput;

/** Macro recording through the owners' journalChild. */
class JournalTest {

    @Test
    void nestedQuantitiesAreJournaledThroughTheirOwners() {
        RootObject sim = new RootObject();
        TopologyOptimizationSolver solver = sim.create(TopologyOptimizationSolver.class, sim);
        solver.getOptimizationSettings().setPenaltyInput(new ScalarPhysicalQuantityInput(0.5));
        VolumeRatioConstraint volume = solver.getConstraintManager().createObject(VolumeRatioConstraint.class);
        // Setting the type by class is journaled as setType(MinMaxConstraintType.class), and later
        // lines reach it through getType with that class.
        volume.setType(MinMaxConstraintType.class);
        volume.getType(MinMaxConstraintType.class).setMinimumInput(new ScalarPhysicalQuantityInput(0.2));
        volume.getType(MinMaxConstraintType.class).setMaximumInput(new ScalarPhysicalQuantityInput(0.4));
        volume.setScaleFactorInput(new ScalarPhysicalQuantityInput(2.0));
        TopologyOptimizationModel model = sim.create(TopologyOptimizationModel.class, sim);
        model.getSourceSettings().setSourceStrengthInput(new ScalarPhysicalQuantityInput(2.5));

        // The solver and model made through sim.create add no lines here, while createObject on
        // the manager adds a declaration of volumeRatioConstraint_0 that later lines use.
        assertEquals(List.of(
                "topologyOptimizationSolver_0.getOptimizationSettings().getPenalty().setValue(0.5);",
                "VolumeRatioConstraint volumeRatioConstraint_0 = topologyOptimizationSolver_0.getConstraintManager()"
                        + ".createObject(VolumeRatioConstraint.class);",
                "volumeRatioConstraint_0.setType(MinMaxConstraintType.class);",
                "volumeRatioConstraint_0.getType(MinMaxConstraintType.class).getMinimum().setValue(0.2);",
                "volumeRatioConstraint_0.getType(MinMaxConstraintType.class).getMaximum().setValue(0.4);",
                "volumeRatioConstraint_0.getScaleFactor().setValue(2.0);",
                "topologyOptimizationModel_0.getSourceSettings().getSourceStrength().setValue(2.5);"),
                sim.getJournalLines());
    }
}
