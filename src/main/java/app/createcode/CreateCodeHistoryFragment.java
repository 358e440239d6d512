/*
 * Shows the previously created codes in a vertical RecyclerView backed by historyItems. The view
 * model's createCodeHistory data is observed through a DispatchingCallback that is given this
 * fragment. The adapter redraws the whole list on resume and whenever a HistoryChangedEvent of
 * type 10001 arrives on the main thread. The fragment registers with the default EventBus when its
 * view is created and unregisters in onDestroy.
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

import com.obsavel.qrscanner.mvvm.model.bean.CreateCodeHistoryData;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.adapter.CreateHistoryAdapter;
import event.HistoryChangedEvent;
import app.ui.listener.DispatchingCallback;
import androidx.viewbinding.ViewBindings;
import app.viewbinding.HistoryBinding;
import app.viewmodel.CodeHistoryViewModel;
import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

public final class CreateCodeHistoryFragment extends Fragment {

    public static final int DEFAULT_TYPE = 0;

    @Nullable
    public CreateHistoryAdapter adapter;

    public HistoryBinding binding;

    /**
     * The view model uses the hosting activity's store and factory, through ViewModelStoreSupplier
     * and ViewModelFactorySupplier, so it is scoped to that activity rather than to this fragment;
     * it is first created by getValue in onViewCreated.
     */
    @NotNull
    public final kotlin.Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CodeHistoryViewModel.class), new ViewModelStoreSupplier(this), () -> requireActivity().getDefaultViewModelCreationExtras(), new ViewModelFactorySupplier(this));

    @NotNull
    public final ArrayList<CreateCodeHistoryData> historyItems = new ArrayList<>();

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The guard is needed because onCreateView runs again each time the view is recreated
        // while the subscription lasts until onDestroy, and EventBus throws if the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        View view = inflater.inflate(R.layout.fragment_create_code_history, container, false);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv);
        if (recyclerView != null) {
            HistoryBinding historyBinding = new HistoryBinding((ConstraintLayout) view, recyclerView, 2);
            this.binding = historyBinding;
            ConstraintLayout root = historyBinding.getRoot();
            return root;
        }
        // Reached only when the layout has no view with ID rv.
        String name = view.getResources().getResourceName(R.id.rv);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onDestroy() {
        // Matches the guarded register; because it runs in onDestroy and not when the view goes,
        // one subscription spans every view this fragment creates.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(@NotNull HistoryChangedEvent historyChangedEvent) {
        // Only type 10001 triggers a refresh; any other type is ignored. adapter is null until
        // onViewCreated, so an event that arrives earlier does nothing.
        if (historyChangedEvent.type == 10001) {
            RecyclerView.Adapter<?> historyAdapter = this.adapter;
            if (historyAdapter != null) {
                historyAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        // Redraws every row each time the fragment resumes, without checking what changed.
        super.onResume();
        RecyclerView.Adapter<?> historyAdapter = this.adapter;
        if (historyAdapter != null) {
            historyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((CodeHistoryViewModel) this.viewModel.getValue()).createCodeHistory.observe(getViewLifecycleOwner(), new DispatchingCallback(this));
        // A new adapter is built each time the view is created and is handed the same historyItems
        // list.
        CreateHistoryAdapter createHistoryAdapter = new CreateHistoryAdapter(this.historyItems);
        this.adapter = createHistoryAdapter;
        // Taps on items go to a CreateCodeHistoryClickListener built with this fragment.
        createHistoryAdapter.itemClickListener = new CreateCodeHistoryClickListener(this);
        HistoryBinding historyBinding = this.binding;
        // binding needs no null check here, because onCreateView either sets it or throws before
        // this method runs.
        RecyclerView recyclerView = historyBinding.recyclerView;
        getContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps normal order, so the list
        // scrolls from top to bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        HistoryBinding historyBinding2 = this.binding;
        historyBinding2.recyclerView.setAdapter(this.adapter);
    }
}
