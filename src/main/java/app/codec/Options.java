/*
 * Holds a map from options to values that serves as a cache key. Equality and hash come straight
 * from the map. updateDiskCacheKey feeds each entry's key bytes and value into a digest through
 * that option's own updater. get falls back to the option's default value when the map has no
 * entry for it.
 */
package app.codec;

import java.security.MessageDigest;

import cache.CachedHashCodeArrayMap;
import collection.ArrayMap;
import collection.SimpleArrayMap;

public final class Options implements Key {

    /**
     * Keys are options and values are untyped; get casts a value back to the option's type.
     */
    public final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        int i = 0;
        while (true) {
            SimpleArrayMap map = this.values;
            // The loop reads entries by index until the index reaches the map size, so an empty
            // map adds nothing to the digest.
            if (i < map.size) {
                Option option = (Option) map.keyAt(i);
                Object value = this.values.valueAt(i);
                Option.Updater updater = option.updater;
                // the key bytes are computed once and cached on the option
                if (option.keyBytes == null) {
                    option.keyBytes = option.key.getBytes(Key.CHARSET);
                }
                updater.update(option.keyBytes, value, messageDigest);
                i++;
            } else {
                return;
            }
        }
    }

    public <T> T get(Option<T> option) {
        // indexOfKey tells an absent option from one stored with a null value, so a stored null is
        // returned rather than the default.
        return this.values.indexOfKey(option) >= 0 ? (T) this.values.getOrDefault(option, null) : option.defaultValue;
    }

    public void putAll(Options options) {
        this.values.putAll(options.values);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Options{values=");
        builder.append(this.values);
        builder.append('}');
        return builder.toString();
    }
}
