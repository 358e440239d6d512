package cache;

/** A pending request of ApiClient: its path and the body to send. */
public final class CacheEntry {
    public String key;
    public Object data;
}
