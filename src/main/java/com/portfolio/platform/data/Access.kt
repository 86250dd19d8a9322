package com.portfolio.platform.data

/**
 * The keys of the outside services that SoLibraryLoader reads from the app's native library
 * (b and c: the fitness partner's client id and secret, f: the social login key, n: the maps
 * key).
 */
data class Access(val b: String?, val c: String?, val f: String?, val n: String?)
