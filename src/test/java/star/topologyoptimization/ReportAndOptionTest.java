/*
 * Checks the reports, the mesh adaption criterion, the topology option and the material indicator
 * profiles, each test on a fresh simulation root. Report output is caught by printed, which swaps
 * System.out for a buffer while printReport runs.
 */
package star.topologyoptimization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static star.topologyoptimization.Host.pick;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import star.base.report.Report;
import star.common.EnumeratedOptionInput;
import star.common.FilterModel;
import star.common.RootObject;

/** Reports, mesh adaption criterion, topology option and profiles. */
class ReportAndOptionTest {

    private final RootObject sim = new RootObject();

    private static String printed(Report report) {
        // The current System.out is kept so it can be put back.
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Autoflush makes sure printed text reaches the buffer before it is read.
        System.setOut(new PrintStream(bytes, true));
        try {
            report.printReport();
        } finally {
            // Restored in finally so a failing report does not leave System.out pointing at the
            // buffer for later tests.
            System.setOut(out);
        }
        // trim drops the line end, so the tests compare the report line alone.
        return bytes.toString().trim();
    }

    @Test
    void reportsPrintTitleAndValue() {
        VolumeRatioConstraint volume = sim.create(TopologyOptimizationSolver.class, sim).getConstraintManager()
                                          .createObject(VolumeRatioConstraint.class);
        // The value is set directly, as the solver would, and the report prints it padded after
        // the title: "Lagrange Multiplier 1 =     0.125".
        volume.setSilently("LagrangeMultiplier", 0.125);
        LagrangeMultiplierReport multiplier = sim.create(LagrangeMultiplierReport.class, sim);
        multiplier.setOptimizationConstraintInput(pick(sim, FilterModel.OptimizationConstraintFilterModel, volume));
        assertEquals(List.of(volume), multiplier.getOptimizationConstraintInput().getSelectedInstances());
        assertEquals("Lagrange Multiplier 1 =     0.125", printed(multiplier));

        multiplier.setOptimizationConstraintInput(pick(sim, FilterModel.OptimizationConstraintFilterModel));
        assertNull(multiplier.getOptimizationConstraint());

        ((TopologyOptimizationSolver) volume.getOptimizationConstraintManager().getParent()).setIteration(12);
        assertEquals("Optimization Iteration 1 =    12.000", printed(sim.create(OptimizationIterationReport.class, sim)));
    }

    @Test
    void amrCriterionKeepsRatiosAndDilationsUnderItsTitle() {
        TopologyPhysicsAmrCriterion criterion = sim.create(TopologyPhysicsAmrCriterion.class, sim);
        criterion.setRefinementRatio(0.1);
        criterion.setCoarseningRatio(0.05);
        criterion.setNDilations(2);
        // The dilation count is cast to double so all three values fit one List of Double for a
        // single comparison.
        assertEquals(List.of(0.1, 0.05, 2.0), List.of(criterion.getRefinementRatio(), criterion.getCoarseningRatio(), (double) criterion.getNDilations()));
        assertEquals("Topology Physics Mesh Adaption", criterion.getPresentationName());
    }

    @Test
    void optionsAndModesAreNamedFromTheirFields() {
        TopologyOption option = sim.create(TopologyOption.class, sim);
        option.setSelectedInput(new EnumeratedOptionInput<>(TopologyOption.Type.FIXED));
        assertEquals(TopologyOption.Type.FIXED, option.getSelectedInput().getSelected());
        // The enum values come in declaration order, so the names read Specified, Fixed, Free.
        assertEquals(List.of("Specified", "Fixed", "Free"), Arrays.stream(TopologyOption.Type.values())
                .map(TopologyOption.Type::getPresentationName).collect(Collectors.toList()));
        assertEquals(List.of("Minimize", "Maximize"), Arrays.stream(TopologyOptimizationSolver.Mode.values())
                .map(TopologyOptimizationSolver.Mode::getPresentationName).collect(Collectors.toList()));
        // Both profile kinds share one presentation name.
        assertEquals("Material Indicator", sim.create(InitialMaterialIndicatorProfile.class, sim).getPresentationName());
        assertEquals("Material Indicator", sim.create(SpecifiedMaterialIndicatorProfile.class, sim).getPresentationName());
    }
}
