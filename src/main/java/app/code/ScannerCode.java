/*
 * Holds a record of two integer codes, a title, a content text and a time, with a rowId that
 * callers may set later. equals, hashCode and toString cover the five constructor values in the
 * same order and skip rowId, so a copy with another rowId is still equal.
 */
package app.code;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScannerCode {

    public final int codeType;

    public final int codeFormatType;

    @NotNull
    public final String title;

    @NotNull
    public final String content;

    public final long time;

    /**
     * Starts at 0, and because it is outside equals and hashCode, changing it keeps an instance's
     * hash stable inside hash-based collections.
     */
    public long rowId;

    public ScannerCode(int codeType, int codeFormatType, @NotNull String title, @NotNull String content, long time) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        this.codeType = codeType;
        this.codeFormatType = codeFormatType;
        this.title = title;
        this.content = content;
        this.time = time;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof ScannerCode)) return false;

        ScannerCode that = (ScannerCode) o;

        if (codeType != that.codeType) return false;
        if (codeFormatType != that.codeFormatType) return false;
        if (!Intrinsics.areEqual(title, that.title)) return false;
        if (!Intrinsics.areEqual(content, that.content)) return false;
        return time == that.time;
    }

    @Override
    public int hashCode() {
        int result = codeType;
        result = 31 * result + codeFormatType;
        result = 31 * result + title.hashCode();
        result = 31 * result + content.hashCode();
        // XORs the high and low 32 bits of time; for time 1 the high half is 0, so this term adds
        // 1 to 31 times the running result.
        result = 31 * result + (int) (time ^ (time >>> 32));
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "ScannerCode(codeType=" + codeType + ", codeFormatType=" + codeFormatType + ", title=" + title + ", content=" + content + ", time=" + time + ')';
    }
}
