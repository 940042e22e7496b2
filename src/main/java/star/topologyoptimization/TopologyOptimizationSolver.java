package star.topologyoptimization;

import java.util.Collection;
import java.util.Vector;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.Localizable;
import star.base.neo.SerializableEnum;
import star.common.AMGLinearSolver;
import star.common.AdjointCostFunction;
import star.common.FilterModel;
import star.common.RootObject;
import star.common.ScalarPhysicalQuantity;
import star.common.ScalarPhysicalQuantityInput;
import star.common.Solver;
import star.coremodule.objectselector.ModelDescriptor;
import star.coremodule.objectselector.ObjectSelectorInput;
import star.coremodule.objectselector.SelectorDescriptor;
import star.locale.Localizer;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.locale.annotation.StarField;

/**
 * Solver whose settings are read and written through the base class by string key, such as "Mode",
 * "StepSize" and "Iteration".
 */
@StarBean(display = "Topology Optimization",
          hint = "Topology Optimization solver")
public class TopologyOptimizationSolver extends Solver {

  public static enum Mode implements Localizable, SerializableEnum {
    @StarField("Minimize") MINIMIZE,
    @StarField("Maximize") MAXIMIZE;
    
    private final int value;
    private final String presentationName;

    private Mode() {
      // The value is the ordinal, so reordering the constants changes what getValue() returns for
      // each one.
      value = this.ordinal();
      // This is resolved once when the enum class loads, so a later locale change does not alter
      // it.
      presentationName = Localizer.getField(name());
    }

    public int getValue() {
      return value;
    }

    public String getPresentationName() {
      return presentationName;
    }
  };
  
  public TopologyOptimizationSolver(ClientServerObjectKey key) {
    super(key);
  }

  /**
   * @return the AMG linear solver used in topology optimization problems
   */
  public AMGLinearSolver getAMGLinearSolver() {
    return getClientServerObject("linearSolver");
  }

  /**
   * @return the Mode
   */
  @StarBeanProperty(display = "Mode",
                    hint = "Optimization mode")
  public Mode getMode() {
    return getEnum("Mode", Mode.class);
  }

  /**
   * @param mode the new Mode
   */
  public void setMode(Mode mode) {
    set("Mode", mode);
  }

  /**
   * @return the cost function
   */
  public AdjointCostFunction getAdjointCostFunction() {
    return getClientServerObject("AdjointCostFunction");
  }

  /**
   * @param cost the new cost function
   */
  public void setAdjointCostFunction(AdjointCostFunction cost) {
    set("AdjointCostFunction", cost);
  }

  /**
   * @return the single-selection input for the cost function
   */
  @StarBeanProperty(display = "Objective",
                    hint = "Objective for optimization")
  public ObjectSelectorInput getAdjointCostFunctionInput() {
    // The chooser lists only adjoint cost functions, allows a single pick, and starts on the cost
    // function currently set.
    SelectorDescriptor.Builder builder = new SelectorDescriptor.Builder(RootObject.getInstance(this),
                                                                        FilterModel.AdjointCostFunctionFilterModel)
                            .selectionType(ModelDescriptor.SelectionType.Single)
                            .selected(this.getAdjointCostFunction());

    return new ObjectSelectorInput(builder.build());
  }

  /**
   * Sets the cost function from the selection, or clears it if nothing is selected.
   */
  public void setAdjointCostFunctionInput(ObjectSelectorInput input) {

    // Only the first selected instance is kept. An empty selection clears the objective by storing
    // null.
    Collection<AdjointCostFunction> objects = input.getSelectedInstances();
    if (!objects.isEmpty()) {
        this.setAdjointCostFunction(objects.iterator().next());
    } else {
        this.setAdjointCostFunction(null);
    }
  }

  /**
   * @return the iteration
   */
  @StarBeanProperty(display = "Iteration",
                    hint = "Optimization iteration",
                    readOnly = true)
  public int getIteration() {
    return this.getInt("Iteration");
  }

  /**
   * @param iteration the new iteration
   */
  public void setIteration(int iteration) {
    set("Iteration", iteration);
  }

  /**
   * @return the StepSize
   */
  public ScalarPhysicalQuantity getStepSize() {
    return getClientServerObject("StepSize");
  }
  
  /**
   * Access to the input of the Step Size
   */
  @StarBeanProperty(display = "Step Size",
                    hint = "Normalized Step Size for optimization")
  public ScalarPhysicalQuantityInput getStepSizeInput() {
    // Step Size has no key of its own. Reads and writes go through the StepSize child object.
    return getStepSize().getInput();
  }

  /**
   * Change the value of the Step Size
   * @param v the new value
   */
  public void setStepSizeInput(ScalarPhysicalQuantityInput v) {
    getStepSize().setInput(v);
  }

  @StarBeanProperty(display = "Temporary Storage Retained",
                    hint = "Temporary storage retained after an iteration",
                    expert = true)
  public boolean getLeaveTemporaryStorage() {
    return getBoolean("LeaveTemporaryStorage");
  }

  public void setLeaveTemporaryStorage(boolean newValue) {
    set("LeaveTemporaryStorage", newValue);
  }

  /**
   * @return the Settings
   */
  public OptimizationSettings getOptimizationSettings() {
    return getClientServerObject("OptimizationSettings");
  }

  /**
   * @return the constraint manager
   */
  public OptimizationConstraintManager getConstraintManager() {
    return getClientServerObject("ConstraintManager");
  }

  /** 
   * @return always false
   */
  public boolean isEmpty() {
      return false;
  }

  /**
   * @return the children objects for the model object browser.
   */
  @Override 
  public Collection<Object> getChildren() {
    // Order sets the browser listing: settings, constraint manager and linear solver come before
    // the base-class children.
    Vector<Object> keys = new Vector<Object>();
    keys.add(this.getOptimizationSettings());
    keys.add(this.getConstraintManager());
    keys.add(this.getAMGLinearSolver());
    keys.addAll(super.getChildren());
    return keys;
  }

  /**
   * Generates a journaling string for a child object; children not handled here are
   * passed to the super implementation.
   */
  @Override 
  public String journalChild(ClientServerObject child) {
    // Children are matched by reference (==), not equals(). A match yields, for example, "<solver
    // symbol>.getStepSize()".
    String j = asJournalSymbol() + ".";

    if (child == getStepSize()) {
      j += "getStepSize()";
    } else if (child == this.getAMGLinearSolver()) {
      j += "getAMGLinearSolver()";
    } else if (child == this.getOptimizationSettings()) {
      j += "getOptimizationSettings()";
    } else if (child == this.getConstraintManager()) {
      j += "getConstraintManager()";
    } else {
      // Replaces the prefix entirely, so the base class builds the whole string.
      j = super.journalChild(child);
    }
    return j;
  }

}
