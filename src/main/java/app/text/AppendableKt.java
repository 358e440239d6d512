/*
 * Appends one element to an Appendable, letting an optional transform turn it into text first.
 */
package app.text;

import kotlin.jvm.functions.Function1;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public  class AppendableKt {

     /**
      * Without a transform, a null or a CharSequence goes straight to append (a null appends
      * "null" under the Appendable contract), a Character goes in as one char, and anything else
      * goes through String.valueOf, so 42 appends "42".
      */
     public static final <T> void appendElement(@NotNull Appendable appendable, T element, @Nullable Function1<? super T, ? extends CharSequence> transform) throws IOException {
        if (transform != null)
            appendable.append(transform.invoke(element));
        else {
            if (element == null ? true : element instanceof CharSequence) {
                appendable.append((CharSequence) element);
            } else if (element instanceof Character) {
                appendable.append(((Character) element).charValue());
            } else {
                appendable.append(String.valueOf(element));
            }
        }
    }

}
