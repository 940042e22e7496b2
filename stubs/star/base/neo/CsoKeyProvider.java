// Stands in for the STAR-CCM+ API: an object that gives a selector its context.
package star.base.neo;

public interface CsoKeyProvider {
}
