/*
 * Shows the image folders from the activity-scoped FileViewModel as a one-column list. The adapter
 * is built over dataList itself, so rows follow that list once the adapter is notified. The
 * DispatchingCallback observer receives folder updates, and row taps come back through
 * onItemClick, which opens the folder screen.
 */
package app.createcode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obsavel.qrscanner.mvvm.model.bean.FolderData;

import java.util.ArrayList;
import java.util.List;

import app.adapter.BeautifyOptionAdapter;
import app.adapter.ImageFolderAdapter;
import app.ui.listener.DispatchingCallback;
import app.viewmodel.FileViewModel;

/**
 * The chooser's second page: the image folders, one row each. A tap opens the folder's grid, whose
 * pick comes back to the chooser (result 10001).
 */
public final class CategoryChooserFragment extends Fragment implements BeautifyOptionAdapter.ItemClickListener {
    public final List<FolderData> dataList = new ArrayList<>();
    public RecyclerView.Adapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        ImageFolderAdapter folderAdapter = new ImageFolderAdapter(dataList);
        // Setting the fragment as listener routes every row tap to onItemClick.
        folderAdapter.itemClickListener = this;
        adapter = folderAdapter;
        recyclerView.setAdapter(folderAdapter);
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Taking the view model from the activity means pages hosted by the same activity share
        // one FileViewModel and its loaded data.
        FileViewModel viewModel = new ViewModelProvider(requireActivity()).get(FileViewModel.class);
        // Observing with the view lifecycle owner stops updates when the view is destroyed, even
        // while the fragment itself lives on.
        viewModel.folders.observe(getViewLifecycleOwner(), new DispatchingCallback(this));
    }

    @Override
    public void onItemClick(int pos, View v) {
        // pos indexes dataList directly, so the list must match the adapter's rows. Request code 0
        // starts the folder screen for a result.
        ARouter.getInstance().build("/app/ChooseImageChildActivity").withSerializable("folderData", dataList.get(pos)).navigation(requireActivity(), 0);
    }
}
