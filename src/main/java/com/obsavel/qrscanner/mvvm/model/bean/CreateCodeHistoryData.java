/*
 * Holds one history entry for a created code: an int type tag, the CreateCode it refers to, and a
 * time string, each read and written through a plain getter and setter.
 */
package com.obsavel.qrscanner.mvvm.model.bean;

import kotlin.jvm.internal.Intrinsics;

import app.code.CreateCode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CreateCodeHistoryData {
    /**
     * Starts at 1; setType stores any int without a range check.
     */
    private int type = 1;
    @Nullable
    private CreateCode createCode = null;
    @NotNull
    private String timeStr = "";

    public final int getType() {
        return type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    @Nullable
    public final CreateCode getCreateCode() {
        return createCode;
    }

    public final void setCreateCode(@Nullable CreateCode createCode) {
        this.createCode = createCode;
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
