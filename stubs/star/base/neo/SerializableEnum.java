// Stands in for the STAR-CCM+ API: an enumeration sent to the server by its value.
package star.base.neo;

public interface SerializableEnum {

    int getValue();
}
