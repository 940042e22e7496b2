// Stands in for the STAR-CCM+ API: a manager that creates and removes objects of one kind.
package star.common;

import java.util.Collection;
import java.util.Vector;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoClassArgument;

public class SpecificCreatorManager<T extends ClientServerObject> extends ClientServerObject {

    public SpecificCreatorManager(ClientServerObjectKey key, Class<T> type) {
        super(key);
    }

    public Collection<T> getObjects() {
        return getObjectVector("Objects");
    }

    @Override
    public Collection<Object> getChildren() {
        return new Vector<>(getObjects());
    }

    public <C extends T> C createObject(Class<C> type) {
        C created = getSimulation().create(type, this);
        methodToJournal("createObject", created, type, new NeoClassArgument(type));
        return created;
    }

    public void remove(T object) {
        methodToJournal("remove", object);
        getSimulation().remove(object);
    }
}
