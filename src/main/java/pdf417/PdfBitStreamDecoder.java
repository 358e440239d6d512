/*
 * Turns runs of integer codewords into text. decodeNumericCompaction gathers values below 900 into
 * groups of up to fifteen. decodeBase900 reads each group as one base-900 number, and its decimal
 * digits, after a required leading 1, are the output. decodeTextCompaction splits each value below
 * 900 into two base-30 values and records 900 and 913 markers, then replays them through a
 * six-mode table to produce characters. In both decoders codewords[0] is the exclusive upper bound
 * of the scan, and the return value is the index of the first codeword not consumed.
 */
package pdf417;

import java.math.BigInteger;

import com.google.zxing.FormatException;

public final class PdfBitStreamDecoder {
    /**
     * Holds 29 characters, indexed by values 0 to 28 in the punctuation modes.
     */
    public static final char[] punctChars = ";<>@[\\]_`~!\r\t,:\n-.$/\"|*()?{}'".toCharArray();
    /**
     * Holds 25 characters, indexed by values 0 to 24 in mixed mode.
     */
    public static final char[] mixedChars = "0123456789&\r\t,:#-.$/+%*=^".toCharArray();
    /**
     * Holds 900 raised to the powers 0 through 15, so decodeBase900 can take at most 16 codewords.
     */
    public static final BigInteger[] powers = new BigInteger[16];

    static {
        powers[0] = BigInteger.ONE;
        BigInteger base = BigInteger.valueOf(900L);
        powers[1] = base;
        for (int i = 2; i < powers.length; i++) {
            powers[i] = powers[i - 1].multiply(base);
        }
    }

    public static String decodeBase900(int[] codewords, int count) throws FormatException {
        BigInteger result = BigInteger.ZERO;
        for (int i = 0; i < count; i++) {
            // The first codeword is the most significant digit in base 900.
            result = result.add(powers[count - i - 1].multiply(BigInteger.valueOf(codewords[i])));
        }
        String digits = result.toString();
        // A value whose decimal form does not start with 1 is rejected. For example, a single
        // codeword 112 decodes to "12", while 50 throws FormatException.
        if (digits.charAt(0) == '1') {
            return digits.substring(1);
        }
        throw FormatException.getFormatInstance();
    }

    /**
     * Worked example with codewords[0] = 4 and i = 1 over the values 1, 624, 434. Index 3 is the
     * last one, so end is set and all three values are buffered. Then 1*900^2 + 624*900 + 434 =
     * 1372034 becomes "372034", and the method returns 4.
     */
    public static int decodeNumericCompaction(int[] codewords, int i, StringBuilder sb) throws FormatException {
        int[] numericCodewords = new int[15];
        boolean end = false;
        int count = 0;
        while (i < codewords[0] && !end) {
            int next = i + 1;
            int code = codewords[i];
            // A codeword at the last index is still processed, and then the loop stops.
            if (next == codewords[0]) {
                end = true;
            }
            if (code < 900) {
                numericCodewords[count] = code;
                count++;
            } else if (code == 900 || code == 901 || code == 928) {
                // Stepping back leaves i on the mode codeword so the caller can handle it; no
                // further digits are read.
                next--;
                end = true;
            } else {
                // Other codewords of 900 and above, including 902, are consumed without being
                // buffered.
                switch (code) {
                    case 922:
                    case 923:
                    case 924:
                        next--;
                        end = true;
                        break;
                    default:
                        break;
                }
            }
            // Flush every 15 digits, on a 902 latch, or at the end of the segment.
            if ((count % 15 == 0 || code == 902 || end) && count > 0) {
                // A group is flushed as soon as count reaches 15, so numericCodewords never
                // overflows and decodeBase900 never needs more than powers[14].
                sb.append(decodeBase900(numericCodewords, count));
                count = 0;
            }
            i = next;
        }
        return i;
    }

