/*
 * Base of a parent-linked chain of encoding steps. ROOT is a parentless, zero-width code segment,
 * and extend adds a fixed-width code after any step.
 */
package app.bitstream;

import com.google.zxing.common.BitArray;

public abstract class Step {
   public static final Step ROOT = new Segment((Step)null, 0, 0, 1);
   public final Step parent;

   public Step(Step parent) {
      this.parent = parent;
   }

   public final Step extend(int start, int length) {
      return new Segment(this, start, length, 1);
   }

   public abstract void write(BitArray bits, byte[] text);
}
