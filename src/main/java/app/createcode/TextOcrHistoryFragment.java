/*
 * Fragment that lists text recognition history in a vertical RecyclerView. onCreateView inflates
 * the layout, builds the HistoryBinding and registers on the default EventBus. onViewCreated
 * observes textOcrHistory on the activity-scoped CodeHistoryViewModel, creates the adapter over
 * textOcrList and routes row taps to TextOcrHistoryItemClickListener. The adapter redraws fully on
 * each onResume and on HistoryChangedEvent type 10001, and stays null until onViewCreated has run.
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

import app.adapter.TextOcrHistoryAdapter;
import event.HistoryChangedEvent;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import app.ui.listener.DispatchingCallback;
import androidx.viewbinding.ViewBindings;
import app.viewbinding.HistoryBinding;
import app.viewmodel.CodeHistoryViewModel;

import com.obsavel.qrscanner.mvvm.model.bean.TextOcrHistoryData;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

// Fragment用于展示文本ocr的扫描历史记录
public final class TextOcrHistoryFragment extends Fragment {
	/**
	 * Assigned in onCreateView before onViewCreated reads it; if it were still null, onViewCreated
	 * would throw.
	 */
	public HistoryBinding binding;
	/**
	 * Null until onViewCreated, so onEvent and onResume check it first.
	 */
	@Nullable
	public TextOcrHistoryAdapter adapter;
	// ViewModel用来获取和存储数据
	@NotNull
	public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CodeHistoryViewModel.class), new TextOcrHistoryFragmentViewModelStore(this), () -> requireActivity().getDefaultViewModelCreationExtras(), new TextOcrHistoryFragmentViewModelFactory(this));
	// 用于存储文本ocr的历史数据
	@NotNull
	public final ArrayList<TextOcrHistoryData> textOcrList = new ArrayList<>();

	@Override
	@NotNull
	public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// Registration lasts until onDestroy, past any onDestroyView, so this check keeps a
		// recreated view from registering the fragment a second time, which EventBus would reject.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		// 加载布局
		View inflate = inflater.inflate(R.layout.fragment_text_ocr_history, container, false);
		RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv);
		if (recyclerView == null) {
			// Used only to name the missing view in the exception.
			String resourceName = inflate.getResources().getResourceName(R.id.rv);
			throw new NullPointerException("Missing required view with ID: " + resourceName);
		}
		// 设置binding布局
		this.binding = new HistoryBinding((ConstraintLayout) inflate, recyclerView, 4);
		ConstraintLayout root = this.binding.getRoot();
		Intrinsics.checkNotNullExpressionValue(root, "binding.root");
		return root;
	}

	@Override
	public void onDestroy() {
		// Releases the default bus's reference to this fragment.
		EventBus.getDefault().unregister(this);
		// 销毁
		super.onDestroy();
	}

	/**
	 * MAIN delivery keeps the adapter update on the UI thread.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public final void onEvent(@NotNull HistoryChangedEvent event) {
		Intrinsics.checkNotNullParameter(event, "event");
		// 只处理事件码为10001的事件
		if (event.type != 10001) {
			// Other event types leave the list as it is.
			return;
		}
		// 刷新
		TextOcrHistoryAdapter textOcrHistoryAdapter2 = this.adapter;
		if (textOcrHistoryAdapter2 != null) {
			textOcrHistoryAdapter2.notifyDataSetChanged();
		}
	}

	// 重写了Fragment的onResume()方法，用于在Fragment恢复活动的状态时执行代码
	@Override
	public void onResume() {
		super.onResume();
		// A full redraw on every resume, skipped while the adapter does not exist yet.
		TextOcrHistoryAdapter textOcrHistoryAdapter = this.adapter;
		if (textOcrHistoryAdapter != null) {
			// 通知Adapter数据集发生变化，更新RecyclerView中的数据展示
			textOcrHistoryAdapter.notifyDataSetChanged();
		}
	}

	// 初始化视图和数据，设置适配器和布局管理器
	@Override
	public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		// 调用父类的onViewCreated方法，确保父类的默认配置被执行
		super.onViewCreated(view, savedInstanceState);
		// 从viewModel中获取文本识别历史记录的LiveData对象，监听其变化，当数据发生变化时调用回调
		((CodeHistoryViewModel) this.viewModel.getValue()).textOcrHistory.observe(getViewLifecycleOwner(), new DispatchingCallback(this));
		// 初始化文本识别（OCR）历史记录适配器
		ArrayList<TextOcrHistoryData> arrayList3 = this.textOcrList;
		// A new adapter on each view creation, over the textOcrList field, which outlives the
		// view.
		this.adapter = new TextOcrHistoryAdapter((ArrayList<TextOcrHistoryData>) arrayList3);
		// 设置项点击监听器
		TextOcrHistoryAdapter textOcrHistoryAdapter2 = this.adapter;
		if (textOcrHistoryAdapter2 != null) {
			// The listener reads textOcrList by position, so that list's order must match the rows
			// on screen.
			textOcrHistoryAdapter2.itemClickListener = new TextOcrHistoryItemClickListener(this);
		}
		// 设置RecyclerView的布局管理器为线性布局（垂直方向）
		HistoryBinding historyBinding = this.binding;
		if (historyBinding != null) {
			RecyclerView recyclerView = historyBinding.recyclerView;
			getContext();
			// 1 is vertical orientation and false keeps items in order, top to bottom.
			recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
		} else {
			// Reached only if onCreateView did not assign binding.
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		// 设置RecyclerView的适配器为初始化的适配器
		HistoryBinding historyBinding2 = this.binding;
		if (historyBinding2 != null) {
			// Uses the adapter held in the local above.
			historyBinding2.recyclerView.setAdapter(textOcrHistoryAdapter2);
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
	}
}
