// Stands in for the STAR-CCM+ API: the objects an object selector starts with.
package star.coremodule.objectselector;

import java.util.Collection;
import java.util.List;
import java.util.Vector;

import star.base.neo.ClientServerObject;
import star.base.neo.CsoKeyProvider;
import star.common.FilterModel;
import star.common.RootObject;

public class SelectorDescriptor {

    /** Builds the descriptor of a selector over the objects of a simulation that a filter lets through. */
    public static class Builder {

        private final Vector<Object> selected = new Vector<>();
        private boolean single;

        public Builder(RootObject root, FilterModel filter) {
        }

        public Builder selectionType(ModelDescriptor.SelectionType type) {
            single = type == ModelDescriptor.SelectionType.Single;
            return this;
        }

        public Builder selected(ClientServerObject object) {
            return selected(object == null ? List.of() : List.of(object));
        }

        public Builder selected(Collection<?> objects) {
            selected.addAll(objects);
            return this;
        }

        public Builder context(CsoKeyProvider[] context) {
            return this;
        }

        public SelectorDescriptor build() {
            return new SelectorDescriptor(single && selected.size() > 1 ? selected.subList(0, 1) : selected);
        }
    }

    private final List<Object> selected;

    private SelectorDescriptor(List<Object> selected) {
        this.selected = selected;
    }

    List<Object> getSelected() {
        return selected;
    }
}
