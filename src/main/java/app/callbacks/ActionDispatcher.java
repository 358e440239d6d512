package app.callbacks;

import a0.e_2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import bc.HomeEventCallback;

import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.m.o_2;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.obsavel.qrscanner.mvvm.ui.activity.BeautifyCodeActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.CameraActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.HomeActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.MainActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.ShowCodeActivity;

import base.BaseActivity;

import hd.n_2;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.ui.listener.HomePurchaseListener;
import app.ui.listener.MainPurchaseListener;

import app.dialog.CustomDialog;
import app.dialog.DialogButtonClickListener;

import app.db.wrapper.g_2;

import app.scanner.tools.MediaSaver;
import app.scanner.tools.ScannerPrefs;

import app.qrcode.CaptureSettings;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

import ads.AdRevenueListener;
import ads.RewardCallback;

import app.analytics.AnalyticsLogger;

import app.billing.BillingManager;

/**
 * One callback object serving many interfaces. kind is fixed by the constructor overload and picks
 * the branch each callback method runs. target and argument are cast back to the types that
 * overload accepted, so calling a method meant for another kind fails with a ClassCastException.
 */
public final class ActionDispatcher
        implements p.a_2, p_2.a_2, p_2.b_2, o7.a_2.a_3, Continuation, OnPaidEventListener, na.a_2, HomeEventCallback {

    /**
     * Values set by the constructors: 3-10 player events, 11 provider chain, 12 config fetch,
     * 13-14 paid ads, 15/16/18/20 permission results, 17/19 purchase queries.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    // Runs an SQL command or a compiled, bound statement on the opened database
    @Override
    public Object apply(Object db) {
        // Kind 1 expects target to be the SQL text and argument its bind values, both passed
        // straight to the database.
        if (kind == 1) {
            String sql = (String) target;
            Object[] bindArgs = (Object[]) argument;
            ((r1.a_2) db).W(sql, bindArgs);
            return null;
        }
        // Every other kind expects target to be a statement holder and argument a function applied
        // to the compiled statement.
        g_2.b_2 statementHolder = (g_2.b_2) target;
        p.a_2 function = (p.a_2) argument;
        r1.d_2 statement = ((r1.a_2) db).k0(statementHolder.c);
        // Bind indexes start at 1
        for (int index = 0; index < statementHolder.d.size(); index++) {
            int bindIndex = index + 1;
            Object value = statementHolder.d.get(index);
            // Only null, Long, Double, String and byte[] are bound. A value of any other type is
            // skipped, so its index gets no bind call.
            if (value == null) {
                statement.F(bindIndex);
            } else if (value instanceof Long) {
                statement.A(bindIndex, (Long) value);
            } else if (value instanceof Double) {
                statement.O(bindIndex, (Double) value);
            } else if (value instanceof String) {
                statement.y(bindIndex, (String) value);
            } else if (value instanceof byte[]) {
                statement.B(bindIndex, (byte[]) value);
            }
        }
        // The caller gets the function's result, not the statement.
        return function.apply(statement);
    }

    // Player event dispatch to a single listener
    @Override
    public void invoke(Object listener) {
        // Kinds 6 and 11-20 have no case here; default expects kind 10's ac_2 argument.
        switch (kind) {
            case 3: com.applovin.exoplayer2.a.a_2.u((com.applovin.exoplayer2.a.b_2.a_2) target, (an.a_2) argument,
                    (com.applovin.exoplayer2.a.b_2) listener); break;
            case 4: com.applovin.exoplayer2.a.a_2.d0((com.applovin.exoplayer2.a.b_2.a_2) target,
                    (com.applovin.exoplayer2.g.a_2) argument, (com.applovin.exoplayer2.a.b_2) listener); break;
            case 5: com.applovin.exoplayer2.a.a_2.h0((com.applovin.exoplayer2.a.b_2.a_2) target, (m_2) argument,
                    (com.applovin.exoplayer2.a.b_2) listener); break;
            case 7: com.applovin.exoplayer2.a.a_2.g0((com.applovin.exoplayer2.a.b_2.a_2) target, (ak) argument,
                    (com.applovin.exoplayer2.a.b_2) listener); break;
            case 8: com.applovin.exoplayer2.a.a_2.k((com.applovin.exoplayer2.a.b_2.a_2) target, (am) argument,
                    (com.applovin.exoplayer2.a.b_2) listener); break;
            case 9: com.applovin.exoplayer2.a.a_2.v((com.applovin.exoplayer2.a.b_2.a_2) target, (o_2) argument,
                    (com.applovin.exoplayer2.a.b_2) listener); break;
            default: com.applovin.exoplayer2.a.a_2.V((com.applovin.exoplayer2.a.b_2.a_2) target, (ac_2) argument,
                    (com.applovin.exoplayer2.a.b_2) listener); break;
        }
    }

    /**
     * Only kind 6 uses this overload, and it ignores kind.
     */
    @Override
    public void invoke(Object listener, com.applovin.exoplayer2.l.m_2 exception) {
        com.applovin.exoplayer2.a.a_2.M((com.applovin.exoplayer2.a.a_2) target, (an) argument,
                (com.applovin.exoplayer2.a.b_2) listener, exception);
    }

    // Passes the provider on to both chained handlers
    @Override
    public void c(o7.b_2 response) {
        ((o7.a_2.a_3) target).c(response);
        ((o7.a_2.a_3) argument).c(response);
    }

    // Records the outcome of a config fetch in the metadata preferences
    @Override
    public Object then(Task task) {
        // Runs after a config fetch; argument is the fetch time captured when this callback was
        // built.
        com.google.firebase.remoteconfig.internal.c_2 fetchHandler =
                (com.google.firebase.remoteconfig.internal.c_2) target;
        Date fetchTime = (Date) argument;
        Objects.requireNonNull(fetchHandler);
        // Success stores status -1 and the fetch time together in one edit.
        if (task.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.d_2 metadata = fetchHandler.h;
            // Edits hold the metadata lock, so status and time change together.
            synchronized (metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1)
                        .putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            // A failed task without an exception leaves both stored values untouched.
            if (exception != null) {
                // v7.c_2 failures store status 2; any other exception stores 1.
                if (exception instanceof v7.c_2) {
                    com.google.firebase.remoteconfig.internal.d_2 metadata = fetchHandler.h;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    com.google.firebase.remoteconfig.internal.d_2 metadata = fetchHandler.h;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        // Returns the task itself, so the next continuation sees the same result or failure.
        return task;
    }

    // OnPaidEventListener
    @Override
    public void onPaidEvent(AdValue adValue) {
        // Kind 13 carries an AdRevenueListener and kind 14 a RewardCallback. Both report the value
        // together with the adapter class name of the ad that paid.
        switch (kind) {
            case 13: {
                AdRevenueListener revenueListener = (AdRevenueListener) target;
                Context context = (Context) argument;
                Objects.requireNonNull(revenueListener);
                AnalyticsLogger.getInstance(context).trackAdRevenue(
                        adValue,
                        revenueListener.manager.ad.getResponseInfo().getMediationAdapterClassName()
                );
                return;
            }
            default: {
                RewardCallback revenueListener = (RewardCallback) target;
                Context context = (Context) argument;
                Objects.requireNonNull(revenueListener);
                AnalyticsLogger.getInstance(context).trackAdRevenue(
                        adValue,
                        revenueListener.manager.ad.getResponseInfo().getMediationAdapterClassName()
                );
                return;
            }
        }
    }

    // Home and main activity callback
    @Override
    public void postHomeEvent() {
        // Kind 17 queries purchases for HomeActivity; any other kind, as built only by the kind 19
        // overload, uses MainActivity.
        if (kind != 17) {
            BaseActivity activity = (BaseActivity) target;
            MainActivity mainActivity = (MainActivity) argument;
            e_2.i(mainActivity, "this$0");
            BillingManager.getInstance().queryPurchase(new MainPurchaseListener(activity, mainActivity));
        } else {
            BaseActivity activity = (BaseActivity) target;
            HomeActivity homeActivity = (HomeActivity) argument;
            e_2.i(homeActivity, "this$0");
            BillingManager.getInstance().queryPurchase(new HomePurchaseListener(activity, homeActivity));
        }
    }

    @Override
    public void b(boolean permissionGranted, List grantedPermissions, List deniedPermissions) {
        switch (kind) {
            case 15: {
                BeautifyCodeActivity activity = (BeautifyCodeActivity) target;
                CaptureSettings bean = (CaptureSettings) argument;
                e_2.i(activity, "this$0");
                e_2.i(bean, "$beautifyCodeBean");
                // A denied permission does nothing: no toast and the screen stays open.
                if (permissionGranted) {
                    String fileName = TimestampNameBuilder.appendTimestamp(
                            new StringBuilder("IMG_"), "_CODE.jpg");
                    Bitmap srcBitmap = activity.codeBitmap;
                    Bitmap saveBitmap = srcBitmap;
                    if (srcBitmap != null) {
                        try {
                            // JPEG keeps no alpha. The code is drawn over opaque white (-1 as
                            // ARGB) so transparent areas save as white.
                            saveBitmap = Bitmap.createBitmap(
                                    srcBitmap.getWidth(), srcBitmap.getHeight(),
                                    Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(saveBitmap);
                            canvas.drawColor(-1);
                            canvas.drawBitmap(srcBitmap, 0.0f, 0.0f, null);
                        } catch (Exception e) {
                            // If the copy fails, the original bitmap is saved unchanged. A null
                            // bitmap skips the copy and reaches the saver as null.
                            e.printStackTrace();
                            saveBitmap = srcBitmap;
                        }
                    }
                    // The flattened copy replaces the activity's bitmap, so later uses see the
                    // white background.
                    activity.codeBitmap = saveBitmap;
                    Uri saved = MediaSaver.saveImageToMediaStore(
                            activity, saveBitmap, fileName, "QrScanner");
                    // On failure the user stays on this screen and may retry.
                    if (saved == null) {
                        Toast.makeText(activity, R.string.str_save_img_fail, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(activity, R.string.str_save_img_successfully, Toast.LENGTH_SHORT).show();
                    AnalyticsLogger.getInstance(activity).logEvent("美化图片保存成功", "美化图片保存成功");
                    // Opens the share screen with the bean and the saved image's Uri, then closes
                    // this one.
                    f3.a_2.b().a("/app/BeautifyCodeShareActivity").withObject(
                            "beautifyCodeBean", bean).withParcelable("codeUri", saved).navigation();
                    activity.finish();
                    return;
                }
                return;
            }
            case 16: {
                CameraActivity activity = (CameraActivity) target;
                SurfaceHolder holder = (SurfaceHolder) argument;
                e_2.i(activity, "this$0");
                e_2.i(holder, "$holder");
                // Set before the result is checked, so it is true whether or not the camera was
                // granted.
                activity.needPermissionRequest = true;
                // Checks the granted list, not the overall flag. A partial grant that includes the
                // camera still opens it. isPaused keeps a repeat result from opening it twice.
                if (grantedPermissions.contains("android.permission.CAMERA") && !activity.isPaused) {
                    activity.isPaused = true;
                    activity.openCamera(holder);
                }
                return;
            }
            case 18: {
                MainActivity activity = (MainActivity) target;
                SurfaceHolder holder = (SurfaceHolder) argument;
                e_2.i(activity, "this$0");
                e_2.i(holder, "$holder");
                activity.cameraPermissionRequested = true;
                // Camera not granted, or preview already started: nothing more happens, including
                // the guide.
                if (!grantedPermissions.contains("android.permission.CAMERA") || activity.isPaused) {
                    return;
                }
                activity.isPaused = true;
                activity.startPreview(holder);
                // The guide flag is written before the dialog is built, so the guide is offered at
                // most once even if building it throws.
                if (!ScannerPrefs.getBooleanOrDefault(activity, "is_beautify_code_guide", false, 4)) {
                    ScannerPrefs.putBoolean2(activity, "is_beautify_code_guide", true);
                    View view = LayoutInflater.from(activity)
                            .inflate(R.layout.dialog_guide_beautify_code, null, false);
                    // missingId always names the view being looked up, so the exception below
                    // reports the first one absent from the layout.
                    int missingId = R.id.ivGuideBeautifyCode;
                    if ((ImageView) f.c_2.h(view, R.id.ivGuideBeautifyCode) != null) {
                        missingId = R.id.rLGuideBeautifyCodeCancel;
                        RelativeLayout cancelButton = (RelativeLayout) f.c_2.h(view, R.id.rLGuideBeautifyCodeCancel);
                        if (cancelButton != null) {
                            missingId = R.id.rLGuideBeautifyCodeGo;
                            RelativeLayout goButton = (RelativeLayout) f.c_2.h(view, R.id.rLGuideBeautifyCodeGo);
                            if (goButton != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                e_2.h(root, "dialogBinding.root");
                                Dialog dialog = new CustomDialog(activity, root);
                                goButton.setOnClickListener(
                                        new DialogButtonClickListener(activity, dialog, 5));
                                cancelButton.setOnClickListener(
                                        new DialogButtonClickListener(activity, dialog, 6));
                                dialog.show();
                                return;
                            }
                        }
                    }
                    throw new NullPointerException(
                            "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
                return;
            }
            default: {
                ShowCodeActivity activity = (ShowCodeActivity) target;
                n_2 firebaseType = (n_2) argument;
                e_2.i(activity, "this$0");
                e_2.i(firebaseType, "$firebaseTypeStr");
                // Kind 20: unlike kind 15, the bitmap is saved without flattening, and the screen
                // stays open on either result.
                if (permissionGranted) {
                    AnalyticsLogger.getInstance(activity).logEvent(
                            (String) firebaseType.c + "_下载", (String) firebaseType.c + "_下载");
                    // Example: a clock of 123 ms gives IMG_123_CODE.jpg, the same pattern
                    // TimestampNameBuilder produces.
                    String fileName = "IMG_" + System.currentTimeMillis() + "_CODE.jpg";
                    Uri saved = MediaSaver.saveImageToMediaStore(
                            activity, activity.codeBitmap, fileName, "QrScanner");
                    if (saved == null) {
                        Toast.makeText(activity, R.string.str_save_img_fail, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, R.string.str_save_img_successfully, Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
        }
    }

    /**
     * Each overload fixes kind for its argument types; the kind numbers must match the case labels
     * above.
     */
    public ActionDispatcher(com.applovin.exoplayer2.a.a_2 target, an argument) {
        this.kind = 6;
        this.target = target;
        this.argument = argument;
    }

    public ActionDispatcher(com.applovin.exoplayer2.a.b_2.a_2 target, ac_2 argument) {
        this.kind = 10;
        this.target = target;
        this.argument = argument;
    }

    public ActionDispatcher(com.applovin.exoplayer2.a.b_2.a_2 target, ak argument) {
        this.kind = 7;
        this.target = target;
        this.argument = argument;
    }

    public ActionDispatcher(com.applovin.exoplayer2.a.b_2.a_2 target, am argument) {
        this.kind = 8;
        this.target = target;
        this.argument = argument;
    }

    public ActionDispatcher(com.applovin.exoplayer2.a.b_2.a_2 target, an.a_2 argument) {
        this.kind = 3;
        this.target = target;
        this.argument = argument;
    }

    public ActionDispatcher(com.applovin.exoplayer2.a.b_2.a_2 target, com.applovin.exoplayer2.g.a_2 argument) {
        this.kind = 4;
        this.target = target;
        this.argument = argument;
    }

    public ActionDispatcher(com.applovin.exoplayer2.a.b_2.a_2 target, m_2 argument) {
        this.kind = 5;
        this.target = target;
        this.argument = argument;
    }

    public ActionDispatcher(com.applovin.exoplayer2.a.b_2.a_2 target, o_2 argument) {
        this.kind = 9;
        this.target = target;
        this.argument = argument;
    }

    public ActionDispatcher(com.google.firebase.remoteconfig.internal.c_2 target, Date argument) {
        this.kind = 12;
        this.target = target;
        this.argument = argument;
    }

    public ActionDispatcher(BeautifyCodeActivity target, CaptureSettings argument) {
        this.kind = 15;
        this.target = target;
        this.argument = argument;
    }

    public ActionDispatcher(CameraActivity target, SurfaceHolder argument) {
        this.kind = 16;
        this.target = target;
        this.argument = argument;
    }

    public ActionDispatcher(MainActivity target, SurfaceHolder argument) {
        this.kind = 18;
        this.target = target;
        this.argument = argument;
    }

    public ActionDispatcher(ShowCodeActivity target, n_2 argument) {
        this.kind = 20;
        this.target = target;
        this.argument = argument;
    }

    public ActionDispatcher(BaseActivity target, HomeActivity argument) {
        this.kind = 17;
        this.target = target;
        this.argument = argument;
    }

    public ActionDispatcher(BaseActivity target, MainActivity argument) {
        this.kind = 19;
        this.target = target;
        this.argument = argument;
    }

    public ActionDispatcher(o7.a_2.a_3 target, o7.a_2.a_3 argument) {
        this.kind = 11;
        this.target = target;
        this.argument = argument;
    }

    public ActionDispatcher(AdRevenueListener target, Context argument) {
        this.kind = 13;
        this.target = target;
        this.argument = argument;
    }

    public ActionDispatcher(RewardCallback target, Context argument) {
        this.kind = 14;
        this.target = target;
        this.argument = argument;
    }
}
