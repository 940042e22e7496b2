// Stands in for the STAR-CCM+ API: a report, whose value the server computes and which prints itself.
package star.base.report;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.NamedObject;

public abstract class Report extends NamedObject {

    /** Writes a report to the output. */
    public abstract static class ReportPrinter {

        public ReportPrinter(Report report) {
        }

        public abstract void print();

        protected void skip() {
            System.out.println();
        }

        protected void printfln(String format, Object... arguments) {
            System.out.println(String.format(format, arguments));
        }
    }

    public Report(ClientServerObjectKey key) {
        super(key);
    }

    /** @return the report's value as the server computes it */
    public double getReportMonitorValue() {
        return getSimulation().getReportMonitorValue(this);
    }

    protected abstract ReportPrinter getReportPrinter();

    /** Prints the report, as its Print action does. */
    public void printReport() {
        getReportPrinter().print();
    }
}
