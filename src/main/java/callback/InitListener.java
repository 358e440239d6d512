package callback;

/**
 * The one no-arg callback BillingManager.runAfterDelay runs once the billing client has its
 * purchases and products (or has given up waiting for them).
 */
public interface InitListener {
    void onInitialized();
}
