/*
 * Two-argument function object that finds, from a start index, the first position in a text
 * holding any of the given chars, answering with a position-and-length pair or null.
 */
package app.text;

import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class CharArrayIndexOfFunction extends kotlin.jvm.internal.Lambda implements Function2 {

      public final char[] chars;

      public final boolean ignoreCase;

    public CharArrayIndexOfFunction(char[] chars, boolean ignoreCase) {
        super(2);
        this.chars = chars;
        this.ignoreCase = ignoreCase;
    }

    @Override
    public Object invoke(Object receiver, Object startIndex) {
        CharSequence sequence = (CharSequence) receiver;
        // The start index arrives boxed as a Number; with ignoreCase set, 'a' also matches 'A'.
        int index = StringsKt.indexOfAny(sequence, chars, ((Number) startIndex).intValue(), ignoreCase);
        kotlin.Pair result;
        // A miss yields null; a hit always has length 1, so chars {',', ';'} on "a;b" from 0 give
        // (1, 1).
        if (index < 0)
            result = null;
        else
            result = new kotlin.Pair<>(index, 1);
        return result;
    }

}
