/*
 * History entry pairing a TextOcr value with an int type tag and a time string, laid out like the
 * other history beans.
 */
package com.obsavel.qrscanner.mvvm.model.bean;

import kotlin.jvm.internal.Intrinsics;

import app.code.TextOcr;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TextOcrHistoryData {
    private int type = 1;
    /**
     * Starts null and the setter allows null, so getTextOcr can return null.
     */
    @Nullable
    private TextOcr textOcr = null;
    @NotNull
    private String timeStr = "";

    public final int getType() {
        return type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    @Nullable
    public final TextOcr getTextOcr() {
        return textOcr;
    }

    public final void setTextOcr(@Nullable TextOcr textOcr) {
        this.textOcr = textOcr;
    }

    @NotNull
    public final String getTimeStr() {
        return timeStr;
    }

    public final void setTimeStr(@NotNull String timeStr) {
        // A null time string is rejected with an exception before the field is touched.
        Intrinsics.checkNotNullParameter(timeStr, "<set-?>");
        this.timeStr = timeStr;
    }
}
