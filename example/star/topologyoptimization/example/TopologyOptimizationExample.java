/*
 * Runs the module from one main method: it builds a simulation root with a continuum, two regions,
 * two adjoint cost functions and the topology physics model, then works through the optimization
 * model, solver, settings, constraints, phases, reports, mesh adaption criterion and options in
 * turn, printing what each step leaves behind. Objects are made through sim.create with an owner,
 * changed through setters or through tree nodes wrapped around them, and read back for printing.
 * Selections pass through pick, and tree operations that finish on the event thread are followed
 * by waitForTree before the selected node is read. The run ends by printing the journal the
 * simulation recorded, so the order of calls in main decides the order of that macro.
 */
package star.topologyoptimization.example;

import java.awt.EventQueue;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.openide.nodes.Node;
import org.openide.util.datatransfer.PasteType;

import star.base.neo.NeoException;
import star.common.AdjointCostFunction;
import star.common.EnumeratedOptionInput;
import star.common.FilterModel;
import star.common.PhysicsContinuum;
import star.common.Region;
import star.common.RootObject;
import star.common.ScalarPhysicalQuantityInput;
import star.common.Selectable;
import star.coremodule.objectselector.ObjectSelectorInput;
import star.coremodule.objectselector.SelectorDescriptor;
import star.topologyoptimization.*;
import star.topologyoptimization.ui.*;

/**
 * Plays STAR-CCM+ on its stand-in: makes a simulation, lets the server make the module's objects,
 * then drives each job through the module's beans and nodes as the tree, property sheet and a macro would.
 */
public class TopologyOptimizationExample {

