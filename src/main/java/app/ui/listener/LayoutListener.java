/*
 * Global layout listener that sizes a scan mask overlay to the gap between a title bar and the
 * view below it. It serves either the camera screen (kind 0) or the main screen (kind 1). Each
 * pass reads view edges and compares the computed gap height with the mask's current spaceH. Only
 * when they differ does it set spaceH and spaceTop and invalidate the mask so it redraws. The host
 * activity is held as an Object and cast back according to kind.
 */
package app.ui.listener;

import android.content.res.Resources;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obsavel.qrscanner.mvvm.ui.activity.CameraActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.MainActivity;
import com.obsavel.qrscanner.mvvm.ui.view.CameraMaskView;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

import app.viewbinding.ActivityMainBinding;
import app.viewbinding.ScannerBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * 布局监听器
 * <p>用于更新扫码界面遮掩层的位置
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * 0 selects the CameraActivity branch and 1 the MainActivity branch. The matching constructor
     * sets it once.
     */
    private final int kind;
    private final Object host;

    /**
     * For a CameraActivity, the mask is the binding's fifthView, placed between titleBar and
     * firstView.
     */
    public LayoutListener(CameraActivity host) {
        kind = 0;
        this.host = host;
    }

    /**
     * For a MainActivity, the mask is cMVMain, placed between rlMainTitle and cLMainBottom.
     */
    public LayoutListener(MainActivity host) {
        kind = 1;
        this.host = host;
    }

    /**
     * Runs on every global layout pass. It keeps the mask's gap height in step with the views, but
     * only while timeout is 20001.
     */
    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 0: {
                CameraActivity activity = (CameraActivity) host;
                int i = CameraActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // In other timeout states nothing is measured, so the mask keeps whatever gap it
                // had last.
                if (activity.timeout == 20001) {
                    // Every access to binding is guarded. If binding was never set, the Kotlin
                    // helper throws and the layout callback ends with that exception.
                    ScannerBinding scannerBinding = activity.binding;
                    if (scannerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    float top = ((ConstraintLayout) scannerBinding.firstView).getTop();
                    ScannerBinding scannerBinding2 = activity.binding;
                    if (scannerBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The gap is firstView's top minus titleBar's bottom, each taken relative to
                    // its parent. For example, a top of 900 px and a bottom of 200 px give a gap
                    // of 700 px.
                    float bottom = top - scannerBinding2.titleBar.getBottom();

                    ScannerBinding scannerBinding3 = activity.binding;
                    if (scannerBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Comparing first means the mask is updated and redrawn only when the gap
                    // really changed. Repeated layout passes with the same sizes then cost no
                    // redraw.
                    if (((CameraMaskView) scannerBinding3.fifthView).getSpaceH() != bottom) {
                        ScannerBinding scannerBinding4 = activity.binding;
                        if (scannerBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((CameraMaskView) scannerBinding4.fifthView).setSpaceH(bottom);
                        ScannerBinding scannerBinding5 = activity.binding;
                        if (scannerBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((CameraMaskView) scannerBinding5.fifthView).setSpaceTop(scannerBinding5.titleBar.getBottom());
                        ScannerBinding scannerBinding6 = activity.binding;
                        if (scannerBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((CameraMaskView) scannerBinding6.fifthView).invalidate();
                    }
                }
                return;
            }
            default: {
                MainActivity activity = (MainActivity) host;
                int i = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (activity.timeout == 20001) {
                    ActivityMainBinding mainBinding = activity.binding;
                    if (mainBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // On the main screen the gap is cLMainBottom's top minus rlMainTitle's bottom,
                    // less the dp_4 dimension in pixels. With a 1000 px top, a 200 px bottom and
                    // dp_4 resolving to 8 px, spaceH becomes 792.
                    float top = mainBinding.cLMainBottom.getTop();
                    ActivityMainBinding mainBinding2 = activity.binding;
                    if (mainBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    float gap = top - mainBinding2.rlMainTitle.getBottom();
                    Resources resources = activity.getResources();
                    int marginRes = R.dimen.dp_4;
                    float dimension = gap - resources.getDimension(marginRes);
                    ActivityMainBinding mainBinding3 = activity.binding;
                    if (mainBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The floats are compared exactly, so any change, however small, updates and
                    // redraws the mask.
                    if (mainBinding3.cMVMain.getSpaceH() != dimension) {
                        ActivityMainBinding mainBinding4 = activity.binding;
                        if (mainBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        mainBinding4.cMVMain.setSpaceH(dimension);
                        ActivityMainBinding mainBinding5 = activity.binding;
                        if (mainBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // spaceTop is the title's plain bottom edge, without the dp_4 margin that
                        // was taken off spaceH.
                        mainBinding5.cMVMain.setSpaceTop(mainBinding5.rlMainTitle.getBottom());
                        ActivityMainBinding mainBinding6 = activity.binding;
                        if (mainBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        mainBinding6.cMVMain.invalidate();
                    }
                }
            }
        }
    }
}
