/*
 * Each suspend fetch creates a TranslateService from ApiClient.retrofit and calls language with
 * sourceCode and displayLocale.
 */
package app.data

import app.api.TranslateService
import app.network.ApiClient

class LanguageFetcher(
    private val sourceCode: String,
    private val displayLocale: String
) {

    suspend fun fetch() = ApiClient
        .retrofit.create(TranslateService::class.java)
        .language(sourceCode, displayLocale)
}
