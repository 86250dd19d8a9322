/*
 * Wraps Java classes and Kotlin function and property references in the kotlin.jvm.internal
 * reflection types. It also renders a lambda as the text of its class's first generic interface.
 * No method caches anything; each call builds a new wrapper or returns its argument.
 */
package com.solrerio

import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.PackageReference
import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty1

class ReflectionFactory {
    fun createKotlinClass(jClass: Class<*>): KClass<*> {
        return ClassReference(jClass)
    }

    /**
     * FunctionReference already implements KFunction, so the argument is returned unchanged;
     * property1 does the same for KProperty1.
     */
    fun function(reference: FunctionReference): KFunction<*> {
        return reference
    }

    fun property1(reference: PropertyReference1): KProperty1<*, *> {
        return reference
    }


    fun createKDeclarationContainer(jClass: Class<*>, moduleName: String): KDeclarationContainer {
        return PackageReference(jClass, moduleName)
    }

    /**
     * The signature comes from the runtime class's first generic interface, and the call throws if
     * the class implements none. For example, "kotlin.jvm.functions.Function1<java.lang.Integer,
     * java.lang.String>" becomes "Function1<java.lang.Integer, java.lang.String>".
     */
    fun renderLambdaToString(f: FunctionBase<*>): String {
        val signature = f::class.java.genericInterfaces[0].toString()
        // Drops the "kotlin.jvm.functions." prefix (21 characters) when present
        return if (signature.startsWith("kotlin.jvm.functions.")) signature.substring(21) else signature
    }

    /**
     * The cast selects the FunctionBase overload, so this method does not call itself.
     */
    fun renderLambdaToString(lambda: Lambda<*>): String {
        return renderLambdaToString(lambda as FunctionBase<*>)
    }
}
