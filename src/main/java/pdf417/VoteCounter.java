/*
 * Tallies how often each int value is voted for and reports every value tied for the highest
 * tally. vote adds one to the value's count, starting from 0 for a new value. getMostFrequent
 * scans the map once and restarts its list whenever a larger count appears. For votes 3, 3, 5, 5,
 * 7 it returns 3 and 5 in HashMap iteration order, and with no votes it returns an empty array.
 */
package pdf417;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class VoteCounter {
    public final Map<Integer, Integer> counts = new HashMap();

    public int[] getMostFrequent() {
        ArrayList mostFrequent = new ArrayList();
        int maxCount = -1;
        for (Map.Entry<Integer, Integer> entry : this.counts.entrySet()) {
            if (entry.getValue().intValue() > maxCount) {
                maxCount = entry.getValue().intValue();
                mostFrequent.clear();
                mostFrequent.add(entry.getKey());
            } else if (entry.getValue().intValue() == maxCount) {
                mostFrequent.add(entry.getKey());
            }
        }
        int[] values = new int[mostFrequent.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = (Integer) mostFrequent.get(i);
        }
        return values;
    }

    public void vote(int value) {
        Map<Integer, Integer> map = this.counts;
        Integer num = map.get(Integer.valueOf(value));
        if (num == null) {
            num = 0;
        }
        map.put(Integer.valueOf(value), Integer.valueOf(num.intValue() + 1));
    }
}
