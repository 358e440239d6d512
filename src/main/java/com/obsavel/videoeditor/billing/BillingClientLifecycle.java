package com.obsavel.videoeditor.billing;

import livedata.LiveEvent;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import model.BillingStatus;
import model.PurchaseHistoryResult;
import model.ResultData;
import model.SkuInfo;

import callback.SkuDetailsCallback;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zza;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import x2.c_2;
import x2.e_2;
import x2.h_2;
import x2.i_2;
import x2.j_2;
import x2.l_2;
import x2.o_2;
import x2.q_2;
import x2.r_2;
import x2.s_2;

public class BillingClientLifecycle implements LifecycleObserver, i_2, c_2 {
    private static final String TAG = "BillingLifecycle";
    public static volatile BillingClientLifecycle INSTANCE = null;
    public final LiveEvent<Boolean> setupResult = new LiveEvent<>();
    public final LiveEvent<ResultData<List<Purchase>>> purchasesUpdated = new LiveEvent<>();
    public final LiveEvent<ResultData<Purchase>> acknowledgedPurchase = new LiveEvent<>();
    public final LiveEvent<ResultData<Purchase>> acknowledgedSubPurchase = new LiveEvent<>();
    public final LiveEvent<ResultData<List<Purchase>>> inAppPurchases = new LiveEvent<>();
    public final LiveEvent<ResultData<List<Purchase>>> subscriptionPurchases = new LiveEvent<>();
    public final LiveEvent<ResultData<PurchaseHistoryResult>> purchaseHistory = new LiveEvent<>();
    public final LiveEvent<BillingStatus> billingError = new LiveEvent<>();
    public final LiveEvent<ResultData<List<SkuDetails>>> inAppSkuDetails = new LiveEvent<>();
    public final LiveEvent<ResultData<List<SkuDetails>>> subsSkuDetails = new LiveEvent<>();
    public final LiveEvent<ResultData<List<SkuDetails>>> promoSkuDetails = new LiveEvent<>();
    public final LiveEvent<ResultData<List<SkuDetails>>> skuDetailsResult = new LiveEvent<>();

    public int connectionState = 0;

    public Context context;
    public BillingClient billingClient;

