/*
 * Zero-argument function that gives TextOcrHistoryFragment's viewModel lazy the host activity's
 * default ViewModelProvider.Factory. That factory builds CodeHistoryViewModel the first time the
 * lazy is read.
 */
package app.createcode;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class TextOcrHistoryFragmentViewModelFactory extends Lambda implements Function0 {
	public final Fragment fragment;

	// 获取该Fragment所属Activity默认的ViewModelProvider.Factory
	@Override
	public Object invoke() {
		// Throws IllegalStateException when the fragment is not attached, so the lazy must be read
		// only after attachment.
		ComponentActivity activity = this.fragment.requireActivity();
		Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
		ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
		Intrinsics.checkExpressionValueIsNotNull(factory, "requireActivity().defaultViewModelProviderFactory");
		return factory;
	}

	public TextOcrHistoryFragmentViewModelFactory(Fragment fragment2) {
		super(0);
		this.fragment = fragment2;
	}
}
