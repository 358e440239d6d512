/*
 * ViewModel base whose MutableLiveData holds the current UiState for observers of every subclass.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

public class BaseViewModel extends ViewModel{
      @NotNull
      public MutableLiveData<UiState> state = new MutableLiveData<>();
}
