// Stands in for the STAR-CCM+ API: the key the server hands to a new object's constructor.
package star.base.neo;

import star.common.RootObject;

public class ClientServerObjectKey {

    final RootObject root;
    final ClientServerObject parent;
    final String symbol;
    final String name;
    ClientServerObject object;

    /** A key for an object under parent in the simulation root, with its journal symbol and first name. */
    public ClientServerObjectKey(RootObject root, ClientServerObject parent, String symbol, String name) {
        this.root = root;
        this.parent = parent;
        this.symbol = symbol;
        this.name = name;
    }

    /** @return the object made from this key */
    public ClientServerObject getObject() {
        return object;
    }
}
