/*
 * Keeps a language tag, a time and a mutable rowId; two instances are equal when tag and time
 * match, whatever their rowId.
 */
package app.code;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TargetTranLang {

    @NotNull
    public final String langTag;

    public final long time;

    /**
     * Defaults to 0 and can be assigned after construction without changing equality or the hash.
     */
    public long rowId;

    public TargetTranLang(@NotNull String langTag, long time) {
        Intrinsics.checkNotNullParameter(langTag, "langTag");
        this.langTag = langTag;
        this.time = time;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof TargetTranLang)) return false;

        TargetTranLang that = (TargetTranLang) o;

        if (!Intrinsics.areEqual(langTag, that.langTag)) return false;
        return time == that.time;
    }

    @Override
    public int hashCode() {
        int result = langTag.hashCode();
        // Folds time into an int by XOR of its two halves, then combines it with the tag hash by
        // the usual 31 multiplier.
        result = 31 * result + (int) (time ^ (time >>> 32));
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "TargetTranLang(langTag=" + langTag + ", time=" + time + ')';
    }
}
