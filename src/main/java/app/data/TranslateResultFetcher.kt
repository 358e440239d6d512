/*
 * Each suspend fetch creates a TranslateService from ApiClient.retrofit and calls translate with
 * the stored text.
 */
package app.data

import app.api.TranslateService
import app.network.ApiClient

class TranslateResultFetcher(
    private val text: String
) {

    suspend fun fetch() = ApiClient
        .retrofit.create(TranslateService::class.java)
        .translate(text)
}
