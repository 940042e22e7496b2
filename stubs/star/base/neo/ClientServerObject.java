// Stands in for the STAR-CCM+ API: an object the client shares with the simulation server.
package star.base.neo;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Vector;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import star.common.RootObject;

public class ClientServerObject implements NeoJournableArgument, CsoKeyProvider {

    /** An observable that tells its observers each time it is notified. */
    public static class Notifier extends Observable {
        @Override
        public void notifyObservers(Object arg) {
            setChanged();
            super.notifyObservers(arg);
        }
    }

    private final ClientServerObjectKey key;
    /**
     * Property values are kept only in this local map, while the real STAR-CCM+ object reads and
     * writes its state through the simulation server; a property never set reads as null, 0, 0.0
     * or false through the getters below.
     */
    private final Map<String, Object> properties = new HashMap<>();
    private final Observable changed = new Notifier();
    private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);

    public ClientServerObject(ClientServerObjectKey key) {
        this.key = key;
        key.object = this;
    }

    public ClientServerObjectKey getKey() {
        return key;
    }

    public ClientServerObject getParent() {
        return key.parent;
    }

    public RootObject getSimulation() {
        return key.root;
    }

    public String getPresentationName() {
        return (String) properties.getOrDefault("PresentationName", key.name);
    }

    @Override
    public String toString() {
        return getPresentationName();
    }

    @SuppressWarnings("unchecked")
    protected <T> T get(String property) {
        return (T) properties.get(property);
    }

    /** Sets a property and records it in the journal. */
    public void set(String property, Object value) {
        setSilently(property, value);
        journal(asJournalSymbol() + ".set" + property + "(" + journalValue(value) + ");");
    }

    /** Sets a property without recording it. */
    public void setSilently(String property, Object value) {
        properties.put(property, value);
    }

    public int getInt(String property) {
        return ((Number) properties.getOrDefault(property, 0)).intValue();
    }

    public double getDouble(String property) {
        return ((Number) properties.getOrDefault(property, 0.0)).doubleValue();
    }

    public boolean getBoolean(String property) {
        return Boolean.TRUE.equals(get(property));
    }

    public <E extends Enum<E>> E getEnum(String property, Class<E> type) {
        return type.cast(get(property));
    }

    public <T extends ClientServerObject> T getClientServerObject(String property) {
        return get(property);
    }

    @SuppressWarnings("unchecked")
    public <T> Vector<T> getObjectVector(String property) {
        return (Vector<T>) properties.computeIfAbsent(property, p -> new Vector<>());
    }

    public void setObjectVector(String property, Vector<?> objects) {
        set(property, objects);
    }

    /** @return the objects shown under this one in the simulation tree */
    public Collection<Object> getChildren() {
        return new Vector<>();
    }

    public boolean isEmpty() {
        return getChildren().isEmpty();
    }

    public Observable getChangedObservable() {
        return changed;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        listeners.addPropertyChangeListener(listener);
    }

    protected void firePropertyChange(String property) {
        listeners.firePropertyChange(property, null, get(property));
    }

    /** Records the change as a call of set{property}(arguments) and tells the listeners. */
    protected void firePropertyChange(String property, NeoJournableArgument... arguments) {
        journal(asJournalSymbol() + ".set" + property + "(" + journalValues((Object[]) arguments) + ");");
        firePropertyChange(property);
    }

    /** Asks the server to run a command. */
    public NeoProperty execute(String command, NeoProperty arguments) {
        return getSimulation().serve(command, arguments);
    }

    protected Object getObjectRegistry() {
        return getSimulation();
    }

    /** @return the journal this object's changes are recorded in */
    public List<String> getJournal() {
        return getSimulation().getJournalLines();
    }

    public String asJournalSymbol() {
        return getParent() == null ? key.symbol : getParent().journalChild(this);
    }

    /** @return the macro expression that reaches the child from this object */
    public String journalChild(ClientServerObject child) {
        return child.key.symbol;
    }

    @Override
    public String asJournal(List<String> journal) {
        return asJournalSymbol();
    }

    protected void methodToJournal(String method, NeoJournableArgument... arguments) {
        journal(asJournalSymbol() + "." + method + "(" + journalValues((Object[]) arguments) + ");");
    }

    protected void methodToJournal(String method, ClientServerObject result, Class<?> type, NeoJournableArgument... arguments) {
        journal(type.getSimpleName() + " " + result.asJournalSymbol() + " = "
                + asJournalSymbol() + "." + method + "(" + journalValues((Object[]) arguments) + ");");
    }

    private void journal(String line) {
        getJournal().add(line);
    }

    private String journalValue(Object value) {
        if (value instanceof NeoJournableArgument) {
            return ((NeoJournableArgument) value).asJournal(getJournal());
        } else if (value instanceof Enum) {
            Class<?> type = ((Enum<?>) value).getDeclaringClass();
            return type.getCanonicalName().substring(type.getPackageName().length() + 1) + "." + ((Enum<?>) value).name();
        } else if (value instanceof String) {
            return "\"" + value + "\"";
        } else if (value instanceof Collection) {
            return "Arrays.asList(" + journalValues(((Collection<?>) value).toArray()) + ")";
        }
        return String.valueOf(value);
    }

    private String journalValues(Object... values) {
        return Stream.of(values).map(this::journalValue).collect(Collectors.joining(", "));
    }
}
