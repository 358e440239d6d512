/*
 * Mutable public record of a label, a count and a long timestamp, each set once by the constructor
 * and left open to later writes.
 */
package app.settings;

public class Sample {
    public String label;
    public int count;
    public long timestamp;

    public Sample(String label, int count, long timestamp1) {
        this.label = label;
        this.count = count;
        this.timestamp = timestamp1;
    }
}
