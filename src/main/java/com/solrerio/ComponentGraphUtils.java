/*
 * Checks a list of component definitions for dependency cycles. buildGraph turns each definition
 * into a node, indexes nodes by the interfaces they provide, and links them through
 * direct-injection dependencies in both directions. sortComponents then repeatedly removes nodes
 * that nothing depends on, in the manner of Kahn's algorithm, and counts them. If the count falls
 * short of the list size, it throws DependencyCycleException. The removal empties the nodes'
 * dependents sets, so a graph from buildGraph serves one pass only.
 */
package com.solrerio;

import com.google.firebase.components.DependencyCycleException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Provides utility to sort Components by their dependency.
 *
 */
public class ComponentGraphUtils {

    /**
     * A HashSet is used here, so the order in which roots are later taken is unspecified, and the
     * count reached does not depend on it.
     */
    public static Set<ComponentNode> getRootNodes(Set<ComponentNode> allComponentNodes) {
        Set<ComponentNode> rootNodes = new HashSet();
        for (ComponentNode node : allComponentNodes) {
            if (node.hasNoDependents()) {
                rootNodes.add(node);
            }
        }
        return rootNodes;
    }

    /**
     * Example: if A depends on B and B depends on C, the only root is A. Removing A frees B,
     * removing B frees C, the counter reaches 3, and the method returns.
     */
    public static void sortComponents(List<ComponentDefinition<?>> components) {
        int count;
        Set<ComponentNode> allComponentNodes = buildGraph(components);
        Set<ComponentNode> rootNodes = getRootNodes(allComponentNodes);
        int counter = 0;
        while (!rootNodes.isEmpty()) {
            ComponentNode rootNode = (ComponentNode) rootNodes.iterator().next();
            rootNodes.remove(rootNode);
            count = counter + 1;
            Iterator<ComponentNode> dependencies = rootNode.getDependencies().iterator();
            while (true) {
                if (!dependencies.hasNext()) {
                    break;
                }
                ComponentNode dependency = dependencies.next();
                // Detaching the processed node is what lets a provider become a root once its last
                // consumer has been handled.
                dependency.removeDependent(rootNode);
                if (dependency.hasNoDependents()) {
                    rootNodes.add(dependency);
                }
            }
            counter = count;
        }
        // Example of failure: A and B depend on each other, so neither ever lacks dependents, no
        // root exists, the counter stays 0 and the exception follows.
        if (counter == components.size()) {
            return;
        }
        List cycleComponents = new ArrayList<>();
        for (ComponentNode node : allComponentNodes) {
            // Only nodes that still have both dependents and dependencies are reported. Nodes that
            // merely hang off a cycle at one end are left out.
            if (!(node.hasNoDependents() || node.hasNoDependencies())) {
                cycleComponents.add(node.getComponent());
            }
        }
        throw new DependencyCycleException(cycleComponents);
    }

    /**
     * Takes a list of components and converts them to a graph with {@link ComponentNode}.
     *
     * @param components list of {@link ComponentDefinition} to convert to graph.
     * @return set of all {@link ComponentNode}s of the graph.
     */
    public static Set<ComponentNode> buildGraph(List<ComponentDefinition<?>> components) {
        // Maps each (interface, flag) key to the set of nodes that provide it.
        Map<ComponentKey, Set<ComponentNode>> map = new HashMap(components.size());
        for (ComponentDefinition<?> component : components) {
            ComponentNode componentNode = new ComponentNode(component);
            for (Class<?> anInterface : (Set<Class<?>>) component.getProvidedInterfaces()) {
                // The key's flag is the negation of isValue, so value components and other
                // components providing the same interface get separate keys.
                ComponentKey key = new ComponentKey(anInterface, !component.isValue());
                if (!map.containsKey(key)) {
                    map.put(key, new HashSet());
                }
                Set<ComponentNode> componentSet = (Set) map.get(key);
                // The first provider of a key is always accepted. Further providers are accepted
                // only when the key's flag is set; otherwise an IllegalArgumentException names the
                // interface.
                if (componentSet.isEmpty() || ComponentKey.isDirectKey(key)) {
                    componentSet.add(componentNode);
                } else {
                    throw new IllegalArgumentException(String.format("Multiple components provide %s.", anInterface));
                }
            }
        }
        // Edges are added in a second pass, after every provider is registered, so a dependency
        // resolves whatever its position in the list.
        for (Set<ComponentNode> nodes : map.values()) {
            for (ComponentNode currentNode : nodes) {
                for (ComponentDependency dependency : currentNode.getComponent().getDependencies()) {
                    if (dependency.isDirectInjection()) {
                        // The lookup flag comes from isSet. A dependency with no registered
                        // provider yields null and adds no edge, without an error here.
                        Set<ComponentNode> dependencyNodes = map.get(new ComponentKey(dependency.getInterface(), dependency.isSet()));
                        if (dependencyNodes != null) {
                            for (ComponentNode node : dependencyNodes) {
                                currentNode.addDependency(node);
                                node.addDependent(currentNode);
                            }
                        }
                    }
                }
            }
        }
        // A node providing several interfaces sits in several sets. The HashSet merges these
        // entries, because ComponentNode keeps Object identity equality.
        Set<ComponentNode> allComponentNodes = new HashSet<>();
        for (Set<ComponentNode> componentSet : map.values()) {
            allComponentNodes.addAll(componentSet);
        }
        return allComponentNodes;
    }

    /**
     * Internal class for graph analysis; composition of a {@link Class} and a {@link Boolean} flag.
     * Several components may provide a key whose flag is set.
     */
    public static class ComponentKey {
        public final Class<?> type;
        public final boolean direct;

        public ComponentKey(Class<?> type2, boolean direct2) {
            this.type = type2;
            this.direct = direct2;
        }

        public static boolean isDirectKey(ComponentKey collectionDependencyKey) {
            return collectionDependencyKey.direct;
        }

        @Override
        public boolean equals(Object other) {
            return (other instanceof ComponentKey) && ((ComponentKey) other).type.equals(this.type) && ((ComponentKey) other).direct == this.direct;
        }

        @Override
        public int hashCode() {
            // The hash combines both fields, consistent with equals, so two keys for the same
            // class that differ only in the flag land in different entries.
            return ((this.type.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(this.direct).hashCode();
        }
    }

    /**
     * This is a mutable graph vertex. Here dependencies holds the nodes it needs and dependents
     * holds the nodes that need it.
     */
    public static class ComponentNode {
        public final ComponentDefinition<?> component;
        public final Set<ComponentNode> dependencies = new HashSet();
        public final Set<ComponentNode> dependents = new HashSet();

        public ComponentNode(ComponentDefinition<?> component2) {
            this.component = component2;
        }

        public ComponentDefinition<?> getComponent() {
            return this.component;
        }

        public void addDependency(ComponentNode node) {
            this.dependencies.add(node);
        }

        public Set<ComponentNode> getDependencies() {
            return this.dependencies;
        }

        public void addDependent(ComponentNode node) {
            this.dependents.add(node);
        }

        public void removeDependent(ComponentNode node) {
            this.dependents.remove(node);
        }

        public boolean hasNoDependencies() {
            return this.dependencies.isEmpty();
        }

        public boolean hasNoDependents() {
            return this.dependents.isEmpty();
        }
    }
}
