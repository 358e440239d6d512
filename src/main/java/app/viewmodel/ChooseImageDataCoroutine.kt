package app.viewmodel

import android.content.Context
import app.data.ImageDataLoader
import app.data.ImageFolderGrouper
import app.viewmodel.UiState.LoadingState
import app.viewmodel.UiState.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FileViewModel.getImageData(context: Context) {
    state.value = LoadingState("")
    val list = withContext(Dispatchers.IO) {
        ImageDataLoader(context)
    }
    // Files go out before grouping, and folders are grouped from that same list.
    files.value = list

    folders.value = withContext(Dispatchers.IO) {
        ImageFolderGrouper(list)
    }
    state.value = Success("")
}
