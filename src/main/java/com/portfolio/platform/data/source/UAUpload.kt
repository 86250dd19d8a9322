/*
 * Exposes the repository's saveToUA call as a single argument-free suspend upload.
 */
package com.portfolio.platform.data.source

class UAUpload(private val repository: ThirdPartyRepository) {
    suspend fun upload(): Any? = repository.saveToUA()
}
