// Stand-in for Google Play Billing ConsumeResponseListener: only the type, which the app's purchase callback names (the stand-in consumes nothing).
package com.android.billingclient.api;

public interface ConsumeResponseListener {
}
