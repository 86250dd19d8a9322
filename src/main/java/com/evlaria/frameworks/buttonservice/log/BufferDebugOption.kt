/*
 * Holds only the IFinishCallback supplied with buffer debug output.
 */
package com.evlaria.frameworks.buttonservice.log

data class BufferDebugOption(
    val callback: IFinishCallback
)
