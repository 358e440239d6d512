/*
 * Builds a styled code bitmap from CaptureSettings through BeautifyCodeRepository and publishes it
 * in codeBitmap, setting the shared state to LoadingState before the build and Success after it.
 */
package app.viewmodel

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import app.data.BeautifyCodeRepository
import app.qrcode.CaptureSettings
import app.viewmodel.UiState.LoadingState
import app.viewmodel.UiState.Success

class BeautifyCodeViewModel : BaseViewModel() {

    @JvmField
    val codeBitmap = MutableLiveData<Bitmap?>()


    /**
     * With hasPoster false (the default) the no-poster render is used; codeBitmap is assigned
     * before Success, so observers reacting to Success already find the bitmap.
     */
    fun getBeautifyCode(context: Context,beautifyCodeBean: CaptureSettings,hasPoster: Boolean = false) {
        launch({
            state.value = LoadingState("")
            val bitmap = if (!hasPoster){
                BeautifyCodeRepository.getBeautifyCodeNoPoster(context, beautifyCodeBean)
            }else{
                BeautifyCodeRepository.getBeautifyCode(context,beautifyCodeBean)
            }
            codeBitmap.value = bitmap
            state.value = Success("")
        })
    }


}
