// Stands in for the STAR-CCM+ API: a value with a name shown to the user.
package star.base.neo;

public interface Localizable {

    String getPresentationName();
}
