package app.ui.listener;

import android.view.View;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import app.compat.EventPoster;
import app.createcode.WifiCodeCreateFragment;
import app.viewbinding.FragmentCreateWifiCodeBinding;

/**
 * Click on one of the Wi-Fi type popup's options: the form shows the picked label, hides the
 * password field for the open network ("—") and tells the create screen to re-check the form.
 */
public final class WifiTypeSelectDelegate implements View.OnClickListener {
    public final WifiCodeCreateFragment fragment;

    public WifiTypeSelectDelegate(WifiCodeCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FragmentCreateWifiCodeBinding binding = fragment.binding;
        if (binding == null || !(view instanceof TextView)) {
            return;
        }
        CharSequence label = ((TextView) view).getText();
        binding.tvType.setText(label);
        int passwordVisibility = "\u2014".contentEquals(label) ? View.GONE : View.VISIBLE;
        binding.etPw.setVisibility(passwordVisibility);
        binding.viewPw.setVisibility(passwordVisibility);
        EventPoster.postEvent(10002, null, 2, EventBus.getDefault());
    }
}
