/*
 * Registry that maps a containing message object plus a field number to extension info, with a
 * shared empty registry and lazily created global and full registries. Both lazy getters use
 * double-checked locking on the class lock, and the volatile fields let other threads see a
 * registry once it is published.
 */
package com.solrerio;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ExtensionRegistryLite {
    public static volatile ExtensionRegistryLite fullInstance = null;
    public static volatile ExtensionRegistryLite globalInstance = null;
    public static final ExtensionRegistryLite emptyInstance;
    public final Map<ObjectIntKey, GeneratedMessageLite.ExtensionInfo<?, ?>> extensionsByKey;

    static {
        // Probes for the full runtime's Extension class before the empty registry is built.
        getExtensionClass();
        emptyInstance = new ExtensionRegistryLite(true);
    }

    /**
     * Key matched by object identity rather than equals, so two equal but distinct containing
     * objects give different keys.
     */
    public static final class ObjectIntKey {
        public final Object object;
        public final int number;

        public ObjectIntKey(Object obj, int i) {
            this.object = obj;
            this.number = i;
        }

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            if (!(obj instanceof ObjectIntKey)) {
                return false;
            }
            ObjectIntKey objectIntKey = (ObjectIntKey) obj;
            return this.object == objectIntKey.object && this.number == objectIntKey.number;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            // Identity hash scaled by a constant plus the number, which keeps it consistent with
            // the identity-based equals.
            return this.number + (System.identityHashCode(this.object) * 65535);
        }
    }

    /**
     * The flag is ignored; the registry gets an immutable empty map, so every lookup on it returns
     * null.
     */
    public ExtensionRegistryLite(boolean z) {
        this.extensionsByKey = Collections.emptyMap();
    }

    public ExtensionRegistryLite() {
        this.extensionsByKey = new HashMap();
    }

    /**
     * The global registry set here is the shared empty one, so it finds no extensions.
     */
    public static ExtensionRegistryLite getGlobalInstance() {
        // Reads the volatile field once into a local, so the fast path does a single volatile
        // read.
        ExtensionRegistryLite extensionRegistryLite = globalInstance;
        if (extensionRegistryLite == null) {
            synchronized (ExtensionRegistryLite.class) {
                extensionRegistryLite = globalInstance;
                if (extensionRegistryLite == null) {
                    extensionRegistryLite = emptyInstance;
                    globalInstance = extensionRegistryLite;
                }
            }
        }
        return extensionRegistryLite;
    }

    public static ExtensionRegistryLite getFullInstance() {
        ExtensionRegistryLite extensionRegistryLite = fullInstance;
        if (extensionRegistryLite == null) {
            Class<ExtensionRegistryLite> cls = ExtensionRegistryLite.class;
            synchronized (cls) {
                extensionRegistryLite = fullInstance;
                if (extensionRegistryLite == null) {
                    // Built at most once under the class lock; later callers reuse the stored
                    // registry.
                    extensionRegistryLite = ExtensionRegistryFactory.a(cls);
                    fullInstance = extensionRegistryLite;
                }
            }
        }
        return extensionRegistryLite;
    }

    /**
     * Returns null instead of throwing when that class is not on the classpath.
     */
    public static Class<?> getExtensionClass() {
        try {
            return Class.forName("com.google.protobuf.Extension");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Returns null when nothing is registered for this exact object and number.
     */
    public final <ContainingType extends MessageLite> GeneratedMessageLite.ExtensionInfo<ContainingType, ?> findLiteExtensionByNumber(ContainingType containingtype, int i) {
        return (GeneratedMessageLite.ExtensionInfo<ContainingType, ?>) this.extensionsByKey.get(new ObjectIntKey(containingtype, i));
    }
}
