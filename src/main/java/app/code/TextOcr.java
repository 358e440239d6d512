/*
 * Holds one content text with a time and a mutable rowId; equals and hashCode depend on content
 * and time alone, so rowId can be set later without changing either.
 */
package app.code;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TextOcr {

    @NotNull
    public final String content;

    public final long time;

    /**
     * Left at 0 unless a caller assigns it.
     */
    public long rowId;

    public TextOcr(@NotNull String content, long time) {
        // Rejecting null content here keeps content.hashCode() in hashCode from failing.
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
        this.time = time;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof TextOcr)) return false;

        TextOcr textOcr = (TextOcr) o;

        if (!Intrinsics.areEqual(content, textOcr.content)) return false;
        return time == textOcr.time;
    }

    @Override
    public int hashCode() {
        int result = content.hashCode();
        result = 31 * result + (int) (time ^ (time >>> 32));
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "TextOcr(content=" + content + ", time=" + time + ')';
    }
}
