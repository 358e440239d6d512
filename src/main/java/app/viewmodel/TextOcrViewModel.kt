/*
 * Runs text recognition on a bitmap off the main thread and publishes the recognized string in
 * ocrResult, bracketing the work with LoadingState and Success on the shared state.
 */
package app.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.OcrFetcher
import app.viewmodel.UiState.LoadingState
import app.viewmodel.UiState.Success
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TextOcrViewModel : BaseViewModel() {
    val ocrResult = MutableLiveData<String?>()

    fun octBitmap(bitmap: Bitmap?) {
        viewModelScope.launch(ExceptionHandler(CoroutineExceptionHandler, this)) {
            // If OcrFetcher throws, the handler gets it and state stays at LoadingState, since
            // Success is never reached.
            state.value = LoadingState("")
            val res = withContext(Dispatchers.IO) {
                OcrFetcher(bitmap)
            }
            // The text is set before Success, so an observer that reacts to the state change
            // already finds the result.
            ocrResult.value = res
            state.value = Success("")
        }
    }

}
