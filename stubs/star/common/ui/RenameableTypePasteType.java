// Stands in for the STAR-CCM+ API: pasting a copied object on a manager node makes a new object of its kind.
package star.common.ui;

import java.awt.datatransfer.Transferable;

import org.openide.nodes.Node;
import org.openide.util.datatransfer.PasteType;

import star.base.neo.ClientServerObject;

public abstract class RenameableTypePasteType<T extends ClientServerObject> extends PasteType {

    private final T source;
    private final String name;

    public RenameableTypePasteType(Node node, T source, String name) {
        this.source = source;
        this.name = name;
    }

    protected abstract T createNew();

    public T getCopySource() {
        return source;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Transferable paste() {
        createNew();
        return null;
    }
}
