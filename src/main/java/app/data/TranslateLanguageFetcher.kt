/*
 * Each suspend fetch creates a TranslateService from ApiClient.retrofit and passes text,
 * sourceLang, targetLang and extra, in that order, to translateLang.
 */
package app.data

import app.api.TranslateService
import app.network.ApiClient

class TranslateLanguageFetcher(
    private val text: String,
    private val sourceLang: String,
    private val targetLang: String,
    private val extra: String
) {

    suspend fun fetch() = ApiClient
        .retrofit.create(TranslateService::class.java)
        .translateLang(text, sourceLang, targetLang, extra)
}
