/*
 * Reports a Lagrange multiplier tied to one chosen optimization constraint. The constraint is kept
 * as a reference under one key and is edited through an object selector that offers the
 * constraints found under the root object. The numeric value comes from the report monitor, and a
 * nested printer writes the title and that value as one line.
 */
package star.topologyoptimization;

import java.util.Collection;

import star.base.neo.ClientServerObjectKey;
import star.base.report.Report;
import star.common.FilterModel;
import star.common.RootObject;
import star.common.Units;
import star.coremodule.objectselector.ModelDescriptor;
import star.coremodule.objectselector.ObjectSelectorInput;
import star.coremodule.objectselector.SelectorDescriptor;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "Lagrange Multiplier",
          hint = "Lagrange multiplier for constraint")
public class LagrangeMultiplierReport extends Report {


    public LagrangeMultiplierReport(ClientServerObjectKey key) {
        super(key);
    }


    public OptimizationConstraint getOptimizationConstraint()
    {
        return this.getClientServerObject(OPTIMIZATION_CONSTRAINT_KEY);
    }

    public void setOptimizationConstraint(OptimizationConstraint constraint)
    {
        this.set(OPTIMIZATION_CONSTRAINT_KEY, constraint);
    }

    @StarBeanProperty(display = "Constraint",
                      hint = "Constraint for optimization")
    public ObjectSelectorInput getOptimizationConstraintInput() {
        // Builds a single-selection picker over the root object, filtered to optimization
        // constraints, with the currently stored constraint passed in as the selection.
        SelectorDescriptor.Builder builder = new SelectorDescriptor.Builder(RootObject.getInstance(this), FilterModel.OptimizationConstraintFilterModel).
                selectionType(ModelDescriptor.SelectionType.Single).
                selected(this.getOptimizationConstraint());

        return new ObjectSelectorInput(builder.build());
    }

    public void setOptimizationConstraintInput(ObjectSelectorInput input) {
        Collection<OptimizationConstraint> objects = input.getSelectedInstances();

        // Only the first selected instance is kept, and an empty selection clears the reference to
        // null.
        if (!objects.isEmpty()) {
            this.setOptimizationConstraint(objects.iterator().next());
        }
        else {
            this.setOptimizationConstraint(null);            
        }
    }

    private static final String OPTIMIZATION_CONSTRAINT_KEY = "OptimizationConstraint";

    public double getValue() {
        return getReportMonitorValue();
    }

    private class LagrangeMultiplierReportPrinter extends Report.ReportPrinter {

        private LagrangeMultiplierReportPrinter() {
            super(LagrangeMultiplierReport.this);
        }

        public void print() {
            skip();
            // Uses a width of nine with three decimals, so a value of 0.5 prints as "    0.500"
            // after the title and equals sign.
            printfln("%s = %9.3f", LagrangeMultiplierReport.this.getReportTitle(), LagrangeMultiplierReport.this.getValue());
        }
    }    
    
    protected ReportPrinter getReportPrinter() {
        return new LagrangeMultiplierReportPrinter();
    }    

    protected String getReportTitle() {
        return getPresentationName();
    }


    public Units getUnits() {
        // Units are looked up under the literal key Units rather than through a constant.
        return this.getClientServerObject("Units");
    }
}
