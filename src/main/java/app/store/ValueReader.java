package app.store;

/**
 * Read access to typed values stored under string keys.
 */
public interface ValueReader {

    /**
     * Must return the value stored under the key, or default if key was not found.
     * @param key key to lookup
     * @param defaultValue default value if the key is not found
     * @return the boolean stored under the key
     */
    boolean getBoolean(String key, boolean defaultValue);

    /**
     * Must return the value stored under the key, or default if key was not found.
     * @param key key to lookup
     * @param defaultValue default value if the key is not found
     * @return the Integer stored under the key
     */
    Integer getInt(String key, int defaultValue);

    /**
     * Must return the value stored under the key, or null if key was not found.
     * @param key key to lookup
     * @return the String stored under the key
     */
    String getString(String key);

}
