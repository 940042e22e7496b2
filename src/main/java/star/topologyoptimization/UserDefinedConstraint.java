/*
 * Constraint that refers to a single adjoint cost function, stored under the "AdjointCostFunction"
 * property. It exposes that reference through a single-choice object selector, and the setter
 * writes the selector's choice back into the property or clears it.
 */
package star.topologyoptimization;

import java.util.Collection;

import star.base.neo.ClientServerObjectKey;
import star.common.AdjointCostFunction;
import star.common.FilterModel;
import star.common.RootObject;
import star.coremodule.objectselector.ModelDescriptor;
import star.coremodule.objectselector.ObjectSelectorInput;
import star.coremodule.objectselector.SelectorDescriptor;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "User-Defined Constraint",
          hint = "User-defined constraint based on a cost function")
public class UserDefinedConstraint extends OptimizationConstraint {

  public UserDefinedConstraint(ClientServerObjectKey key) {
    super(key);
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
  @StarBeanProperty(display = "Constraint",
                    hint = "Constraint for optimization")
  public ObjectSelectorInput getAdjointCostFunctionInput() {
    // The selector is rooted at the root object reached from this constraint and filtered to
    // adjoint cost functions. The current function is preselected, and Single selection allows
    // only one choice.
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

    // Only the first selected instance is kept, so if several are present the others are dropped.
    // An empty selection stores null, which leaves the constraint without a cost function.
    Collection<AdjointCostFunction> objects = input.getSelectedInstances();
    if (!objects.isEmpty()) {
        this.setAdjointCostFunction(objects.iterator().next());
    } else {
        this.setAdjointCostFunction(null);
    }
  }
}