    public static int decodeTextCompaction(int[] codewords, int i, StringBuilder sb) {
        // Each remaining codeword below 900 yields two entries, so twice the remaining count gives
        // enough room.
        int[] textData = new int[(codewords[0] - i) << 1];
        int[] byteData = new int[(codewords[0] - i) << 1];
        boolean end = false;
        int count = 0;
        while (i < codewords[0] && !end) {
            int next = i + 1;
            int code = codewords[i];
            switch (code) {
                case 900:
                    // A 900 codeword is kept as a marker so the second pass can reset to alpha
                    // mode at that point.
                    textData[count] = 900;
                    count++;
                    i = next;
                    break;
                case 901:
                case 902:
                    // These codewords end the segment, and i stays on the codeword so the caller
                    // sees it.
                    i = next - 1;
                    end = true;
                    break;
                default:
                    switch (code) {
                        case 922:
                        case 923:
                        case 924:
                            i = next - 1;
                            end = true;
                            break;
                        default:
                            i = next;
                            break;
                    }
                    break;
                case 913:
                    textData[count] = 913;
                    // A 913 codeword and the one after it are consumed together; the second value
                    // goes into byteData at the same index as the 913 marker.
                    i = next + 1;
                    byteData[count] = codewords[next];
                    count++;
                    break;
                case 928:
                    i = next - 1;
                    end = true;
                    break;
            }
            if (code < 900) {
                // For example, codeword 37 becomes 1 and 7, which alpha mode prints as "BH".
                textData[count] = code / 30;
                textData[count + 1] = code % 30;
                count += 2;
            }
        }
        // Modes: 1 alpha, 2 lower, 3 mixed, 4 punctuation, 5 alpha shift, 6 punctuation shift.
        int mode = 1;
        int priorMode = 1;
        // A 900 entry sets alpha mode from every one of the six modes, and priorMode keeps its
        // value.
        for (int index = 0; index < count; index++) {
            int value = textData[index];
            char c = 0;
            // Case k serves mode k + 1.
            switch (mode - 1) {
                case 0:
                    if (value < 26) {
                        c = (char) (value + 65);
                    } else if (value == 900) {
                        mode = 1;
                    } else if (value == 913) {
                        // A 913 entry writes its stored value as one char straight to sb, without
                        // passing through c.
                        sb.append((char) byteData[index]);
                    } else {
                        switch (value) {
                            case 26:
                                c = ' ';
                                break;
                            case 27:
                                mode = 2;
                                break;
                            case 28:
                                mode = 3;
                                break;
                            case 29:
                                // priorMode records the mode to return to after a one-character
                                // shift.
                                priorMode = mode;
                                mode = 6;
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                case 1:
                    if (value < 26) {
                        c = (char) (value + 97);
                    } else if (value == 900) {
                        mode = 1;
                    } else if (value == 913) {
                        sb.append((char) byteData[index]);
                    } else {
                        switch (value) {
                            case 26:
                                c = ' ';
                                break;
                            case 27:
                                // In lower mode, value 27 shifts to alpha for one character
                                // instead of latching.
                                priorMode = mode;
                                mode = 5;
                                break;
                            case 28:
                                mode = 3;
                                break;
                            case 29:
                                priorMode = mode;
                                mode = 6;
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                case 2:
                    if (value < 25) {
                        c = mixedChars[value];
                    } else if (value == 900) {
                        mode = 1;
                    } else if (value == 913) {
                        sb.append((char) byteData[index]);
                    } else {
                        switch (value) {
                            case 25:
                                // In mixed mode, value 25 latches into punctuation, which only 29
                                // or 900 can leave.
                                mode = 4;
                                break;
                            case 26:
                                c = ' ';
                                break;
                            case 27:
                                mode = 2;
                                break;
                            case 28:
                                mode = 1;
                                break;
                            case 29:
                                priorMode = mode;
                                mode = 6;
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                case 3:
                    if (value < 29) {
                        c = punctChars[value];
                    } else if (value == 29 || value == 900) {
                        // Value 29 in punctuation latch returns to alpha, not to the mode that was
                        // active before.
                        mode = 1;
                    } else if (value == 913) {
                        sb.append((char) byteData[index]);
                    }
                    break;
                case 4:
                    if (value < 26) {
                        c = (char) (value + 65);
                        // Every value other than 900 ends the shift by restoring priorMode,
                        // whether or not it printed a character.
                        mode = priorMode;
                    } else if (value == 26) {
                        c = ' ';
                        mode = priorMode;
                    } else if (value == 900) {
                        mode = 1;
                    } else {
                        mode = priorMode;
                    }
                    break;
                case 5:
                    if (value < 29) {
                        c = punctChars[value];
                        mode = priorMode;
                    } else if (value == 29 || value == 900) {
                        mode = 1;
                    } else {
                        if (value == 913) {
                            sb.append((char) byteData[index]);
                        }
                        mode = priorMode;
                    }
                    break;
                default:
                    break;
            }
            // A c of 0 means no character; no table entry or letter range produces 0, so the
            // marker cannot collide with real output.
            if (c != 0) {
                sb.append(c);
            }
        }
        return i;
    }
}
