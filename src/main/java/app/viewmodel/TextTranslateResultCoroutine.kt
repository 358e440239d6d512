package app.viewmodel

import app.data.TranslateResultFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Call from the main thread, because transResult.value is set directly after withContext returns.
 */
suspend fun getResult(word: String, viewModel: TransViewModel) {
    val bean = withContext(Dispatchers.IO) {
        TranslateResultFetcher(word)
    }
    viewModel.transResult.value = bean
}
