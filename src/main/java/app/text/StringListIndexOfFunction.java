/*
 * Two-argument function object that finds, from a start index, the first position where any of the
 * held strings occurs in a text. It answers with a pair of that position and the matched string's
 * length, or null when nothing matches. A single string compared case-sensitively takes one plain
 * indexOf search; every other case scans each position from the start up to the text's length,
 * trying the candidates in list order.
 */
package app.text;

import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.NoSuchElementException;

public final class StringListIndexOfFunction extends kotlin.jvm.internal.Lambda implements Function2 {

      public final List<String> strings;

      public final boolean ignoreCase;

    public StringListIndexOfFunction(List<String> strings, boolean ignoreCase) {
        super(2);
        this.strings = strings;
        this.ignoreCase = ignoreCase;
    }

    @Override
    public Object invoke(Object receiver, Object startIndex) {
        CharSequence sequence = (CharSequence) receiver;
        int index = ((Number) startIndex).intValue();
        kotlin.Pair result = null;
        kotlin.Pair match = null;
        if (!ignoreCase && strings.size() == 1) {
            int size = strings.size();
            if (size == 0)
                throw new NoSuchElementException("List is empty.");
            if (size != 1)
                throw new IllegalArgumentException("List has more than one element.");
            String single = strings.get(0);
            int position = StringsKt.indexOf(sequence, single, index, false);
            if (position >= 0)
                match = new kotlin.Pair<>(position, single);
        } else {
            // A negative start is clamped to 0 before the scan.
            if (index < 0)
                index = 0;
            // The range reaches length itself, so an empty candidate can still match at the very
            // end; its step is 1, so the scan walks forward.
            IntProgression range = new IntRange(index, sequence.length());
            int last = range.getLast();
            int step = range.getStep();
            if (step > 0 && index <= last || step < 0 && last <= index) {
                while (true) {
                    String matched = null;
                    // At each position the first candidate in list order wins, not the longest:
                    // ["a", "ab"] on "xab" gives (1, 1).
                    for (String candidate : strings) {
                        boolean regionMatch = sequence instanceof String
                                ? StringsKt.regionMatches(candidate, 0, (String) sequence, index, candidate.length(), ignoreCase)
                                : StringsKt.regionMatchesImpl(candidate, 0, sequence, index, candidate.length(), ignoreCase);
                        if (regionMatch) {
                            matched = candidate;
                            break;
                        }
                    }
                    if (matched != null) {
                        match = new kotlin.Pair<>(index, matched);
                        break;
                    }
                    // Reaching the last position without a match leaves match null, so the result
                    // is null.
                    if (index == last)
                        break;
                    index += step;
                }
            }
        }
        if (match != null)
            result = new kotlin.Pair<>(match.getFirst(), ((String) match.getSecond()).length());
        return result;
    }

}
