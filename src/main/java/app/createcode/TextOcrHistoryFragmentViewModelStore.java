/*
 * Zero-argument function that gives TextOcrHistoryFragment's viewModel lazy the host activity's
 * ViewModelStore. This scopes CodeHistoryViewModel to the activity, so the model is shared rather
 * than owned by the fragment.
 */
package app.createcode;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class TextOcrHistoryFragmentViewModelStore extends Lambda implements Function0 {
	public final Fragment fragment;

	// 获取该Fragment所属Activity的ViewModelStore
	@Override
	public Object invoke() {
		ComponentActivity activity = this.fragment.requireActivity();
		Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
		// When both history fragments sit in one activity, this is the same store the scan history
		// lambda returns.
		ViewModelStore viewModelStore = activity.getViewModelStore();
		Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "requireActivity().viewModelStore");
		return viewModelStore;
	}

	public TextOcrHistoryFragmentViewModelStore(Fragment fragment2) {
		super(0);
		this.fragment = fragment2;
	}
}
