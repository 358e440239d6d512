/*
 * Fetches the translation languages on the IO dispatcher, then, back on the main thread, rebuilds
 * the shared TranslateLanguages.languages list from the answer.
 */
package viewmodel

import androidx.lifecycle.viewModelScope
import app.data.LanguageFetcher
import app.scanner.tools.TranslateLanguages
import app.viewmodel.BaseViewModel
import app.viewmodel.ExceptionHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the translation server's language list into TranslateLanguages.languages (type-2 entries:
 * local name, English name, tag).
 */
class LanguageViewModel : BaseViewModel() {
    fun loadLanguages(region: String, pkgName: String) {
        // Failures from the fetch go to ExceptionHandler with this view model, and the job is
        // cancelled along with viewModelScope when the model is cleared.
        viewModelScope.launch(ExceptionHandler(CoroutineExceptionHandler, this)) {
            val response = withContext(Dispatchers.IO) { LanguageFetcher(region, pkgName).fetch() }
            val list = response.data
            // A non-zero code or an empty or null list leaves the existing languages untouched, so
            // a failed fetch never empties the list.
            if (response.code == 0 && !list.isNullOrEmpty()) {
                TranslateLanguages.languages.clear()
                for (lang in list) {
                    TranslateLanguages.addLanguage(lang.apiMultTran, lang.apiMultDef, lang.apiMultTg, TranslateLanguages.languages, 2)
                }
            }
        }
    }
}
