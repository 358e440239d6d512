package app.createcode;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

/**
 * Takes the factory from the hosting activity to match the activity-scoped store. requireActivity
 * throws if the fragment is detached.
 */
public final class ViewModelFactorySupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    @Override
    public Object g() {
        ComponentActivity componentActivity = this.fragment.requireActivity();
        androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = componentActivity.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }

    public ViewModelFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
