/*
 * Each suspend fetch creates a TranslateService from ApiClient.retrofit and calls uuid with no
 * arguments.
 */
package app.data

import app.api.TranslateService
import app.network.ApiClient

class UuidFetcher {

    suspend fun fetch() = ApiClient
        .retrofit.create(TranslateService::class.java)
        .uuid()
}
