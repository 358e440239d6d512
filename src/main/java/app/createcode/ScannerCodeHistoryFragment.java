/*
 * Fragment that shows scan history in a vertical RecyclerView. onCreateView inflates the layout,
 * builds the HistoryBinding and registers the fragment on the default EventBus. onViewCreated then
 * observes the activity-scoped CodeHistoryViewModel, creates the adapter over scannerCodeList and
 * routes row taps to ScannerHistoryItemClickListener. The whole list is redrawn on every onResume
 * and on each HistoryChangedEvent of type 10001. binding must be set in onCreateView before
 * onViewCreated reads it, and the adapter stays null until onViewCreated runs, so both refresh
 * paths skip it until then.
 */
package app.createcode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ScannerCodeHistoryAdapter;
import event.HistoryChangedEvent;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import app.ui.listener.DispatchingCallback;
import androidx.viewbinding.ViewBindings;
import app.viewbinding.HistoryBinding;
import app.viewmodel.CodeHistoryViewModel;

import com.obsavel.qrscanner.mvvm.model.bean.ScannerCodeHistoryData;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

// 扫描历史记录页
public final class ScannerCodeHistoryFragment extends Fragment {
    /**
     * Assigned in onCreateView; if it were still null, onViewCreated would throw an
     * uninitialized-property error.
     */
    public HistoryBinding binding;
    /**
     * Null until onViewCreated, which is why onEvent and onResume check it before notifying.
     */
    @Nullable
    public ScannerCodeHistoryAdapter adapter;
	// 与宿主Activity共享的CodeHistoryViewModel
    @NotNull
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CodeHistoryViewModel.class), new ScannerCodeHistoryFragmentViewModelStore(this), () -> requireActivity().getDefaultViewModelCreationExtras(), new ScannerCodeHistoryFragmentViewModelFactory(this));
    /**
     * Row taps are looked up in this list by adapter position, so its order must match the rows on
     * screen.
     */
    @NotNull
    public final ArrayList<ScannerCodeHistoryData> scannerCodeList = new ArrayList<>();

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// 验证inflater不为null
        Intrinsics.checkNotNullParameter(inflater, "inflater");
		// 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registration lasts until onDestroy, past any onDestroyView, so without this check a
            // recreated view would register the same fragment twice, which EventBus rejects with
            // an exception.
            EventBus.getDefault().register(this);
        }
		// 加载布局 fragment_scanner_code_history
        View inflate = inflater.inflate(R.layout.fragment_scanner_code_history, container, false);
		// 获取rv
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv);
		// 如果recyclerView为null 抛异常
        if (recyclerView == null) {
            // The id is turned into its resource name only to build the error message.
            String resourceName = inflate.getResources().getResourceName(R.id.rv);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }
		// 传入rv
        this.binding = new HistoryBinding((ConstraintLayout) inflate, recyclerView, 3);
		// 返回根布局
		ConstraintLayout root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
		return root;
    }

    @Override
    public void onDestroy() {
		// 取消EventBus注册
        EventBus.getDefault().unregister(this);
        // Pairs with the register call in onCreateView; without it the default bus keeps a
        // reference to this fragment after it is destroyed.
        super.onDestroy();
    }

    /**
     * MAIN delivery means notifyDataSetChanged runs on the UI thread, whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(@NotNull HistoryChangedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
		// 获取Event的type，并与指定的int进行比较
        if (event.type != 10001) {
            // Any other event type leaves the list untouched.
            return;
        }
		// 通知数据更新
		ScannerCodeHistoryAdapter scannerCodeHistoryAdapter = this.adapter;
        if (scannerCodeHistoryAdapter != null) {
            scannerCodeHistoryAdapter.notifyDataSetChanged();
        }
    }
	
	// 重写onResume方法
    @Override
    public void onResume() {
        // The list is redrawn in full on each resume, whether or not an event came in; before the
        // view exists the null adapter is skipped.
        super.onResume();
		// 通知数据更新
        ScannerCodeHistoryAdapter scannerCodeHistoryAdapter = this.adapter;
        if (scannerCodeHistoryAdapter != null) {
            scannerCodeHistoryAdapter.notifyDataSetChanged();
        }
    }
	
    // 初始化视图和数据，设置适配器和布局管理器
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The observer is bound to the view lifecycle, so it stops with the view and a new one is
        // added each time the view is recreated.
        super.onViewCreated(view, savedInstanceState);
		// 观察ViewModel的扫描历史数据，数据变化时回调
        ((CodeHistoryViewModel) this.viewModel.getValue()).scannerCodeHistory.observe(getViewLifecycleOwner(), new DispatchingCallback(this));
		
		// 创建ScannerCodeHistoryAdapter扫描历史记录的适配器
        ArrayList<ScannerCodeHistoryData> arrayList3 = this.scannerCodeList;
        // A new adapter is built on each view creation, over the scannerCodeList field, which
        // outlives the view.
        this.adapter = new ScannerCodeHistoryAdapter((ArrayList<ScannerCodeHistoryData>) arrayList3);
		// 扫描历史记录的项视图点击监听
		ScannerCodeHistoryAdapter scannerCodeHistoryAdapter2 = this.adapter;
		if (scannerCodeHistoryAdapter2 != null) {
			// The listener reads this fragment's scannerCodeList by the clicked position.
			scannerCodeHistoryAdapter2.itemClickListener = new ScannerHistoryItemClickListener(this);
		}

		// 为RecyclerView设置布局管理器
        HistoryBinding historyBinding = this.binding;
		if (historyBinding != null) {
			// Orientation 1 is LinearLayoutManager.VERTICAL and false means not reversed, so rows
			// run top to bottom.
			RecyclerView recyclerView = historyBinding.recyclerView;
			getContext();
			// 设置线性布局RecyclerView
			recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
		} else {
			// Reached only if onCreateView did not assign binding, since it either assigns it or
			// throws.
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		
        HistoryBinding historyBinding2 = this.binding;
		// 将ScannerCodeHistoryAdapter设置到RecyclerView
		if (historyBinding2 != null) {
			// Uses the adapter held in the local above.
			historyBinding2.recyclerView.setAdapter(scannerCodeHistoryAdapter2);
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
	}
}