    public static void main(String[] args) throws Exception {
        RootObject sim = new RootObject();
        PhysicsContinuum continuum = sim.create(PhysicsContinuum.class, sim);
        Region inlet = sim.create(Region.class, sim);
        Region channel = sim.create(Region.class, sim);
        AdjointCostFunction pressureDrop = sim.create(AdjointCostFunction.class, sim);
        AdjointCostFunction uniformity = sim.create(AdjointCostFunction.class, sim);
        TopologyPhysicsModel physics = sim.create(TopologyPhysicsModel.class, continuum);
        // The phase manager already holds one phase right after the physics model is created; the
        // first one is taken as the solid phase used later for the volume constraint and the phase
        // copy.
        TopologyPhase solid = physics.getPhaseManager().getObjects().iterator().next();

        // Topology optimization model
        TopologyOptimizationModel model = sim.create(TopologyOptimizationModel.class, continuum);
        // The node reads the model each time its children are asked for, so names(modelNode) shows
        // the current state after every change below.
        TopologyOptimizationModelNode modelNode = new TopologyOptimizationModelNode(model);
        // With holes not yet allowed, the model is expected to be empty and its node to have no
        // children.
        show("Holes off: children", names(modelNode) + ", empty " + model.isEmpty());
        model.setAllowHoles(true);
        // Source settings only appear as a child once holes are allowed, so the strength is set
        // after setAllowHoles(true); the journal records it as a call through getSourceSettings().
        model.getSourceSettings().setSourceStrengthInput(new ScalarPhysicalQuantityInput(2.5));
        show("Holes on: children", names(modelNode) + ", empty " + model.isEmpty()
                + ", source strength " + model.getSourceSettings().getSourceStrengthInput().getValue());
        // Turning holes off again hides the source settings, so the node's children go back to an
        // empty list.
        model.setAllowHoles(false);
        show("Holes off again: children", names(modelNode));

        // Solver
        TopologyOptimizationSolver solver = sim.create(TopologyOptimizationSolver.class, sim);
        solver.setMode(TopologyOptimizationSolver.Mode.MAXIMIZE);
        // Selecting uniformity and then making an empty selection shows that an empty pick clears
        // the objective, which prints as null.
        solver.setAdjointCostFunctionInput(pick(sim, FilterModel.AdjointCostFunctionFilterModel, uniformity));
        show("Mode, objective", solver.getMode().getPresentationName() + ", " + solver.getAdjointCostFunction());
        solver.setAdjointCostFunctionInput(pick(sim, FilterModel.AdjointCostFunctionFilterModel));
        show("Objective after empty selection", solver.getAdjointCostFunction());
        // The objective is set again, to pressureDrop, so the solver ends this step with a real
        // cost function.
        solver.setAdjointCostFunctionInput(pick(sim, FilterModel.AdjointCostFunctionFilterModel, pressureDrop));
        solver.setStepSizeInput(new ScalarPhysicalQuantityInput(0.05));
        solver.setLeaveTemporaryStorage(true);
        solver.setIteration(3);
        show("Objective, step size, temporary storage, iteration", solver.getAdjointCostFunction() + ", "
                + solver.getStepSizeInput().getValue() + ", " + solver.getLeaveTemporaryStorage() + ", " + solver.getIteration());
        // The solver node is expected to list Optimization Settings, Constraints and
        // AMGLinearSolver, in that order.
        show("Solver children", names(new TopologyOptimizationSolverNode(solver)));

        // Optimization settings
        OptimizationSettings settings = solver.getOptimizationSettings();
        settings.setPenaltyInput(new ScalarPhysicalQuantityInput(0.5));
        settings.setNormalizationOption(true);
        settings.setNormalizationFrequency(10);
        settings.setBeta1(0.9);
        settings.setBeta2(0.999);
        show("Penalty, normalization, frequency, beta1, beta2", settings.getPenaltyInput().getValue() + ", "
                + settings.getNormalizationOption() + ", " + settings.getNormalizationFrequency() + ", "
                + settings.getBeta1() + ", " + settings.getBeta2());

        // Constraints
        OptimizationConstraintManager constraints = solver.getConstraintManager();
        OptimizationConstraintManagerNode constraintsNode = new OptimizationConstraintManagerNode(constraints);
        // Constraints appear in creation order and are numbered per type, giving "Volume Ratio
        // Constraint 1" then "User-Defined Constraint 1".
        VolumeRatioConstraint volume = constraints.createObject(VolumeRatioConstraint.class);
        UserDefinedConstraint userDefined = constraints.createObject(UserDefinedConstraint.class);
        volume.setTopologyPhaseInput(pick(sim, FilterModel.TopologyPhaseFilterModel, solid));
        userDefined.setAdjointCostFunctionInput(pick(sim, FilterModel.AdjointCostFunctionFilterModel, uniformity));
        show("Constraints", names(constraintsNode) + ": phase " + volume.getTopologyPhase()
                + ", cost function " + userDefined.getAdjointCostFunction());
        // An empty pick clears the user-defined constraint's cost function, just as it did for the
        // solver's objective.
        userDefined.setAdjointCostFunctionInput(pick(sim, FilterModel.AdjointCostFunctionFilterModel));
        show("Cost function after empty selection", userDefined.getAdjointCostFunction());
        // getActions can hold null entries, which mark separators in a node's action list, so they
        // are filtered out; the ampersand marks a mnemonic and is stripped to leave plain names
        // such as New and Paste.
        show("Constraint manager actions", Arrays.stream(constraintsNode.getActions())
                .filter(Objects::nonNull).map(action -> action.getName().replace("&", "")).collect(Collectors.toList()));

        // Constraint type
        OptimizationConstraintNode volumeNode = (OptimizationConstraintNode) constraintsNode.getChildrenNodes().getNode(volume);
        // The options are copied into a list so they can be indexed; their order is Minimum,
        // Maximum, Min/Max, Equality, so index 2 is Min/Max.
        List<?> types = List.copyOf(new ConstraintTypeEditor().getOptions(volumeNode));
        show("Type options", types);
        volume.setType((ConstraintType) types.get(2));
        // getType(Class) hands back the current type as that class, which is why the Min/Max type
        // must be set first; asking for a class the constraint does not hold throws NeoException,
        // as shown below.
        volume.getType(MinMaxConstraintType.class).setMinimumInput(new ScalarPhysicalQuantityInput(0.2));
        volume.getType(MinMaxConstraintType.class).setMaximumInput(new ScalarPhysicalQuantityInput(0.4));
        volume.setScaleFactorInput(new ScalarPhysicalQuantityInput(2.0));
        show("Type, children, bounds, scale", volume.getType() + ", " + names(volumeNode) + ", "
                + volume.getType(MinMaxConstraintType.class).getMinimumInput().getValue() + " to "
                + volume.getType(MinMaxConstraintType.class).getMaximumInput().getValue()
                + ", " + volume.getScaleFactorInput().getValue());
        try {
            volume.getType(LevelSetSourceSettings.class);
        } catch (NeoException e) {
            show("Asking for a type the constraint lacks", e.getMessage());
        }

        // Constraint tree operations
        PasteType paste = constraintsNode.getPasteTypes(volumeNode.clipboardCopy())[0];
        paste.paste();
        // The paste finishes on the event thread, so the queue is drained before the simulation
        // view's selected node, the new copy, is read.
        waitForTree();
        Node copyNode = sim.getSimulationView().getSelectedNode();
        show(paste.getName(), names(constraintsNode) + ", selected " + copyNode.getDisplayName());
        // Renaming the node renames the constraint it wraps, so the manager's child list shows
        // "Volume Limit".
        copyNode.setName("Volume Limit");
        show("Renamed", names(constraintsNode));
        copyNode.destroy();
        // Destroying the node and destroying the constraint both remove it from the manager,
        // leaving only the volume ratio constraint.
        userDefined.destroy();
        show("After node and constraint destroy", names(constraintsNode));

        // Topology physics and phases
        physics.setBrinkmanPenalizationInput(new ScalarPhysicalQuantityInput(1.0e5));
        TopologyPhaseManagerNode phasesNode = new TopologyPhaseManagerNode(physics.getPhaseManager());
        // The first new type creates a phase, journaled as a createPhase call, and selects its
        // node once the event queue has run.
        phasesNode.getNewTypes()[0].create();
        waitForTree();
        TopologyPhaseNode fluidNode = (TopologyPhaseNode) sim.getSimulationView().getSelectedNode();
        show("Brinkman, phases, selected new phase node", physics.getBrinkmanPenalizationInput().getValue() + ", "
                + names(phasesNode) + ", " + fluidNode.getDisplayName());
        solid.setRegions(List.of(inlet, channel));
        // From here on every selection change is printed; the paste below selects the copied
        // phase, so that copy is printed as "Selected".
        sim.getSelectedObservable().addObserver((observable, notice) ->
                show("Selected", ((Selectable.SelectedNotifier) notice).getSelected()));
        Node solidNode = phasesNode.getChildrenNodes().getNode(solid);
        // "Copy here" clones the solid phase with its regions, and the clone is named "Copy of
        // Topology Phase 1".
        PasteType copyHere = phasesNode.getPasteTypes(solidNode.clipboardCopy())[0];
        copyHere.paste();
        waitForTree();
        // New phases are added at the end of the manager's collection, so the last one is the copy
        // just pasted.
        TopologyPhase copy = last(physics.getPhaseManager().getObjects());
        show(copyHere.getName(), copy + " with " + copy.getRegions());
        // removePhase takes the copy away and is journaled, while the solid stays the model's
        // first child and its node reports canDestroy as false.
        physics.removePhase(copy);
        show("After removePhase, first model child, phase node destroyable", names(phasesNode) + ", "
                + physics.getChildren().iterator().next() + ", " + solidNode.canDestroy());

        // Phase regions
        TopologyPhase fluid = (TopologyPhase) fluidNode.getBean();
        fluid.setRegionsInput(pick(sim, FilterModel.RegionsInPhysicsContinuumFilterModel, channel));
        // While the simulation iterates, a region selection is ignored, so the fluid phase keeps
        // only channel after the second pick.
        sim.getSimulationIterator().setIterating(true);
        fluid.setRegionsInput(pick(sim, FilterModel.RegionsInPhysicsContinuumFilterModel, inlet, channel));
        sim.getSimulationIterator().setIterating(false);
        show("Regions of " + fluid + " (change while iterating ignored)", fluid.getRegionsInput().getSelectedInstances());

        // Reports
        LagrangeMultiplierReport multiplier = sim.create(LagrangeMultiplierReport.class, sim);
        // The volume constraint was switched to Min/Max and copied above, but the report still
        // points at the original bean.
        multiplier.setOptimizationConstraintInput(pick(sim, FilterModel.OptimizationConstraintFilterModel, volume));
        volume.setSilently("LagrangeMultiplier", 0.125); // as the solver would
        show("Lagrange multiplier report on", multiplier.getOptimizationConstraint());
        // Prints the report's title and value; with 0.125 stored it reads "Lagrange Multiplier 1 =
        // 0.125".
        multiplier.printReport();
        // An empty pick clears the report's constraint, so it prints as null.
        multiplier.setOptimizationConstraintInput(pick(sim, FilterModel.OptimizationConstraintFilterModel));
        show("Lagrange multiplier report on, after empty selection", multiplier.getOptimizationConstraint());
        sim.create(OptimizationIterationReport.class, sim).printReport();

        // Mesh adaption criterion
        TopologyPhysicsAmrCriterion criterion = sim.create(TopologyPhysicsAmrCriterion.class, continuum);
        criterion.setRefinementRatio(0.1);
        criterion.setCoarseningRatio(0.05);
        // The dilation count is an int, unlike the two ratios, which are doubles.
        criterion.setNDilations(2);
        show(criterion.getPresentationName(), criterion.getRefinementRatio() + ", "
                + criterion.getCoarseningRatio() + ", " + criterion.getNDilations());

        // Topology option and material indicator profiles
        TopologyOption option = sim.create(TopologyOption.class, continuum);
        // FIXED is one of Specified, Fixed and Free, printed in that order by the stream below.
        option.setSelectedInput(new EnumeratedOptionInput<>(TopologyOption.Type.FIXED));
        show("Topology options, selected", Arrays.stream(TopologyOption.Type.values())
                .map(TopologyOption.Type::getPresentationName).collect(Collectors.toList())
                + ", " + option.getSelectedInput().getSelected().getPresentationName());
        // Both profile kinds share the presentation name "Material Indicator".
        show("Profiles", sim.create(InitialMaterialIndicatorProfile.class, continuum) + ", "
                + sim.create(SpecifiedMaterialIndicatorProfile.class, continuum));

        // Macro recording
        System.out.println("Macro:");
        // The journal holds one macro line per recorded call, in the order the calls were made
        // above, and each line is indented for printing.
        sim.getJournalLines().forEach(line -> System.out.println("  " + line));
    }

    /**
     * Builds an object selector input through the filter with the given objects selected; passing
     * no objects gives an empty selection, which the setters above treat as clearing the
     * reference.
     */
    private static ObjectSelectorInput pick(RootObject sim, FilterModel filter, Object... selected) {
        return new ObjectSelectorInput(new SelectorDescriptor.Builder(sim, filter).selected(List.of(selected)).build());
    }

    /**
     * The collection is copied to a list so it can be indexed; an empty collection gives index -1
     * and an IndexOutOfBoundsException.
     */
    private static <T> T last(Collection<T> objects) {
        return List.copyOf(objects).get(objects.size() - 1);
    }

    /**
     * Lists the display names of the node's current children in tree order.
     */
    private static List<String> names(Node node) {
        return Arrays.stream(node.getChildren().getNodes()).map(Node::getDisplayName).collect(Collectors.toList());
    }

    /**
     * invokeAndWait on an empty task returns only after every event already queued on the event
     * dispatch thread has run, so tree changes posted earlier are finished.
     */
    private static void waitForTree() throws Exception {
        EventQueue.invokeAndWait(() -> { });
    }

    private static void show(String label, Object value) {
        System.out.println(label + ": " + value);
    }
}
