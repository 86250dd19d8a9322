/*
 * Fetches every category from ApiServiceV2 inside handleRequest and reshapes the wrapped response
 * into a RepoResult holding a plain list, passing failures on with their code, server error and
 * throwable.
 */
package com.portfolio.platform.data.source.remote

import com.solrerio.Failure
import com.solrerio.RepoResult
import com.solrerio.SuccessResource
import com.portfolio.platform.data.model.Category
import com.portfolio.platform.response.handleRequest

class CategoryRemoteDataSource(val mApiServiceV2: ApiServiceV2) {
    suspend fun getAllCategory(): RepoResult<List<Category>> {
        val repoResponse = handleRequest {
            mApiServiceV2.getCategories()
        }
        return when (repoResponse) {
            is SuccessResource -> {
                val categories = ArrayList<Category>()
                // A missing body or item list still yields a success, with an empty list rather
                // than a failure.
                repoResponse.data?._items?.let { categories.addAll(it) }
                SuccessResource(categories)
            }
            is Failure -> Failure(repoResponse.code, repoResponse.serverError, repoResponse.throwable)
        }
    }
}
