/*
 * Zero-argument function that the viewModel lazy in ScannerCodeHistoryFragment calls for the
 * factory that builds CodeHistoryViewModel. It returns the host activity's default factory, so the
 * model is created the way the activity would create it.
 */
package app.createcode;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ScannerCodeHistoryFragmentViewModelFactory extends Lambda implements Function0 {
	public final Fragment fragment;

	// 返回宿主Activity默认的ViewModelProvider.Factory
	@Override
	public Object invoke() {
		// requireActivity throws IllegalStateException when the fragment is not attached, so the
		// lazy must not be read before attachment.
		ComponentActivity requireActivity = this.fragment.requireActivity();
		Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
		ViewModelProvider.Factory defaultFactory = requireActivity.getDefaultViewModelProviderFactory();

		// 检测defaultFactory不为null
		Intrinsics.checkExpressionValueIsNotNull(defaultFactory, "requireActivity().defaultViewModelProviderFactory");

		return defaultFactory;
	}

	public ScannerCodeHistoryFragmentViewModelFactory(Fragment fragment2) {
		// Arity 0 matches Function0, whose invoke takes no arguments.
		super(0);
		this.fragment = fragment2;
	}
}
