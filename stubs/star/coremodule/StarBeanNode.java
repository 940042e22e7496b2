// Stands in for the STAR-CCM+ API: the simulation-tree node of a bean, whose children follow the bean's.
package star.coremodule;

import java.util.List;

import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;

import star.base.neo.ClientServerObject;
import star.common.ui.SimulationView;

public class StarBeanNode extends AbstractNode {

    /** How a node shows the children of one of its properties. */
    public static class ChildrenFoldingPolicy {

        public ChildrenFoldingPolicy(boolean fold, String property) {
        }
    }

    /** The nodes of a bean's children, made again whenever the bean tells of a change. */
    public static class ChildrenNodes extends Children.Keys<Object> {

        private final ClientServerObject source;

        ChildrenNodes(ClientServerObject source) {
            this.source = source;
            showChildren();
            source.getChangedObservable().addObserver((observable, argument) -> showChildren());
        }

        private void showChildren() {
            setKeys(source.isEmpty() ? List.of() : source.getChildren());
        }

        @Override
        protected Node[] createNodes(Object bean) {
            return new Node[] {nodeOf((ClientServerObject) bean)};
        }

        /** @return the node shown for the bean, once the children are up to date */
        public Node getNode(Object bean) {
            showChildren();
            for (Node node : getNodes()) {
                if (((StarBeanNode) node).getBean() == bean) {
                    return node;
                }
            }
            return null;
        }
    }

    /** @return the module's node for the bean, found as ui.{Class}Node beside its class or a superclass, else a plain node */
    public static Node nodeOf(ClientServerObject bean) {
        for (Class<?> type = bean.getClass(); type != ClientServerObject.class; type = type.getSuperclass()) {
            try {
                return (Node) Class.forName(type.getPackageName() + ".ui." + type.getSimpleName() + "Node")
                                   .getConstructor(type).newInstance(bean);
            } catch (ClassNotFoundException | NoSuchMethodException e) {
                // no node made for this class: try its superclass
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return new StarBeanNode(bean, bean);
    }

    private final ClientServerObject bean;

    /** A node for the bean, with the children of source. */
    public StarBeanNode(ClientServerObject bean, ClientServerObject source) {
        super(new ChildrenNodes(source));
        this.bean = bean;
        super.setName(bean.getPresentationName());
        bean.addPropertyChangeListener(event -> firePropertyChange(event.getPropertyName(), null, null));
    }

    @Override
    public String getDisplayName() {
        return bean.getPresentationName();
    }

    public ClientServerObject getBean() {
        return bean;
    }

    public ChildrenNodes getChildrenNodes() {
        return (ChildrenNodes) getChildren();
    }

    public ChildrenFoldingPolicy getChildrenFoldingPolicy() {
        return null;
    }

    public boolean autoExpand() {
        return false;
    }

    protected boolean canPaste(ClientServerObject object) {
        return object.getClass() == bean.getClass();
    }

    protected SimulationView getSimulationView() {
        return bean.getSimulation().getSimulationView();
    }
}
