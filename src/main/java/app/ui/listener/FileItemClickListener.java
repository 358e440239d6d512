/*
 * Hands the picked image back to the caller of ChooseImageChildActivity. The clicked position
 * indexes the folder's file list, that file's Uri goes into a result Intent under "imgUri", and
 * the activity closes with result code 10001.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import app.adapter.BeautifyOptionAdapter;

import com.obsavel.qrscanner.mvvm.model.bean.FileData;
import com.obsavel.qrscanner.mvvm.model.bean.FolderData;
import com.obsavel.qrscanner.mvvm.ui.activity.ChooseImageChildActivity;

import org.jetbrains.annotations.NotNull;

public final class FileItemClickListener implements BeautifyOptionAdapter.ItemClickListener {
    public final ChooseImageChildActivity activity;
    public final FolderData folder;

    public FileItemClickListener(FolderData folderData, ChooseImageChildActivity chooseImageChildActivity) {
        this.folder = folderData;
        this.activity = chooseImageChildActivity;
    }

    @Override // app.adapter.BeautifyOptionAdapter.ItemClickListener
    public void onItemClick(int i, @NotNull View view) {
        // Position i comes from the adapter and must lie within getFiles(); an out-of-range index
        // throws before any result is set.
        Object obj = this.folder.getFiles().get(i);
        FileData fileData = (FileData) obj;
        Intent intent = new Intent();
        intent.putExtra("imgUri", fileData.getUri());
        // setResult has to run before finish so the caller receives code 10001 together with the
        // Intent.
        this.activity.setResult(10001, intent);
        this.activity.finish();
    }
}
