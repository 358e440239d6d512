/*
 * Holds string, boolean and integer values in three public maps, read through the ValueReader
 * lookups with defaults, and carries them across Android parcels. writeToParcel and the Parcel
 * constructor must stay in step. Each handles the int map, then the string map, then the boolean
 * map, and each map is a count followed by that many key and value pairs.
 */
package app.store;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * Parcelable holder for string, boolean and integer values stored under string keys.
 */
public class ValueBundle implements ValueReader, Parcelable {

    /**
     * Callers fill these maps directly. Apart from the Parcel constructor, no method here adds
     * entries.
     */
    public Map<String, String> stringValues = new HashMap<>();

    public Map<String, Boolean> booleanValues = new HashMap<>();

    public Map<String, Integer> intValues = new HashMap<>();

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        Boolean value = booleanValues.get(key);
        // A key mapped to null falls back to the default, just as a missing key does.
        return (value != null ? value : defaultValue);
    }

    @Override
    public Integer getInt(String key, int defaultValue) {
        Integer value = intValues.get(key);
        return (value != null ? value : defaultValue);
    }

    @Override
    public String getString(String key) {
        return stringValues.get(key);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The section order here must match the reads in ValueBundle(Parcel). If two blocks were
        // swapped, each value would be cast to the wrong type on reading. writeValue tags each
        // value with its type, so null values come back as null.
        dest.writeInt(intValues.size());
        for(Map.Entry<String, Integer> e : intValues.entrySet()) {
            dest.writeString(e.getKey());
            dest.writeValue(e.getValue());
        }

        dest.writeInt(stringValues.size());
        for(Map.Entry<String, String> e : stringValues.entrySet()) {
            dest.writeString(e.getKey());
            dest.writeValue(e.getValue());
        }

        dest.writeInt(booleanValues.size());
        for(Map.Entry<String, Boolean> e : booleanValues.entrySet()) {
            dest.writeString(e.getKey());
            dest.writeValue(e.getValue());
        }
    }

    public static final Creator<ValueBundle> CREATOR = new Creator<ValueBundle>() {
        @Override
        public ValueBundle createFromParcel(Parcel source) {
            return new ValueBundle(source);
        }

        @Override
        public ValueBundle[] newArray(int size) {
            return new ValueBundle[size];
        }
    };

    public ValueBundle() {
    }

    /**
     * Reads the sections in the order writeToParcel wrote them: a count, then that many key and
     * value pairs. An empty map is just a count of 0 with no pairs.
     */
    public ValueBundle(Parcel in) {
        int len = in.readInt();
        for(int i=0; i<len; i++) {
            String key = in.readString();
            Integer value = (Integer)in.readValue(String.class.getClassLoader());
            intValues.put(key, value);
        }

        len = in.readInt();
        for(int i=0; i<len; i++) {
            String key = in.readString();
            String value = (String)in.readValue(String.class.getClassLoader());
            stringValues.put(key, value);
        }

        len = in.readInt();
        for(int i=0; i<len; i++) {
            String key = in.readString();
            Boolean value = (Boolean)in.readValue(Boolean.class.getClassLoader());
            booleanValues.put(key, value);
        }
    }
}
