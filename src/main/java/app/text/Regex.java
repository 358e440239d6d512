/*
 * Serializable wrapper that compiles a pattern once and tests whole inputs against it.
 */
package app.text;

import java.io.Serializable;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public final class Regex implements Serializable {

      @NotNull
      public final Pattern pattern;

      /**
       * An invalid pattern throws PatternSyntaxException here.
       */
      public Regex(@NotNull String pattern) {
          this.pattern = Pattern.compile(pattern);
      }

      public final boolean matches(@NotNull CharSequence input) {
          // Whole-input match: pattern "a" against "ab" is false, unlike a find.
          return pattern.matcher(input).matches();
      }

      @Override
      @NotNull
      public String toString() {
          return pattern.toString();
      }

}
