package app.viewmodel;

import androidx.lifecycle.v_2;

import com.obsavel.qrscanner.mvvm.model.bean.FileData;
import com.obsavel.qrscanner.mvvm.model.bean.FolderData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class FileViewModel extends BaseViewModel {

      /**
       * Files and folders live in separate holders, each created at construction.
       */
      @NotNull
      public v_2<List<FileData>> files = new v_2<>();

      @NotNull
      public v_2<List<FolderData>> folders = new v_2<>();

}
