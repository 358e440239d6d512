package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

/** View binding of layout/activity_show_code.xml (what the view-binding generator writes). */
public final class ActivityShowCodeBinding implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.RelativeLayout rlShowCodeBar;
    public final android.widget.ImageButton iBtnScanner;
    public final android.widget.ImageButton iBtnVip;
    public final android.widget.RelativeLayout rlMyBar;
    public final com.obsavel.qrscanner.widget.RobotoRegularTextView tvMyBarTitle;
    public final android.widget.ImageView ivShowCode;
    public final android.widget.ImageView ivShowCodeType;
    public final android.widget.TextView tvShowCodeType;
    public final android.widget.TextView tvShowCodeTypeDes;
    public final android.widget.TextView tvShowCodeContent;
    public final android.widget.TextView tvShowCodeTime;
    public final android.widget.RelativeLayout rlShowCodeJump;
    public final android.widget.TextView tvShowCodeJump;
    public final android.widget.LinearLayout lLShowCodeShare;
    public final android.widget.LinearLayout lLShowCodeSave;
    public final android.widget.LinearLayout lLShowCodeBeautify;
    public final android.widget.RelativeLayout rlAd;

    private ActivityShowCodeBinding(androidx.constraintlayout.widget.ConstraintLayout rootView) {
        this.rootView = rootView;
        this.rlShowCodeBar = find(rootView, R.id.rlShowCodeBar);
        this.iBtnScanner = find(rootView, R.id.iBtnScanner);
        this.iBtnVip = find(rootView, R.id.iBtnVip);
        this.rlMyBar = find(rootView, R.id.rlMyBar);
        this.tvMyBarTitle = find(rootView, R.id.tvMyBarTitle);
        this.ivShowCode = find(rootView, R.id.ivShowCode);
        this.ivShowCodeType = find(rootView, R.id.ivShowCodeType);
        this.tvShowCodeType = find(rootView, R.id.tvShowCodeType);
        this.tvShowCodeTypeDes = find(rootView, R.id.tvShowCodeTypeDes);
        this.tvShowCodeContent = find(rootView, R.id.tvShowCodeContent);
        this.tvShowCodeTime = find(rootView, R.id.tvShowCodeTime);
        this.rlShowCodeJump = find(rootView, R.id.rlShowCodeJump);
        this.tvShowCodeJump = find(rootView, R.id.tvShowCodeJump);
        this.lLShowCodeShare = find(rootView, R.id.lLShowCodeShare);
        this.lLShowCodeSave = find(rootView, R.id.lLShowCodeSave);
        this.lLShowCodeBeautify = find(rootView, R.id.lLShowCodeBeautify);
        this.rlAd = find(rootView, R.id.rlAd);
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityShowCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityShowCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_show_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityShowCodeBinding((androidx.constraintlayout.widget.ConstraintLayout) root);
    }

    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
