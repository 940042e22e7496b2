// Stands in for the STAR-CCM+ API: the simulation root, which here also plays the simulation server.
package star.common;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Vector;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NamedObject;
import star.base.neo.NeoException;
import star.base.neo.NeoProperty;
import star.base.report.Report;
import star.common.ui.SimulationView;
import star.locale.annotation.StarBean;
import star.topologyoptimization.ConstraintType;
import star.topologyoptimization.EqualityConstraintType;
import star.topologyoptimization.LagrangeMultiplierReport;
import star.topologyoptimization.LevelSetSourceSettings;
import star.topologyoptimization.MaximumConstraintType;
import star.topologyoptimization.MinMaxConstraintType;
import star.topologyoptimization.MinimumConstraintType;
import star.topologyoptimization.OptimizationConstraint;
import star.topologyoptimization.OptimizationConstraintManager;
import star.topologyoptimization.OptimizationIterationReport;
import star.topologyoptimization.OptimizationSettings;
import star.topologyoptimization.TopologyOptimizationModel;
import star.topologyoptimization.TopologyOptimizationSolver;
import star.topologyoptimization.TopologyPhase;
import star.topologyoptimization.TopologyPhaseManager;
import star.topologyoptimization.TopologyPhysicsModel;

public class RootObject extends ClientServerObject {

    /** The scalar quantities the server gives each kind of object, by the keys its getters read. */
    private static final Map<Class<?>, List<String>> QUANTITIES = Map.of(
            LevelSetSourceSettings.class, List.of("SourceStrength"),
            TopologyOptimizationSolver.class, List.of("StepSize"),
            OptimizationSettings.class, List.of("Penalty"),
            OptimizationConstraint.class, List.of("ScaleFactor"),
            MinimumConstraintType.class, List.of("Minimum"),
            MaximumConstraintType.class, List.of("Maximum"),
            MinMaxConstraintType.class, List.of("Minimum", "Maximum"),
            EqualityConstraintType.class, List.of("TargetValue"),
            TopologyPhysicsModel.class, List.of("BrinkmanPenalization"));

    private final List<String> journal = new Vector<>();
    private final List<ClientServerObject> objects = new Vector<>();
    private final Map<Class<?>, Integer> counts = new HashMap<>();
    private final SimulationIterator iterator = new SimulationIterator();
    private final Observable selected = new Notifier();
    private final SimulationView view = new SimulationView();

    public RootObject() {
        super(new ClientServerObjectKey(null, null, "simulation", "Simulation"));
    }

    public static RootObject getInstance(ClientServerObject object) {
        return object.getSimulation();
    }

    @Override
    public RootObject getSimulation() {
        return this;
    }

    /** @return the macro lines recorded so far */
    public List<String> getJournalLines() {
        return journal;
    }

    public SimulationIterator getSimulationIterator() {
        return iterator;
    }

    public Observable getSelectedObservable() {
        return selected;
    }

    public SimulationView getSimulationView() {
        return view;
    }

    /**
     * Makes an object the way the server does: through its key constructor, under parent, named
     * by its StarBean display (numbered for named objects), with the children its getters read.
     */
    public <T extends ClientServerObject> T create(Class<T> type, ClientServerObject parent) {
        int number = counts.merge(type, 1, Integer::sum) - 1;
        String name = type.isAnnotationPresent(StarBean.class) ? type.getAnnotation(StarBean.class).display() : type.getSimpleName();
        String symbol = Character.toLowerCase(type.getSimpleName().charAt(0)) + type.getSimpleName().substring(1) + "_" + number;
        T object;
        try {
            object = type.getConstructor(ClientServerObjectKey.class).newInstance(new ClientServerObjectKey(this, parent, symbol,
                    NamedObject.class.isAssignableFrom(type) ? name + " " + (number + 1) : name));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type + " cannot be made from a key", e);
        }
        objects.add(object);
        populate(object);
        if (parent instanceof PhaseManager || parent instanceof SpecificCreatorManager) {
            parent.getObjectVector("Objects").add(object);
            parent.getChangedObservable().notifyObservers(object);
        }
        return object;
    }

    /** Removes an object from its manager. */
    public void remove(ClientServerObject object) {
        objects.remove(object);
        object.getParent().getObjectVector("Objects").remove(object);
        object.getParent().getChangedObservable().notifyObservers();
    }

    private void populate(ClientServerObject object) {
        QUANTITIES.forEach((type, keys) -> {
            if (type.isInstance(object)) {
                keys.forEach(key -> add(object, key, ScalarPhysicalQuantity.class));
            }
        });
        if (object instanceof TopologyOptimizationModel) {
            add(object, "SourceSettings", LevelSetSourceSettings.class);
            object.setSilently("AllowHoles", false);
        } else if (object instanceof TopologyOptimizationSolver) {
            add(object, "linearSolver", AMGLinearSolver.class);
            add(object, "OptimizationSettings", OptimizationSettings.class);
            add(object, "ConstraintManager", OptimizationConstraintManager.class);
            object.setSilently("Mode", TopologyOptimizationSolver.Mode.MINIMIZE);
        } else if (object instanceof OptimizationConstraint) {
            Vector<ConstraintType> types = object.getObjectVector("ConstraintTypes");
            for (Class<? extends ConstraintType> type : List.of(MinimumConstraintType.class, MaximumConstraintType.class,
                                                                 MinMaxConstraintType.class, EqualityConstraintType.class)) {
                types.add(create(type, object));
            }
            object.setSilently("Type", types.get(0));
        } else if (object instanceof TopologyPhysicsModel) {
            create(TopologyPhase.class, add(object, "PhaseManager", TopologyPhaseManager.class));
        } else if (object instanceof Report) {
            add(object, "Units", Units.class);
        }
    }

    private <T extends ClientServerObject> T add(ClientServerObject owner, String key, Class<T> type) {
        T child = create(type, owner);
        owner.setSilently(key, child);
        return child;
    }

    /** Answers the module's server commands. */
    public NeoProperty serve(String command, NeoProperty arguments) {
        NeoProperty answer = new NeoProperty();
        if (command.equals("CreateTopologyPhase")) {
            PhysicsModel model = (PhysicsModel) arguments.get("TopologyPhysicsModel");
            answer.put("TopologyPhase", create(TopologyPhase.class, model.getPhaseManager()).getKey());
        } else if (command.equals("RemoveTopologyPhase")) {
            remove((ClientServerObject) arguments.get("TopologyPhase"));
        } else {
            // Only the two commands above are answered in this stub; any other command fails here,
            // while the real simulation server answers the commands of the whole API.
            throw new NeoException("Unknown command " + command, arguments);
        }
        return answer;
    }

    /** @return the optimization solver's iteration, or the Lagrange multiplier the solver holds for the report's constraint */
    public double getReportMonitorValue(Report report) {
        // Report values are derived here from stored properties, and only for iteration and
        // Lagrange multiplier reports, rather than computed by the server from a running solution.
        if (report instanceof OptimizationIterationReport) {
            return objects.stream().filter(TopologyOptimizationSolver.class::isInstance)
                          .mapToInt(solver -> ((TopologyOptimizationSolver) solver).getIteration()).findFirst().orElse(0);
        }
        OptimizationConstraint constraint = ((LagrangeMultiplierReport) report).getOptimizationConstraint();
        return constraint == null ? 0.0 : constraint.getDouble("LagrangeMultiplier");
    }
}
