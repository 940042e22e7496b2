// Stands in for the STAR-CCM+ API: an object the user can rename.
package star.base.neo;

public class NamedObject extends ClientServerObject {

    public NamedObject(ClientServerObjectKey key) {
        super(key);
    }

    public void setPresentationName(String name) {
        set("PresentationName", name);
    }
}
