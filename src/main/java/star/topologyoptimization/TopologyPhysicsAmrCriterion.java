/*
 * Defines a mesh adaption criterion with three tuning parameters: refinement ratio, coarsening
 * ratio and number of dilation layers. Each parameter is stored under a string key in the
 * inherited property store and exposed as a hidden bean property. Each getter and setter pair uses
 * the same key constant, which the annotation's link attribute also names, so renaming a constant
 * changes the stored property name for both the accessors and the property sheet.
 */
package star.topologyoptimization;

import star.amr.AmrCriterion;
import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "Topology Physics Mesh Adaption", hint = "Topology Physics mesh adaption")

public class TopologyPhysicsAmrCriterion extends AmrCriterion {

  /**
   * Returned by getAmrCriterionTitle as the title shown for this criterion.
   */
  private static final String AMR_CRITERION_TITLE = "Topology Physics Mesh Adaption";

  private static final String REFINEMENT_RATIO = "RefinementRatio";
  private static final String COARSENING_RATIO = "CoarseningRatio";

  private static final String N_DILATIONS = "NDilations";

  /**
   * Constructor.
   *
   * @param key The server object key.
   */
  public TopologyPhysicsAmrCriterion(ClientServerObjectKey key) {
    super(key);
  }

  /**
   * Returns the AMR criterion GUI title.
   *
   * @return The criterion title.
   */
  @Override
  protected String getAmrCriterionTitle() {
    return AMR_CRITERION_TITLE;
  }

  @StarBeanProperty(hidden = true, display = "Refinement Ratio", hint = "Requested portion of refined cells", link = REFINEMENT_RATIO)
  public double getRefinementRatio() {
    // Read as a double; per the hint, this is the requested portion of cells to refine.
    return getDouble(REFINEMENT_RATIO);
  }

  public void setRefinementRatio(double newValue) {
    set(REFINEMENT_RATIO, newValue);
  }

  @StarBeanProperty(hidden = true, display = "Coarsening Ratio", hint = "Requested portion of coarsened cells", link = COARSENING_RATIO)
  public double getCoarseningRatio() {
    return getDouble(COARSENING_RATIO);
  }

  public void setCoarseningRatio(double newValue) {
    set(COARSENING_RATIO, newValue);
  }

  @StarBeanProperty(hidden = true, display = "Refined cell dilations", hint = "Number of layers of additionally refined cells around cells marked for refinement with adaption criterion", link = N_DILATIONS)
  public int getNDilations() {
    // Per the hint, this is the number of extra layers of refined cells added around each marked
    // cell; for example, 2 adds two layers.
    return getInt(N_DILATIONS);
  }

  public void setNDilations(int newValue) {
    set(N_DILATIONS, newValue);
  }
}
