/*
 * Shows every device image from the activity-scoped FileViewModel in a three-column grid built
 * over dataList. Updates arrive through the DispatchingCallback observer. A tap reaches
 * onItemClick, which hands the picked image's uri back as the activity's result and closes the
 * activity.
 */
package app.createcode;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obsavel.qrscanner.mvvm.model.bean.FileData;

import java.util.ArrayList;
import java.util.List;

import app.adapter.BeautifyOptionAdapter;
import app.adapter.ImageAdapter;
import app.ui.listener.DispatchingCallback;
import app.viewmodel.FileViewModel;

/**
 * The chooser's first page: every image on the device in a three-column grid. A tap returns the
 * image's uri to the caller (result 10001, "imgUri").
 */
public final class ImageChooserFragment extends Fragment implements BeautifyOptionAdapter.ItemClickListener {
    public final List<FileData> dataList = new ArrayList<>();
    public RecyclerView.Adapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), 3));
        ImageAdapter imageAdapter = new ImageAdapter(dataList);
        // Setting the fragment as listener routes every cell tap to onItemClick.
        imageAdapter.itemClickListener = this;
        adapter = imageAdapter;
        recyclerView.setAdapter(imageAdapter);
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FileViewModel viewModel = new ViewModelProvider(requireActivity()).get(FileViewModel.class);
        // Tied to the view lifecycle owner, so updates stop when the view is destroyed.
        viewModel.files.observe(getViewLifecycleOwner(), new DispatchingCallback(this));
    }

    @Override
    public void onItemClick(int pos, View v) {
        FragmentActivity activity = requireActivity();
        Intent intent = new Intent();
        // pos indexes dataList directly, so the list must match the grid's cells. The uri goes out
        // under the "imgUri" key.
        intent.putExtra("imgUri", dataList.get(pos).getUri());
        // Result code 10001 is used instead of RESULT_OK. The result must be set before finish, or
        // the caller does not receive it.
        activity.setResult(10001, intent);
        activity.finish();
    }
}
