/*
 * History entry pairing a TextTranslate value with an int type tag, default 1, and a time string
 * that starts empty and cannot be set to null.
 */
package com.obsavel.qrscanner.mvvm.model.bean;

import kotlin.jvm.internal.Intrinsics;

import app.code.TextTranslate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TextTranslateHistoryData {
    private int type = 1;
    /**
     * Nullable both by default and through setTextTranslate, so any reader must handle null.
     */
    @Nullable
    private TextTranslate textTranslate = null;
    @NotNull
    private String timeStr = "";

    public final int getType() {
        return type;
    }

    /**
     * Stores any int unchanged; no range is checked here.
     */
    public final void setType(int type) {
        this.type = type;
    }

    @Nullable
    public final TextTranslate getTextTranslate() {
        return textTranslate;
    }

    public final void setTextTranslate(@Nullable TextTranslate textTranslate) {
        this.textTranslate = textTranslate;
    }

    @NotNull
    public final String getTimeStr() {
        return timeStr;
    }

    public final void setTimeStr(@NotNull String timeStr) {
        Intrinsics.checkNotNullParameter(timeStr, "<set-?>");
        this.timeStr = timeStr;
    }
}
