// Stands in for the STAR-CCM+ API: a value that can be written into a macro line.
package star.base.neo;

import java.util.List;

public interface NeoJournableArgument {

    /** @return this value as macro source */
    String asJournal(List<String> journal);
}
