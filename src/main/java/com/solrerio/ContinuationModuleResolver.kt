/*
 * Finds the Java module name of a continuation's class through reflection, so the code also runs
 * where java.lang.Module is missing. On first use, getModuleName has loadMethods look up three
 * Method handles and keep them in cachedMethods. If the lookup fails, the EMPTY_METHODS sentinel
 * is kept instead, and every later call returns null.
 */
package com.solrerio

import java.lang.reflect.Method

object ContinuationModuleResolver {

    /**
     * getModuleName compares against this by reference, since ReflectionMethods defines no equals.
     */
    private val EMPTY_METHODS = ReflectionMethods(null, null, null)

    /**
     * Null means no lookup has been tried yet.
     */
    private var cachedMethods: ReflectionMethods? = null

    class ReflectionMethods(
        val getModuleMethod: Method?,
        val getDescriptorMethod: Method?,
        val nameMethod: Method?,
    )

    // Looks up the module reflection methods once; falls back to an empty set when they are unavailable
    private fun loadMethods(impl: BaseContinuationImpl): ReflectionMethods {
        return try {
            // Both classes come from the continuation's class loader. If either is missing, the
            // exception leads to the fallback.
            val moduleClass = impl.javaClass.classLoader.loadClass("java.lang.Module")
            val descriptorClass = impl.javaClass.classLoader.loadClass("java.lang.module.ModuleDescriptor")
            val result = ReflectionMethods(
                Class::class.java.getDeclaredMethod("getModule"),
                moduleClass.getDeclaredMethod("getDescriptor"),
                descriptorClass.getDeclaredMethod("name"),
            )
            cachedMethods = result
            result
        } catch (e: Exception) {
            // Caching the sentinel keeps a failed lookup from being repeated on later calls.
            EMPTY_METHODS.also { cachedMethods = it }
        }
    }

    fun getModuleName(continuation: BaseContinuationImpl): String? {
        var methods = cachedMethods
        if (methods == null) {
            methods = loadMethods(continuation)
        }
        if (methods == EMPTY_METHODS) {
            return null
        }
        val getModuleMethod = methods.getModuleMethod ?: return null
        // The chain is getModule on the class, then getDescriptor, then name. A null at any step
        // ends with null.
        val module = getModuleMethod.invoke(continuation.javaClass) ?: return null
        val getDescriptorMethod = methods.getDescriptorMethod ?: return null
        val descriptor = getDescriptorMethod.invoke(module) ?: return null
        val nameMethod = methods.nameMethod ?: return null
        return nameMethod.invoke(descriptor) as? String
    }

}
