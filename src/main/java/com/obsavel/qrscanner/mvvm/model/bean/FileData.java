/*
 * Abstract, serializable base carrying a file's album, uri, name, extension and MIME type as
 * strings; PictureData extends it without new fields, and FolderData keeps a list of its
 * instances.
 */
package com.obsavel.qrscanner.mvvm.model.bean;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public abstract class FileData implements Serializable {
    /**
     * Each string field starts empty and each setter rejects null through Kotlin's parameter
     * check, so a getter returns an empty string rather than null for a field never set.
     */
    @NotNull
    private String album = "";

    @NotNull
    private String uri = "";

    @NotNull
    private String name = "";

    @NotNull
    private String ext = "";

    @NotNull
    private String mimeType = "";

    @NotNull
    public final String getAlbum() {
        return this.album;
    }

    @NotNull
    public final String getExt() {
        return this.ext;
    }

    @NotNull
    public final String getMimeType() {
        return this.mimeType;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final String getUri() {
        return this.uri;
    }

    public final void setAlbum(@NotNull String album) {
        // The check throws before the assignment, so a null argument leaves the previous album
        // value in place.
        Intrinsics.checkNotNullParameter(album, "<set-?>");
        this.album = album;
    }

    public final void setExt(@NotNull String ext) {
        Intrinsics.checkNotNullParameter(ext, "<set-?>");
        this.ext = ext;
    }

    public final void setMimeType(@NotNull String mimeType) {
        Intrinsics.checkNotNullParameter(mimeType, "<set-?>");
        this.mimeType = mimeType;
    }

    public final void setName(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setUri(@NotNull String uri) {
        Intrinsics.checkNotNullParameter(uri, "<set-?>");
        this.uri = uri;
    }
}
