/*
 * Loads four history lists (created codes, scanned codes, OCR text and translated text) one after
 * another on the IO dispatcher and posts each to its own LiveData. Progress is signalled through
 * the shared state, which is set to LoadingState first and to Success only after the fourth list
 * is posted.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.data.CreateCodeHistoryLoader
import app.data.ScannerCodeHistoryLoader
import app.data.TextOcrHistoryLoader
import app.data.TextTranslateHistoryLoader
import app.viewmodel.UiState.LoadingState
import app.viewmodel.UiState.Success
import com.obsavel.qrscanner.mvvm.model.bean.CreateCodeHistoryData
import com.obsavel.qrscanner.mvvm.model.bean.ScannerCodeHistoryData
import com.obsavel.qrscanner.mvvm.model.bean.TextOcrHistoryData
import com.obsavel.qrscanner.mvvm.model.bean.TextTranslateHistoryData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CodeHistoryViewModel : BaseViewModel() {
    @JvmField val createCodeHistory = MutableLiveData<MutableList<CreateCodeHistoryData>?>()
    @JvmField val scannerCodeHistory = MutableLiveData<MutableList<ScannerCodeHistoryData>?>()
    @JvmField val textOcrHistory = MutableLiveData<MutableList<TextOcrHistoryData>?>()
    @JvmField val textTranslateHistory = MutableLiveData<MutableList<TextTranslateHistoryData>?>()

    /**
     * context may be null; it is passed unchanged to every loader.
     */
    fun getHistoryCodeData(context: Context?) {
        launch({
            state.value = LoadingState("")
            // Each withContext suspends until its loader finishes, so the loads run in sequence
            // and each LiveData updates as soon as its own list is ready rather than all at once.
            createCodeHistory.value = withContext(Dispatchers.IO) {
                CreateCodeHistoryLoader(context, null).invokeSuspend(Unit) as MutableList<CreateCodeHistoryData>?
            }
            scannerCodeHistory.value = withContext(Dispatchers.IO) {
                ScannerCodeHistoryLoader(context, null).invokeSuspend(Unit) as MutableList<ScannerCodeHistoryData>?
            }
            textOcrHistory.value = withContext(Dispatchers.IO) {
                TextOcrHistoryLoader(context, null).invokeSuspend(Unit) as MutableList<TextOcrHistoryData>?
            }
            textTranslateHistory.value = withContext(Dispatchers.IO) {
                TextTranslateHistoryLoader(context, null).invokeSuspend(Unit) as MutableList<TextTranslateHistoryData>?
            }
            // Reached only after all four history assignments.
            state.value = Success("")
        })
    }
}
