// Stands in for the STAR-CCM+ API: the named arguments and answers of a server command.
package star.base.neo;

import java.util.HashMap;

public class NeoProperty extends HashMap<String, Object> {

    public ClientServerObjectKey getObjectKey(String name, Object registry) {
        return (ClientServerObjectKey) get(name);
    }
}
