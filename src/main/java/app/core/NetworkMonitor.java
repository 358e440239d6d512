/*
 * Tracks the active network type and notifies listeners on the main thread when it changes.
 * refreshNetworkType reads the type, swaps it into lastNetworkType, and on a change posts a
 * NetworkChangeTask to the main-looper handler. Each refresh also registers the system network
 * callback while listeners exist and unregisters it once none remain. periodicCheck, once posted,
 * repeats the refresh every 30 seconds while listeners are present.
 */
package app.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

import f.c_2;

public class NetworkMonitor {
    public static NetworkMonitor instance;

    public interface NetworkListener {
        void onNetworkChanged(int networkType);
    }

    public final ConnectivityManager connectivityManager;
    /**
     * -1 means no usable network; getAndSet records the new type and returns the old one in a
     * single atomic step.
     */
    public final AtomicInteger lastNetworkType = new AtomicInteger();
    public final Set<NetworkListener> listeners = new CopyOnWriteArraySet<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Context context;
    public boolean registered;
    public ConnectivityManager.NetworkCallback networkCallback;

    public Runnable periodicCheck = new Runnable() {
        @Override
        public void run() {
            // With no listeners the runnable stops reposting itself, which ends the 30-second
            // loop.
            if (!listeners.isEmpty()) {
                refreshNetworkType();
                handler.postDelayed(periodicCheck, 30_000);
            }
        }
    };

    public synchronized static NetworkMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkMonitor(context);
        }
        return instance;
    }

    public NetworkMonitor(Context context) {
        this.context = context.getApplicationContext();
        this.connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        lastNetworkType.set(refreshNetworkType());
    }

    // Returns the active network type, or -1 when there is no usable network
    public int refreshNetworkType() {
        // Without a ConnectivityManager, or when the ACCESS_NETWORK_STATE result is not
        // PERMISSION_GRANTED, this reports -1 and skips both notification and callback
        // registration.
        if (connectivityManager == null || c_2.d(context, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
            lastNetworkType.set(-1);
            return -1;
        }
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        int network_type = (network == null || !network.isConnectedOrConnecting() ? -1 : network.getType());
        int last_type = lastNetworkType.getAndSet(network_type);
        // Example: last type 1 and now -1 logs "1->-1" and posts one NetworkChangeTask; listeners
        // run later on the main thread, not inside this call.
        if (network_type != last_type) {
            Log.d("p","on network changed: " + last_type + "->" + network_type);
            handler.post(new NetworkChangeTask(this, network_type));
        }
        setCallbackRegistered(!listeners.isEmpty());
        return network_type;
    }

    public final synchronized void setCallbackRegistered(boolean registered) {
        // Calls with the same state return early, so register or unregister runs only on a
        // transition.
        if (this.registered == registered) return;
        this.registered = registered;
        // The flag has already changed, so with no ConnectivityManager the state still flips
        // without any system call.
        if (this.connectivityManager == null) return;
        try {
            if (registered) {
                NetworkRequest.Builder builder = new NetworkRequest.Builder();
                builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                // The adapter is created once and reused, so the same object is later passed to
                // unregisterNetworkCallback.
                this.connectivityManager.registerNetworkCallback(builder.build(), networkCallback == null ? networkCallback = new NetworkCallbackAdapter(this) : networkCallback);
            } else {
                this.connectivityManager.unregisterNetworkCallback(networkCallback == null ? networkCallback = new NetworkCallbackAdapter(this) : networkCallback);
            }
        } catch (Exception exp) {
            // Failures are logged rather than rethrown, and the registered flag keeps its new
            // value.
            if (!TextUtils.isEmpty(exp.getMessage())) {
                Log.e("p", exp.getMessage());
            }
        }
    }
}
