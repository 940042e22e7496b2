// Stands in for the STAR-CCM+ API: what an object selector lets the user pick.
package star.coremodule.objectselector;

public interface ModelDescriptor {

    enum SelectionType {
        Single
    }
}
