/*
 * Bit-level helpers for Aztec-style symbols built on ZXing types. They draw concentric finder
 * rings with orientation marks, pack a bit stream into words and append Reed-Solomon check words,
 * and stuff bits so that no word's upper bits are all equal. BIT_COUNTS holds word sizes looked up
 * by index; every value in it is one of the sizes encodeWords accepts.
 */
package app.bitstream;

import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;

public final class BitCodes {
   public static final int[] BIT_COUNTS = new int[]{4, 6, 6, 8, 8, 8, 8, 8, 8, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12};

   /**
    * Draws square rings at even radii 0, 2, … below size around center; ring 0 sets only the
    * center module. With size 5, for example, rings 0, 2 and 4 are drawn and the marks sit at
    * radius 5.
    */
   public static void drawFinder(BitMatrix matrix, int center, int size) {
      for(int ring = 0; ring < size; ring += 2) {
         int low = center - ring;
         int high = center + ring;

         // Each pass sets the top, bottom, left and right edges of one ring.
         for(int pos = low; pos <= high; ++pos) {
            matrix.set(pos, low);
            matrix.set(pos, high);
            matrix.set(low, pos);
            matrix.set(high, pos);
         }
      }

      // Orientation marks just outside the outer ring: three at the top-left corner, two at the
      // top-right and one at the bottom-right.
      int corner = center - size;
      matrix.set(corner, corner);
      int next = corner + 1;
      matrix.set(next, corner);
      matrix.set(corner, next);
      int far = center + size;
      matrix.set(far, corner);
      matrix.set(far, next);
      matrix.set(far, far - 1);
   }

   /**
    * Output length is exactly totalBits: zero padding, then data words, then check words. For
    * example, totalBits 100 with wordSize 8 gives 12 words and 4 padding bits; 40 data bits fill 5
    * words, leaving 7 check words. Trailing data bits that do not fill a whole word are dropped,
    * and the data words must fit in totalWords.
    */
   public static BitArray encodeWords(BitArray data, int totalBits, int wordSize) {
      int dataWords = data.getSize() / wordSize;
      GenericGF field;
      // The Galois field depends on word size; any size other than 4, 6, 8, 10 or 12 throws.
      switch(wordSize) {
      case 4:
         field = GenericGF.AZTEC_PARAM;
         break;
      case 5:
      case 7:
      case 9:
      default:
         throw new IllegalArgumentException("Unsupported word size " + wordSize);
      case 6:
         field = GenericGF.AZTEC_DATA_6;
         break;
      case 8:
         field = GenericGF.AZTEC_DATA_8;
         break;
      case 10:
         field = GenericGF.AZTEC_DATA_10;
         break;
      case 12:
         field = GenericGF.AZTEC_DATA_12;
      }

      ReedSolomonEncoder encoder = new ReedSolomonEncoder(field);
      int totalWords = totalBits / wordSize;
      int[] words = new int[totalWords];
      int wordCount = data.getSize() / wordSize;

      for(int word = 0; word < wordCount; ++word) {
         int value = 0;

         // Packs bits most significant first: the bits 1, 0, 1, 1 with a word size of 4 give 11.
         for(int bit = 0; bit < wordSize; ++bit) {
            int index = word * wordSize + bit;
            int shift = wordSize - bit - 1;
            int mask;
            if (data.get(index)) {
               mask = 1 << shift;
            } else {
               mask = 0;
            }

            value |= mask;
         }

         words[word] = value;
      }

      // Words after the data words are still zero when encoder.encode receives this count.
      int checkWords = totalBits / wordSize - dataWords;
      encoder.encode(words, checkWords);
      int padding = totalBits % wordSize;
      BitArray result = new BitArray();
      int pos = 0;
      // Pads at the front, so the words end exactly at totalBits.
      result.appendBits(0, padding);

      while(pos < totalWords) {
         int current = words[pos];
         result.appendBits(current, wordSize);
         ++pos;
      }

      return result;
   }

   // Words whose upper bits are all ones or all zeros get a forced low bit,
   // and the next word then starts one bit earlier.
   public static BitArray stuffBits(BitArray data, int wordSize) {
      BitArray result = new BitArray();
      int size = data.getSize();
      // Covers every bit except the lowest; for example, wordSize 6 gives 62 (binary 111110).
      int mask = (1 << wordSize) - 2;
      int start = 0;

      while(start < size) {
         int bit = 0;
         int word = 0;

         int bitValue;
         for(; bit < wordSize; word |= bitValue) {
            int index = start + bit;
            boolean set;
            // Reading past the end yields ones, so a short final word is filled with ones.
            if (index >= size) {
               set = true;
            } else if (data.get(index)) {
               set = true;
            } else {
               set = false;
            }

            if (set) {
               int shift = wordSize - 1 - bit;
               bitValue = 1 << shift;
            } else {
               bitValue = 0;
            }

            ++bit;
         }

         int masked = word & mask;
         // For example, with wordSize 4, input 1111 emits 1110, and its last input bit is read
         // again as the first bit of the next word.
         if (masked == mask) {
            result.appendBits(masked, wordSize);
            --start;
            start += wordSize;
         } else if (masked != 0) {
            // Mixed upper bits are written unchanged and a full word is consumed.
            result.appendBits(word, wordSize);
            start += wordSize;
         } else {
            // For example, 0000 becomes 0001. Each step advances by at least wordSize − 1, so the
            // loop ends whenever wordSize is at least 2.
            int stuffed = word | 1;
            result.appendBits(stuffed, wordSize);
            --start;
            start += wordSize;
         }
      }

      return result;
   }
}
