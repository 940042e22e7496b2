// Stands in for the STAR-CCM+ API: an object that can be selected in the simulation.
package star.common;

public interface Selectable {

    /** The notice sent to the simulation's selected observable when an object is selected. */
    public static class SelectedNotifier {

        private final Selectable selected;

        public SelectedNotifier(Selectable selected) {
            this.selected = selected;
        }

        public Selectable getSelected() {
            return selected;
        }
    }
}
