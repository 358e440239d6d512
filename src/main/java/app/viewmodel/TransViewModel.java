package app.viewmodel;

import androidx.lifecycle.v_2;

import com.obsavel.qrscanner.mvvm.model.bean.response.TransResponseBean;

import org.jetbrains.annotations.NotNull;

public final class TransViewModel extends BaseViewModel {

      /**
       * Holds the TransResponseBean result and, separately, a plain message string.
       */
      @NotNull
      public v_2<TransResponseBean<String>> transResult = new v_2<>();

      @NotNull
      public v_2<String> message = new v_2<>();

}
