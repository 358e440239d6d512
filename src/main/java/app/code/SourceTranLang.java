/*
 * Stores a language tag with a time and a settable rowId; only langTag and time take part in
 * equals and hashCode.
 */
package app.code;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SourceTranLang {

    @NotNull
    public final String langTag;

    public final long time;

    public long rowId;

    public SourceTranLang(@NotNull String langTag, long time) {
        // A null tag fails before assignment, so langTag.hashCode() in hashCode never sees null.
        Intrinsics.checkNotNullParameter(langTag, "langTag");
        this.langTag = langTag;
        this.time = time;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof SourceTranLang)) return false;

        SourceTranLang that = (SourceTranLang) o;

        if (!Intrinsics.areEqual(langTag, that.langTag)) return false;
        return time == that.time;
    }

    @Override
    public int hashCode() {
        int result = langTag.hashCode();
        // For time 5 the high 32 bits are 0, so the XOR fold yields 5 and the hash is 31 *
        // langTag.hashCode() + 5.
        result = 31 * result + (int) (time ^ (time >>> 32));
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "SourceTranLang(langTag=" + langTag + ", time=" + time + ')';
    }
}
