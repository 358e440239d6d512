package app.viewmodel;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.v_2;

import org.jetbrains.annotations.NotNull;

public class BaseViewModel extends e0_2{
      /**
       * Created at construction, so subclasses start with a non-null state holder.
       */
      @NotNull
      public v_2<UiState> state = new v_2<>();
}
