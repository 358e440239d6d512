/*
 * Zero-argument function that gives ScannerCodeHistoryFragment's viewModel lazy the host
 * activity's ViewModelStore. The CodeHistoryViewModel therefore lives in the activity and is
 * shared with anything else that asks that activity for the same class.
 */
package app.createcode;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ScannerCodeHistoryFragmentViewModelStore extends Lambda implements Function0 {
	public final Fragment fragment;

	// 获取宿主Activity的ViewModelStore实例
	@Override
	public Object invoke() {
		ComponentActivity requireActivity = this.fragment.requireActivity();

		// 检测requireActivity不为null,并会在requireActivity为null时抛出异常
		Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
		// Only reachable on an attached fragment, since requireActivity throws otherwise.
		ViewModelStore viewModelStore = requireActivity.getViewModelStore();
		Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "requireActivity().viewModelStore");

		return viewModelStore;
	}

	public ScannerCodeHistoryFragmentViewModelStore(Fragment fragment2) {
		super(0);
		this.fragment = fragment2;
	}
}
