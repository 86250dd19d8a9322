/*
 * Builds a dependency container from component definitions. The constructor gathers the event bus,
 * the components from each registrar and the components passed in, wraps each in a LazyProvider,
 * then indexes them. Single-value components are looked up by interface through getProvider. The
 * others are grouped per interface into one set, read through getSetProvider. Required
 * dependencies are checked during indexing, so a missing one makes construction fail, and
 * initializeEagerComponents creates the eager components up front.
 */
package com.solrerio;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.components.MissingDependencyException;
import com.google.firebase.inject.Provider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public class ComponentRuntime extends ServiceLocator {
  public static final Provider<Set<Object>> emptySetProvider = EmptySetSupplier.getInstance();

  public final Map<ComponentDefinition<?>, LazyProvider<?>> componentsByKey;
  public final Map<Class<?>, LazyProvider<?>> instancesByInterface = new HashMap<>();
  public final Map<Class<?>, LazyProvider<Set<?>>> setProvidersByInterface = new HashMap<>();
  public final EventBus eventBus;

  public ComponentRuntime(Executor defaultEventExecutor,
      Iterable<ComponentSource> discoveredComponentRegistrars,
      ComponentDefinition<?>... componentsToRegister) {
    this.componentsByKey = new HashMap<>();
    eventBus = new EventBus(defaultEventExecutor);

    List<ComponentDefinition<?>> allComponents = new ArrayList<>();
    // The existing event bus instance is registered first, so components can depend on EventBus,
    // Subscriber or EventPublisher.
    allComponents.add(ComponentDefinition.of(eventBus, EventBus.class, Subscriber.class, EventPublisher.class));
    for (ComponentSource registrar : discoveredComponentRegistrars) {
      allComponents.addAll(registrar.getComponents());
    }
    Collections.addAll(allComponents, componentsToRegister);

    ComponentGraphUtils.sortComponents(allComponents);
    for (ComponentDefinition<?> component : allComponents) {
      componentsByKey.put(component, new LazyProvider<>(ComponentInstanceProvider.of(this, component)));
    }

    // Order matters here. indexComponents runs the dependency check, and that check looks only at
    // single-value providers, so set components never satisfy a required dependency.
    indexComponents();
    indexSetComponents();
  }

  /**
   * Builds a component through its factory and hands it a RestrictedLocator wrapping this runtime,
   * not the runtime itself.
   */
  public static Object instantiate(ComponentRuntime componentRuntime, ComponentDefinition component) {
    return component.getFactory().create(new RestrictedLocator(component, componentRuntime));
  }

  /**
   * Calls get on every provider and collects the results in a HashSet, so equal values collapse
   * into one. The returned set is read-only, and an empty input gives an empty set.
   */
  public static Set collectSetValues(Set<LazyProvider<?>> items) {
    Set values = new HashSet();
    for (LazyProvider<?> supplier : items) {
      values.add(supplier.get());
    }
    return Collections.unmodifiableSet(values);
  }

  public final void indexComponents() {
    for (Map.Entry<ComponentDefinition<?>, LazyProvider<?>> entry : componentsByKey.entrySet()) {
      ComponentDefinition component = entry.getKey();

      if (component.isSingleValue()) {
        // Set components are indexed separately below
        LazyProvider<?> provider = entry.getValue();
        for (Class iface : (Set<Class>) component.getProvidedInterfaces()) {
          // If two single-value components provide the same interface, the one iterated later
          // replaces the earlier entry.
          instancesByInterface.put(iface, provider);
        }
      }
    }

    checkDependencies();
  }

  /**
   * Calls get on always-eager components, and on conditionally eager ones only when the flag is
   * true. It then dispatches the events queued on the bus.
   */
  public void initializeEagerComponents(boolean processedDeferredDependency) {
    for (Map.Entry<ComponentDefinition<?>, LazyProvider<?>> entry : componentsByKey.entrySet()) {
      ComponentDefinition<?> component = entry.getKey();
      LazyProvider<?> provider = entry.getValue();
      if (component.isAlwaysEager() || (component.isConditionallyEager() && processedDeferredDependency)) {
        // Instantiate the eager component.
        provider.get();
      }
    }
    eventBus.dispatchQueuedEvents();
  }

  @Override
  public <T> Provider<T> getProvider(Class<T> anInterface) {
    Preconditions.checkNotNull(anInterface, "Null interface requested.");

    // Returns null, not an empty provider, for an interface that no single-value component
    // provides.
    return (Provider<T>) instancesByInterface.get(anInterface);
  }

  public final void indexSetComponents() {
    // Groups providers by interface first, then wraps each group in a single LazyProvider over
    // SetValuesProvider.
    Map<Class<?>, Set<LazyProvider<?>>> intermediate = new HashMap<>();

    for (Map.Entry<ComponentDefinition<?>, LazyProvider<?>> entry : componentsByKey.entrySet()) {
      ComponentDefinition component = entry.getKey();
      if (component.isSingleValue()) continue;

      LazyProvider<?> provider = entry.getValue();

      for (Class iface : (Set<Class>) component.getProvidedInterfaces()) {
        if (!intermediate.containsKey(iface)) {
          intermediate.put(iface, new HashSet());
        }
        intermediate.get(iface).add(provider);
      }
    }

    for (Map.Entry<Class<?>, Set<LazyProvider<?>>> entry : intermediate.entrySet()) {
      setProvidersByInterface.put(entry.getKey(),
          new LazyProvider<>(SetValuesProvider.of(entry.getValue())));
    }
  }

  @Override
  public <T> Provider<Set<T>> getSetProvider(Class<T> anInterface) {
    LazyProvider<Set<?>> provider = setProvidersByInterface.get(anInterface);
    if (provider != null) {
      return (Provider) provider;
    }
    // Interfaces with no set components share the empty-set provider instead of returning null.
    return (Provider) emptySetProvider;
  }

  public final void checkDependencies() {
    for (ComponentDefinition<?> component : componentsByKey.keySet()) {
      for (ComponentDependency dependency : component.getDependencies()) {
        // Optional dependencies are skipped. A required one whose interface has no single-value
        // provider aborts construction with MissingDependencyException.
        if (dependency.isRequired() && !instancesByInterface.containsKey(dependency.getInterface())) {
          throw new MissingDependencyException(String.format("Unsatisfied dependency for component %s: %s", component, dependency.getInterface()));
        }
      }
    }
  }
}
