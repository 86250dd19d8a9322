package com.solrerio

/** kotlin.collections' hashMapOf under a short name. */
object pp4 {
    @JvmStatic
    fun <K, V> a(vararg pairs: Pair<K, V>): HashMap<K, V> = hashMapOf(*pairs)
}
