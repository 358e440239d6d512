package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

/** View binding of layout/activity_scanner_result.xml (what the view-binding generator writes). */
public final class ActivityScannerResultBinding implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.RelativeLayout rlMyBar;
    public final android.widget.ImageButton iBtnBack;
    public final android.widget.ImageButton iBtnVip;
    public final com.obsavel.qrscanner.widget.RobotoRegularTextView tvMyBarTitle;
    public final android.widget.ImageView ivScannerResultType;
    public final android.widget.TextView tvScannerResultType;
    public final android.widget.TextView tvScannerResultTypeDes;
    public final android.widget.TextView tvScannerResultContent;
    public final android.widget.TextView tvScannerResultTime;
    public final android.widget.ImageView ivScannerResultShow;
    public final android.widget.TextView tvScannerResultShow;
    public final android.widget.RelativeLayout rlScannerResultJump;
    public final android.widget.TextView tvScannerResultJump;
    public final android.widget.LinearLayout lLScannerResultCopy;
    public final android.widget.LinearLayout lLScannerResultShare;
    public final android.widget.LinearLayout lLScannerResultBeautify;
    public final android.widget.RelativeLayout rlAd;
    public final androidx.constraintlayout.widget.ConstraintLayout cLScannerResultBottom;

    private ActivityScannerResultBinding(androidx.constraintlayout.widget.ConstraintLayout rootView) {
        this.rootView = rootView;
        this.rlMyBar = find(rootView, R.id.rlMyBar);
        this.iBtnBack = find(rootView, R.id.iBtnBack);
        this.iBtnVip = find(rootView, R.id.iBtnVip);
        this.tvMyBarTitle = find(rootView, R.id.tvMyBarTitle);
        this.ivScannerResultType = find(rootView, R.id.ivScannerResultType);
        this.tvScannerResultType = find(rootView, R.id.tvScannerResultType);
        this.tvScannerResultTypeDes = find(rootView, R.id.tvScannerResultTypeDes);
        this.tvScannerResultContent = find(rootView, R.id.tvScannerResultContent);
        this.tvScannerResultTime = find(rootView, R.id.tvScannerResultTime);
        this.ivScannerResultShow = find(rootView, R.id.ivScannerResultShow);
        this.tvScannerResultShow = find(rootView, R.id.tvScannerResultShow);
        this.rlScannerResultJump = find(rootView, R.id.rlScannerResultJump);
        this.tvScannerResultJump = find(rootView, R.id.tvScannerResultJump);
        this.lLScannerResultCopy = find(rootView, R.id.lLScannerResultCopy);
        this.lLScannerResultShare = find(rootView, R.id.lLScannerResultShare);
        this.lLScannerResultBeautify = find(rootView, R.id.lLScannerResultBeautify);
        this.rlAd = find(rootView, R.id.rlAd);
        this.cLScannerResultBottom = find(rootView, R.id.cLScannerResultBottom);
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityScannerResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityScannerResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_scanner_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityScannerResultBinding((androidx.constraintlayout.widget.ConstraintLayout) root);
    }

    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
