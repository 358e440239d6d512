/*
 * Maps a billing period unit to an approximate day count, counting a month as 30 days and a year
 * as 365.
 */
package billing3;

public enum PeriodUnit {
    DAY {
        @Override
        public int toDays(int count) {
            return count;
        }
    },
    WEEK {
        @Override
        public int toDays(int count) {
            return 7 * count;
        }
    },
    MONTH {
        @Override
        public int toDays(int count) {
            return 30 * count;
        }
    },
    YEAR {
        @Override
        public int toDays(int count) {
            return 365 * count;
        }
    };

    /**
     * Multiplies in int, so YEAR overflows once count exceeds 5883516.
     */
    public abstract int toDays(int count);

    /** The length of count units in days, as text: MONTH.describe(1) gives "30". */
    public String describe(int count) {
        return String.valueOf(toDays(count));
    }
}
