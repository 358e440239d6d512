package app.settings;

import z7.b_2;

/**
 * Each field carries its own quoted key, so renaming a Java field leaves its key unchanged.
 */
public class Settings {
    @b_2("enabled")
    public boolean enabled;

    @b_2("aggregation_time_windows")
    public int[] aggregationTimeWindows;

    @b_2("view_limit")
    public ViewLimit viewLimit;

    @b_2("aggregation_filters")
    public String[] aggregationFilters;

    public static class ViewLimit {
        @b_2("wifi")
        public int wifi;

        @b_2("mobile")
        public int mobile;

        @b_2("device")
        public int device;
    }
}
