/*
 * Mutable public pair of an integer level and its text label.
 */
package app.settings;

public class LevelLabel {
    public int level;
    public String label;

    public LevelLabel(int level1, String label1) {
        this.level = level1;
        this.label = label1;
    }
}
