/*
 * Records a translation as source and target language tags, source and target texts and a time,
 * plus a rowId that callers may set after construction. All four strings are checked non-null on
 * entry, and equals, hashCode and toString use them and time in one fixed order while leaving
 * rowId out.
 */
package app.code;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TextTranslate {

    @NotNull
    public final String sourceTag;

    @NotNull
    public final String targetTag;

    @NotNull
    public final String sourceContent;

    @NotNull
    public final String targetContent;

    public final long time;

    public long rowId;

    public TextTranslate(@NotNull String sourceTag, @NotNull String targetTag, @NotNull String sourceContent, @NotNull String targetContent, long time) {
        // The strings are checked in parameter order, so when several are null the failure names
        // sourceTag first.
        Intrinsics.checkNotNullParameter(sourceTag, "sourceTag");
        Intrinsics.checkNotNullParameter(targetTag, "targetTag");
        Intrinsics.checkNotNullParameter(sourceContent, "sourceContent");
        Intrinsics.checkNotNullParameter(targetContent, "targetContent");
        this.sourceTag = sourceTag;
        this.targetTag = targetTag;
        this.sourceContent = sourceContent;
        this.targetContent = targetContent;
        this.time = time;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof TextTranslate)) return false;

        TextTranslate that = (TextTranslate) o;

        // Each field is matched by position, so swapping the source and target values makes two
        // records unequal.
        if (!Intrinsics.areEqual(sourceTag, that.sourceTag)) return false;
        if (!Intrinsics.areEqual(targetTag, that.targetTag)) return false;
        if (!Intrinsics.areEqual(sourceContent, that.sourceContent)) return false;
        if (!Intrinsics.areEqual(targetContent, that.targetContent)) return false;
        return time == that.time;
    }

    @Override
    public int hashCode() {
        int result = sourceTag.hashCode();
        result = 31 * result + targetTag.hashCode();
        result = 31 * result + sourceContent.hashCode();
        result = 31 * result + targetContent.hashCode();
        // Time enters last, folded from 64 to 32 bits by XOR of its halves before the final
        // multiply-add.
        result = 31 * result + (int) (time ^ (time >>> 32));
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "TextTranslate(sourceTag=" + sourceTag + ", targetTag=" + targetTag + ", sourceContent=" + sourceContent + ", targetContent=" + targetContent + ", time=" + time + ')';
    }
}
