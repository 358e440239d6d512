/*
 * One-argument function object that cuts the held input at a given IntRange and returns that
 * substring.
 */
package app.text;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class MatchRangesFunction extends kotlin.jvm.internal.Lambda implements Function1 {

      public final CharSequence input;

    public MatchRangesFunction(CharSequence input) {
        super(1);
        this.input = input;
    }

    @Override
    public Object invoke(Object p1) {
        IntRange range = (IntRange) p1;
        // The range is inclusive at both ends, so 2..4 on "abcdef" gives "cde".
        return StringsKt.substring(input, range);
    }

}
