/*
 * Reports the optimization solver's current iteration as a monitor value. A nested printer writes
 * it as the title followed by the number, and the report declares that it does not allow multiple
 * instances.
 */
package star.topologyoptimization;

import star.base.neo.ClientServerObjectKey;
import star.base.report.Report;
import star.common.Units;
import star.locale.annotation.StarBean;

@StarBean(display = "Optimization Iteration",
          hint = "Current iteration number for optimization solver")
public class OptimizationIterationReport extends Report {
    public OptimizationIterationReport(ClientServerObjectKey key) {
        super(key);
    }

    public double getValue() {
        return getReportMonitorValue();
    }

    private class OptimizationIterationReportPrinter extends Report.ReportPrinter {

        private OptimizationIterationReportPrinter() {
            super(OptimizationIterationReport.this);
        }

        public void print() {
            skip();
            // The iteration is formatted as a double, so iteration 12 prints as "   12.000" in a
            // width of nine.
            printfln("%s = %9.3f", OptimizationIterationReport.this.getReportTitle(), OptimizationIterationReport.this.getValue());
        }
    }

    protected ReportPrinter getReportPrinter() {
        return new OptimizationIterationReportPrinter();
    }

    protected String getReportTitle() {
        return getPresentationName();
    }


    public Units getUnits() {
        return this.getClientServerObject("Units");
    }

    /**
     * Unlike LagrangeMultiplierReport, which does not override this, this report declares itself
     * single-instance.
     */
    public boolean allowsMultipleInstances() {
        return false;
    }

}
