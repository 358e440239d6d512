/*
 * Holds one history entry for a scanned code: an int type tag starting at 1, a nullable
 * ScannerCode and a non-null time string, each reached through a plain getter and setter.
 */
package com.obsavel.qrscanner.mvvm.model.bean;

import kotlin.jvm.internal.Intrinsics;

import app.code.ScannerCode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScannerCodeHistoryData {
    private int type = 1;
    /**
     * Null until setScannerCode runs, and that setter also accepts null, so callers must check
     * before use.
     */
    @Nullable
    private ScannerCode scannerCode = null;
    @NotNull
    private String timeStr = "";

    public final int getType() {
        return type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    @Nullable
    public final ScannerCode getScannerCode() {
        return scannerCode;
    }

    public final void setScannerCode(@Nullable ScannerCode scannerCode) {
        this.scannerCode = scannerCode;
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
