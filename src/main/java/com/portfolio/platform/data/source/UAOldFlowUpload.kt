/*
 * Wraps the repository's old-flow save in one argument-free suspend call.
 */
package com.portfolio.platform.data.source

class UAOldFlowUpload(private val repository: ThirdPartyRepository) {
    suspend fun upload(): Any? = repository.saveToUAOldFlow()
}
