/*
 * Extends FileViewModel to load image files on the IO dispatcher and publish them to files, then
 * group them into folders on IO and publish those, all between LoadingState and Success.
 */
package app.viewmodel

import android.content.Context
import app.data.ImageDataLoader
import app.data.ImageFolderGrouper
import app.viewmodel.UiState.LoadingState
import app.viewmodel.UiState.Success
import com.obsavel.qrscanner.mvvm.model.bean.FileData
import com.obsavel.qrscanner.mvvm.model.bean.FolderData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FileViewModel.getImageData(context: Context) {
    state.value = LoadingState("")
    val list = withContext(Dispatchers.IO) {
        @Suppress("UNCHECKED_CAST") (ImageDataLoader(context, null).invokeSuspend(Unit) as List<FileData>)
    }
    // files is set before grouping begins, so the file list is visible before folders arrives.
    files.value = list

    folders.value = withContext(Dispatchers.IO) {
        @Suppress("UNCHECKED_CAST") (ImageFolderGrouper(list, null).invokeSuspend(Unit) as List<FolderData>)
    }
    state.value = Success("")
}

