/*
 * Pairs a maximum log count with the IFinishCallback for file debug output.
 */
package com.evlaria.frameworks.buttonservice.log

data class FileDebugOption(
    val maximumLog: Int,
    val callback: IFinishCallback
)
