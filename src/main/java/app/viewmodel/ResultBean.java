/*
 * Stateless bean whose text form is always the fixed retCode 0, retMsg null string.
 */
package app.viewmodel;

import org.jetbrains.annotations.NotNull;

public final class ResultBean {

      @Override
      @NotNull
      public String toString() {
          return "ResultBean(retCode=0, retMsg=null)";
      }

}
