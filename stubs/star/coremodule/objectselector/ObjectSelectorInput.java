// Stands in for the STAR-CCM+ API: the objects chosen in an object selector.
package star.coremodule.objectselector;

import java.util.Collection;
import java.util.Vector;

public class ObjectSelectorInput {

    private final SelectorDescriptor descriptor;

    public ObjectSelectorInput(SelectorDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    @SuppressWarnings("unchecked")
    public <T> Collection<T> getSelectedInstances() {
        return new Vector<>((Collection<T>) descriptor.getSelected());
    }
}
