/*
 * Static text helpers: null-aware equality, prefix and suffix tests, region matching, a blank
 * check and replace-all. Methods taking a mask first force ignoreCase to false when the mask's bit
 * is set. The case-insensitive prefix and suffix tests all funnel through regionMatches.
 */
package app.text;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.CharsKt;

public class StringsKt {

     // Bit 2 of the mask selects the default ignoreCase = false.
     public static boolean endsWith(/* receiver */@NotNull String is, @NotNull String suffix, boolean ignoreCase, int mask) {
        boolean ignore = (mask & 2) != 0 ? false : ignoreCase;
        // A suffix longer than the string gives a negative offset, and regionMatches then returns
        // false instead of throwing.
        return !ignore ? is.endsWith(suffix) : regionMatches(is, is.length() - suffix.length(), suffix, 0, suffix.length(), true);
    }

    /**
     * Two nulls are equal, and a null never equals a non-null on either side.
     */
    public static final boolean equals(@Nullable String a, @Nullable String b, boolean ignoreCase) {
        if (a == null)
            return b == null;
        else if (!ignoreCase)
            return a.equals(b);
        else
            return a.equalsIgnoreCase(b);
    }

     /**
      * Empty text counts as blank; otherwise it checks each char in order and stops at the first
      * non-whitespace one, so "  x" gives false.
      */
     public static final boolean isBlank(@NotNull CharSequence is) {
        boolean result = true;

        if (is.length() != 0) {
            IntProgression range = new IntRange(0, is.length() - 1);

            if (range instanceof Collection && ((Collection) range).isEmpty())
                result = true;
            else {
                IntIterator iterator = range.iterator();
                while (iterator.hasNext()) {
                    if (!CharsKt.isWhitespace(is.charAt(iterator.nextInt()))) {
                        result = false;
                        break;
                    }
                }
            }
        }
        return result;
    }

     public static final boolean regionMatches(/* receiver */@NotNull String is, int thisOffset, @NotNull String other, int otherOffset, int length, boolean ignoreCase) {
        return !ignoreCase ? is.regionMatches(thisOffset, other, otherOffset, length) : is.regionMatches(ignoreCase, thisOffset, other, otherOffset, length);
    }

     // Bit 4 of the mask selects the default ignoreCase = false.
     public static String replace(@NotNull String is, @NotNull String oldValue, @NotNull final String newValue, boolean ignoreCase, int mask) {
        // Replaces every occurrence of oldValue left to right without overlap: "aaa" with "aa"
        // replaced by "b" gives "ba", and a string with no match is returned as is.
        int lastIndex = 0;
        if ((mask & 4) != 0)
            ignoreCase = false;
        int index = kotlin.text.StringsKt.indexOf(is, oldValue, 0, ignoreCase);
        if (index >= 0) {
            int occurrenceLength = oldValue.length();
            // An empty oldValue moves one char at a time, so "ab" with "" replaced by "-" gives
            // "-a-b-".
            int searchStep = 1;
            if (occurrenceLength >= 1)
                searchStep = occurrenceLength;
            int delta = is.length() - occurrenceLength;
            // Capacity is only a size hint for one replacement; a negative sum means int overflow
            // and is reported as OutOfMemoryError.
            int bufferCapacity = newValue.length() + delta;
            if (bufferCapacity < 0)
                throw new OutOfMemoryError();

            StringBuilder buffer = new StringBuilder(bufferCapacity);
            do {
                buffer.append(is, lastIndex, index).append(newValue);
                lastIndex = index + occurrenceLength;
                // A match at the very end is possible only for an empty oldValue, and it ends the
                // loop.
                if (index >= is.length())
                    break;
                index = kotlin.text.StringsKt.indexOf(is, oldValue, index + searchStep, ignoreCase);
            } while (index > 0);
            // Copies whatever follows the last match.
            buffer.append(is, lastIndex, is.length());

            return buffer.toString();
        } else
            return is;
    }

     /**
      * An out-of-range startIndex gives false rather than throwing, on both the String.startsWith
      * and regionMatches paths.
      */
     public static final boolean startsWithAt(@NotNull String is, @NotNull String prefix, int startIndex, boolean ignoreCase) {
        return !ignoreCase ? is.startsWith(prefix, startIndex) : regionMatches(is, startIndex, prefix, 0, prefix.length(), ignoreCase);
    }

     public static final boolean startsWith(@NotNull String is, @NotNull String prefix, boolean ignoreCase) {
        return !ignoreCase ? is.startsWith(prefix) : regionMatches(is, 0, prefix, 0, prefix.length(), ignoreCase);
    }

     // Bit 4 of the mask selects the default ignoreCase = false.
     public static boolean startsWithAtDefault(String is, String prefix, int startIndex, boolean ignoreCase, int mask) {
        return startsWithAt(is, prefix, startIndex, (mask & 4) != 0 ? false : ignoreCase);
    }

     // Bit 2 of the mask selects the default ignoreCase = false.
     public static boolean startsWithDefault(String is, String prefix, boolean ignoreCase, int mask) {
        return startsWith(is, prefix, (mask & 2) != 0 ? false : ignoreCase);
    }

}
