/*
 * Gson-mapped settings: each field reads the JSON key named in its @SerializedName, and the nested
 * ViewLimit object carries three integer limits.
 */
package app.settings;

import com.google.gson.annotations.SerializedName;

public class Settings {
    @SerializedName("enabled")
    public boolean enabled;

    @SerializedName("aggregation_time_windows")
    public int[] aggregationTimeWindows;

    @SerializedName("view_limit")
    public ViewLimit viewLimit;

    @SerializedName("aggregation_filters")
    public String[] aggregationFilters;

    /**
     * Read from the nested view_limit object; a key missing from the JSON leaves its int at zero.
     */
    public static class ViewLimit {
        @SerializedName("wifi")
        public int wifi;

        @SerializedName("mobile")
        public int mobile;

        @SerializedName("device")
        public int device;
    }
}
