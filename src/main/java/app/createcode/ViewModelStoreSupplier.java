package app.createcode;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

/**
 * Supplies the hosting activity's ViewModelStore, so the view model outlives this fragment.
 * requireActivity throws if the fragment is detached when this runs.
 */
public final class ViewModelStoreSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    @Override
    public Object g() {
        ComponentActivity componentActivity = this.fragment.requireActivity();
        ViewModelStore viewModelStore = componentActivity.getViewModelStore();
        return viewModelStore;
    }

    public ViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
