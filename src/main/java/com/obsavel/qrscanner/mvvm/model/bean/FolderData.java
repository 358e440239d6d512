/*
 * Groups a folder name with a list of FileData entries; the object is serializable, so the entries
 * must be serializable too, which FileData is.
 */
package com.obsavel.qrscanner.mvvm.model.bean;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class FolderData implements Serializable {
    @NotNull
    private String folderName = "";

    @NotNull
    private ArrayList<FileData> files = new ArrayList<>();

    /**
     * Returns the stored list itself, so changes made through it change this folder; setFiles
     * likewise keeps the given list rather than a copy.
     */
    @NotNull
    public final ArrayList<FileData> getFiles() {
        return this.files;
    }

    @NotNull
    public final String getFolderName() {
        return this.folderName;
    }

    public final void setFiles(@NotNull ArrayList<FileData> files) {
        Intrinsics.checkNotNullParameter(files, "<set-?>");
        this.files = files;
    }

    public final void setFolderName(@NotNull String folderName) {
        Intrinsics.checkNotNullParameter(folderName, "<set-?>");
        this.folderName = folderName;
    }
}