    public BillingClientLifecycle(Context context) {
        this.context = context;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void create() {
        Log.d(TAG, "ON_CREATE");
        // Create a new BillingClient in onCreate().
        // Since the BillingClient can only be used once, we need to create a new instance
        // after ending the previous connection to the Google Play Store in onDestroy().
        Context context = this.context;
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        billingClient = new BillingClientImpl(null, true, context, this);
        if (!billingClient.isReady()) {
            Log.d(TAG, "BillingClient: Start connection...");
            BillingClientImpl billingClientImpl = (BillingClientImpl) billingClient;
            if (billingClientImpl.isReady()) {
                zza.zzj("BillingClient", "Service connection is valid. No need to re-initialize.");
                f(o_2.l);
            } else if (billingClientImpl.a == 1) {
                zza.zzk("BillingClient", "Client is already in the process of connecting to billing service.");
                f(o_2.d);
            } else if (billingClientImpl.a == 3) {
                zza.zzk("BillingClient",
                        "Client was already closed and can't be reused. Please create another instance.");
                f(o_2.m);
            } else {
                // Marked as connecting before the receiver is registered and the bind starts, so a
                // second create while this one is pending takes the "already connecting" branch.
                billingClientImpl.a = 1;
                // Register the receiver for purchase updates.
                androidx.appcompat.widget.n_2 broadcastManager = billingClientImpl.d;
                r_2 receiver = (r_2) broadcastManager.c;
                Context receiverContext = (Context) broadcastManager.b;
                IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                // The flag keeps the receiver from being registered twice. It is set only after
                // registerReceiver returns.
                if (!receiver.b) {
                    receiverContext.registerReceiver((r_2) receiver.c.c, filter);
                    receiver.b = true;
                }
                zza.zzj("BillingClient", "Starting in-app billing setup.");
                billingClientImpl.g = new x2.n_2(billingClientImpl, this);
                // Bind to the Play Store billing service.
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                List<ResolveInfo> services = billingClientImpl.e.getPackageManager().queryIntentServices(intent, 0);
                // Only the first resolved service is considered, even if more are found.
                if (services != null && !services.isEmpty()) {
                    ServiceInfo serviceInfo = services.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String className = serviceInfo.name;
                        if ("com.android.vending".equals(packageName) && className != null) {
                            ComponentName component = new ComponentName(packageName, className);
                            // A copy of the implicit intent with the component set, because
                            // Android requires an explicit intent to bind a service.
                            Intent explicitIntent = new Intent(intent);
                            explicitIntent.setComponent(component);
                            explicitIntent.putExtra("playBillingLibraryVersion", billingClientImpl.b);
                            // Flags value 1 is Context.BIND_AUTO_CREATE.
                            if (billingClientImpl.e.bindService(explicitIntent, billingClientImpl.g, 1)) {
                                zza.zzj("BillingClient", "Service was bonded successfully.");
                                // A successful bind returns without calling f here.
                                return;
                            }
                            zza.zzk("BillingClient", "Connection to Billing service is blocked.");
                        } else {
                            zza.zzk("BillingClient", "The device doesn't have valid Play Store.");
                        }
                    }
                }
                // Every failure path ends here: no Play Store service resolved, a service outside
                // the Play Store package, a missing class name, or a refused bind. The state goes
                // back to 0 so a later create can try again.
                billingClientImpl.a = 0;
                zza.zzj("BillingClient", "Billing service unavailable on device.");
                f(o_2.c);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        Log.d(TAG, "ON_DESTROY");
        // Only a ready client is closed; one still connecting is left as it is.
        if (billingClient.isReady()) {
            Log.d(TAG, "BillingClient can only be used once -- closing connection");
            // BillingClient can only be used once.
            // After calling endConnection(), we must create a new BillingClient.
            BillingClientImpl billingClientImpl = (BillingClientImpl) billingClient;
            try {
                billingClientImpl.d.n();
                if (billingClientImpl.g != null) {
                    x2.n_2 serviceConnection = billingClientImpl.g;
                    // Both fields change under the connection's own lock, so code holding the same
                    // lock on another thread sees them change together.
                    synchronized (serviceConnection.a) {
                        serviceConnection.c = null;
                        serviceConnection.b = true;
                    }
                }
                // Unbinding needs both g and f. f is cleared either way, so a later pass skips the
                // unbind.
                if (billingClientImpl.g != null && billingClientImpl.f != null) {
                    zza.zzj("BillingClient", "Unbinding from service.");
                    billingClientImpl.e.unbindService(billingClientImpl.g);
                    billingClientImpl.g = null;
                }
                billingClientImpl.f = null;
                ExecutorService executor = billingClientImpl.t;
                if (executor != null) {
                    // shutdownNow interrupts running tasks and drops queued ones, so pending
                    // queries may never call their listeners.
                    executor.shutdownNow();
                    billingClientImpl.t = null;
                }
            } catch (Exception e) {
                String message = String.valueOf(e);
                zza.zzk("BillingClient", "There was an exception while ending connection: " + message);
            } finally {
                // Set in finally, so the client counts as closed even when ending the connection
                // threw. A later create must build a new instance, because the closed state makes
                // the old one refuse to connect again.
                billingClientImpl.a = 3;
            }
        }
    }


    /**
     * Receives the setup outcome, and create calls it directly for its early failures. setupResult
     * is emitted only when the client is ready and the subscription check gives OK, so a client
     * that never became ready emits nothing at all.
     */
    @Override
    public void f(e_2 billingResult) {
        int responseCode = billingResult.a;
        String debugMessage = billingResult.b;
        Log.d(TAG, "onBillingSetupFinished: " + responseCode + " " + debugMessage);
        if (billingClient != null) {
            if (!billingClient.isReady()) {
                Log.e(TAG, "queryPurchases: BillingClient is not ready");
            } else {
                BillingClientImpl billingClientImpl = (BillingClientImpl) this.billingClient;
                // A client that is not ready or has h unset yields a code from another constant.
                // setupResult is skipped unless that code equals OK.
                int subscriptionsResponseCode = (!billingClientImpl.isReady() ? o_2.m
                        : billingClientImpl.h ? o_2.l : o_2.h).a;
                // The setup result is only reported when subscriptions are supported.
                if (subscriptionsResponseCode == BillingClient.BillingResponseCode.OK) {
                    if (responseCode == BillingClient.BillingResponseCode.OK) {
                        setupResult.j(true);
                    } else {
                        setupResult.j(false);
                    }
                }
            }
        }
    }

    /**
     * Every non-OK result first emits ERROR, then a more specific status. SERVICE_DISCONNECTED and
     * ITEM_ALREADY_OWNED emit only ERROR, and an OK result emits nothing.
     */
    public void handleBillingResult(e_2 billingResult) {
        Log.e(TAG, "code:" + billingResult.a + " msg:" + billingResult.b);
        if (billingResult.a != BillingClient.BillingResponseCode.OK) {
            billingError.j(BillingStatus.ERROR);
            switch (billingResult.a) {
                case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                    billingError.j(BillingStatus.NOT_SUPPORTED);
                    break;
                case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                    break;
                case BillingClient.BillingResponseCode.USER_CANCELED:
                    billingError.j(BillingStatus.USER_CANCELED);
                    break;
                default:
                    billingError.j(BillingStatus.FAIL);
                    break;
            }
        }
    }

    /**
     * Called by the BillingLibrary when new purchases are detected.
     *
     * @param purchases List of new purchases.
     */
    @Override
    public void g(e_2 billingResult, List<Purchase> purchases) {
        // A null result returns without emitting purchasesUpdated, so observers get no event for
        // it.
        if (billingResult == null) {
            Log.e(TAG, "onPurchasesUpdated: null BillingResult");
            return;
        }

        handleBillingResult(billingResult);
        if (billingResult.a != BillingClient.BillingResponseCode.OK) {
            // Success only when the code is OK and the list is non-null. An empty list still
            // counts as success.
            purchasesUpdated.j(new ResultData<>(false, null));
        } else {
            if (purchases == null) {
                purchasesUpdated.j(new ResultData<>(false, null));
            } else {
                purchasesUpdated.j(new ResultData<>(true, purchases));
            }
        }
    }

    public void queryInAppPurchases() {
        if (!billingClient.isReady()) {
            Log.e(TAG, "queryPurchases: BillingClient is not ready");
            return;
        }
        Log.d(TAG, "queryPurchases: InAPP");
        Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
        handleBillingResult(result.b);
        // Same mapping as g: a failed code or a null list emits false with no data.
        if (result.b.a != BillingClient.BillingResponseCode.OK) {
            inAppPurchases.j(new ResultData<>(false, null));
        } else {
            List<Purchase> list = result.a;
            if (list == null) {
                inAppPurchases.j(new ResultData<>(false, null));
            } else {
                inAppPurchases.j(new ResultData<>(true, list));
            }
        }
    }

    public final void queryPurchaseHistory(String skuType, List<SkuInfo> skuList) {
        // Query purchase history
        if (!billingClient.isReady()) {
            Log.e(TAG, "queryPurchases: BillingClient is not ready");
            return;
        }
        BillingClient client = billingClient;
        h_2 listener = new h_2() {
            @Override
            public void a(e_2 billingResult, List<PurchaseHistoryRecord> list) {
                // Log the result for debugging.
                handleBillingResult(billingResult);
                if (billingResult.a == BillingClient.BillingResponseCode.OK) {
                    // skuType and skuList are passed through unchanged with the history records.
                    // skuList is not sent with the query.
                    purchaseHistory.j(new ResultData<>(true, new PurchaseHistoryResult(skuType, list, skuList)));
                } else {
                    purchaseHistory.j(new ResultData<>(false, null));
                }
            }
        };
        BillingClientImpl billingClientImpl = (BillingClientImpl) client;
        if (!billingClientImpl.isReady()) {
            listener.a(o_2.m, null);
        } else {
            if ((Future) billingClientImpl.f(new j_2(billingClientImpl, skuType, listener),
                    30000L, new l_2(listener), billingClientImpl.c()) == null) {
                // A null return from scheduling means the task was not started, so the listener
                // still gets a result from e().
                listener.a(billingClientImpl.e(), null);
            }
        }
    }

    /**
     * Acknowledge a purchase.
     *
     * @param purchase The purchase to be acknowledged.
     */
    public void acknowledgePurchase(Purchase purchase, boolean isInApp) {
        if (!billingClient.isReady()) {
            Log.e(TAG, "queryPurchases: BillingClient is not ready");
            return;
        }
        Log.d(TAG, "acknowledgePurchase");
        String purchaseToken = purchase.d();
        // A null token throws, while an empty token reaches the listener below as a failure
        // result.
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }

        x2.a_2 params = new x2.a_2();
        params.a = purchaseToken;

        BillingClient client = billingClient;
        x2.b_2 listener = new x2.b_2() {
            @Override
            public void a(e_2 billingResult) {
                handleBillingResult(billingResult);
                Log.d(TAG, "acknowledgePurchase: " + billingResult.a + " " + billingResult.b);
                if (billingResult.a == BillingClient.BillingResponseCode.OK) {
                    // Purchase acknowledged
                    if (isInApp) {
                        acknowledgedPurchase.j(new ResultData<>(true, purchase));
                    } else {
                        acknowledgedSubPurchase.j(new ResultData<>(true, purchase));
                    }
                } else {
                    // Handle error response codes.
                    if (isInApp) {
                        acknowledgedPurchase.j(new ResultData<>(false, null));
                    } else {
                        acknowledgedSubPurchase.j(new ResultData<>(false, null));
                    }
                }
            }
        };

        BillingClientImpl billingClientImpl = (BillingClientImpl) client;
        if (!billingClientImpl.isReady()) {
            ((x2.b_2) listener).a(o_2.m);
        } else if (TextUtils.isEmpty(params.a)) {
            zza.zzk("BillingClient", "Please provide a valid purchase token.");
            ((x2.b_2) listener).a(o_2.j);
        } else if (!billingClientImpl.m) {
            ((x2.b_2) listener).a(o_2.b);
        } else {
            if ((Future) billingClientImpl.f(new j_2(billingClientImpl, params, listener),
                    30000L, new l_2(listener), billingClientImpl.c()) == null) {
                ((x2.b_2) listener).a(billingClientImpl.e());
            }
        }
    }

    /**
     * Query the details for a list of SKUs for a particular SkuType (Products or Subscription).
     *
     * @param skuList Skus are String ids for products.
     * @param skuType [SkuType.SUBS] [SkuType.INAPP] [BillingClient.SkuType]
     */
    public void querySkuDetails(List<String> skuList, boolean usePromo, String skuType) {
        if (!billingClient.isReady()) {
            Log.e(TAG, "queryPurchases: BillingClient is not ready");
            return;
        }
        Log.d(TAG, "querySkuDetails  SUB");

        // Copy of the list, so the list sent with the query is not the caller's list.
        List<String> skuListFinal = new ArrayList<>(skuList);
        // A null skuList has already thrown NullPointerException in the copy above, before this
        // check.
        if (skuType == null) {
            throw new IllegalArgumentException("SKU type must be set");
        }

        BillingClient client = billingClient;
        // Results for this query, including usePromo, go through this callback rather than
        // straight to an event here.
        SkuDetailsCallback listener = new SkuDetailsCallback(this, skuType, usePromo);
        BillingClientImpl billingClientImpl = (BillingClientImpl) client;
        if (!billingClientImpl.isReady()) {
            listener.a(o_2.m, null);
        } else if (TextUtils.isEmpty(skuType)) {
            zza.zzk("BillingClient", "Please fix the input params. SKU type can't be empty.");
            listener.a(o_2.f, null);
        } else {
            ArrayList skuDetailsParamsList = new ArrayList();
            Iterator iterator = skuListFinal.iterator();
            while (iterator.hasNext()) {
                String str = (String) iterator.next();
                // An empty entry throws mid-loop, so nothing is queried for any of the SKUs.
                if (TextUtils.isEmpty(str)) {
                    throw new IllegalArgumentException("SKU must be set.");
                }
                skuDetailsParamsList.add(new q_2(str));
            }
            if ((Future) billingClientImpl.f(new s_2(billingClientImpl, skuType, skuDetailsParamsList, listener), 30000L,
                    new l_2(listener), billingClientImpl.c()) == null) {
                listener.a(billingClientImpl.e(), null);
            }
        }
    }

}
