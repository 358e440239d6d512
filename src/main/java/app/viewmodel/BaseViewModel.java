package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public class BaseViewModel extends ViewModel{
      /**
       * Created at construction, so subclasses start with a non-null state holder.
       */
      @NotNull
      public MutableLiveData<UiState> state = new MutableLiveData<>();
}
