/*
 * One link in a parent-linked chain of encoding steps. A segment emits either a run of bytes
 * copied from the input text (mode 0) or a fixed-width code (any other mode). Start and length are
 * stored as shorts.
 */
package app.bitstream;

import com.google.zxing.common.BitArray;

public final class Segment extends Step {
   // 0 writes a run of raw bytes, any other mode writes a fixed-width code
   public final int mode;
   /**
    * In mode 0, the byte offset into the text; otherwise, the code value itself.
    */
   public final short start;
   /**
    * In mode 0, the byte count; otherwise, the code's bit width.
    */
   public final short length;

   public Segment(Step parent, int start, int length, int mode) {
      super(parent);
      this.mode = mode;
      this.start = (short)start;
      this.length = (short)length;
   }

   @Override
   public String toString() {
      switch(this.mode) {
      case 0:
         // Shows the inclusive byte range; for example, start 3 with length 4 prints <3::6>.
         return "<" + this.start + "::" + (this.start + this.length - 1) + '>';
      default:
         int highBit = 1 << this.length;
         int lowBits = this.start & highBit - 1;
         // Setting the bit above the width and then dropping it keeps leading zeros. For example,
         // start 5 with length 4 gives 10101, printed as <0101>.
         String binary = Integer.toBinaryString(lowBits | highBit | 1 << this.length);
         return '<' + binary.substring(1) + '>';
      }
   }

   @Override
   public void write(BitArray bits, byte[] text) {
      // Mode 0 writes a header before the bytes and returns from inside the loop, so it never
      // reaches the fixed-width branch.
      switch(this.mode) {
      case 0:
         int index = 0;

         while(true) {
            if (index >= this.length) {
               return;
            }
            // header before the first byte, and again before byte 31 when the run is at most 62 bytes
            if (index == 0 || index == 31 && this.length <= 62) {
               bits.appendBits(31, 5);
               // A run of 40 bytes, for example, writes 31 then 31, bytes 0 to 30, then 31 then 9,
               // then bytes 31 to 39. A run longer than 62 bytes gets a single header: 31, then
               // length − 31 in 16 bits.
               if (this.length <= 62) {
                  short count;
                  if (index == 0) {
                     count = (short)Math.min(this.length, 31);
                     bits.appendBits(count, 5);
                  } else {
                     count = (short)(this.length - 31);
                     bits.appendBits(count, 5);
                  }
               } else {
                  int extra = this.length - 31;
                  bits.appendBits(extra, 16);
               }
            }

            int offset = this.start;
            int position = index + offset;
            // Bytes above 127 arrive sign-extended, but only their low eight bits are appended.
            int value = text[position];
            bits.appendBits(value, 8);
            ++index;
         }
      default:
         // Writes the code value's low bits, using length as the width.
         bits.appendBits(this.start, this.length);
      }
   }
}
