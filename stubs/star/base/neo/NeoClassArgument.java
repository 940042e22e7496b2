// Stands in for the STAR-CCM+ API: a class written into a macro line.
package star.base.neo;

import java.util.List;

public class NeoClassArgument implements NeoJournableArgument {

    private final Class<?> type;

    public NeoClassArgument(Class<?> type) {
        this.type = type;
    }

    @Override
    public String asJournal(List<String> journal) {
        return type.getSimpleName() + ".class";
    }
}
