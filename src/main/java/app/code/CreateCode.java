/*
 * Carries one record made of two integer codes, a title, a content text and a time, plus a mutable
 * rowId assigned after construction. Equality, hashing and toString use only the five constructor
 * values, so two instances differing just in rowId compare equal and hash alike.
 */
package app.code;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CreateCode {

    public final int codeType;

    public final int codeFormatType;

    @NotNull
    public final String title;

    @NotNull
    public final String content;

    public final long time;

    /**
     * Not final and not set by the constructor, so it stays 0 until a caller assigns it; equals
     * and hashCode ignore it.
     */
    public long rowId;

    public CreateCode(int codeType, int codeFormatType, @NotNull String title, @NotNull String content, long time) {
        // A null title or content fails here before any field is set, which is why hashCode can
        // call their hashCode() unguarded.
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
        if (!(o instanceof CreateCode)) return false;

        CreateCode that = (CreateCode) o;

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
        result = 31 * result + (int) (time ^ (time >>> 32));
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "CreateCode(codeType=" + codeType + ", codeFormatType=" + codeFormatType + ", title=" + title + ", content=" + content + ", time=" + time + ')';
    }
}
