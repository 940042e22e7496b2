// Stands in for the STAR-CCM+ API: the choice shown in an enumerated option's property.
package star.common;

public class EnumeratedOptionInput<E extends Enum<E>> {

    private final E selected;

    public EnumeratedOptionInput(E selected) {
        this.selected = selected;
    }

    public E getSelected() {
        return selected;
    }
}
