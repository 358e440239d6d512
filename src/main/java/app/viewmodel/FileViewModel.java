/*
 * ViewModel adding two observable lists, files and folders, on top of the inherited UiState
 * holder; nothing in this class fills them.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.obsavel.qrscanner.mvvm.model.bean.FileData;
import com.obsavel.qrscanner.mvvm.model.bean.FolderData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class FileViewModel extends BaseViewModel {

      @NotNull
      public MutableLiveData<List<FileData>> files = new MutableLiveData<>();

      @NotNull
      public MutableLiveData<List<FolderData>> folders = new MutableLiveData<>();

}
