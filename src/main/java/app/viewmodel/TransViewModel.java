/*
 * ViewModel holding an observable response bean with a String payload and a separate message
 * string, beside the inherited UiState.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.obsavel.qrscanner.mvvm.model.bean.response.TransResponseBean;

import org.jetbrains.annotations.NotNull;

public final class TransViewModel extends BaseViewModel {

      @NotNull
      public MutableLiveData<TransResponseBean<String>> transResult = new MutableLiveData<>();

      @NotNull
      public MutableLiveData<String> message = new MutableLiveData<>();

}
