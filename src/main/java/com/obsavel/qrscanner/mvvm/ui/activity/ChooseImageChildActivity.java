/*
 * Activity at route /app/ChooseImageChildActivity that lists the files of one FolderData in a
 * three-column grid. onCreate builds the binding from four required views, injects folderData from
 * the intent and wires the back button. When folderData is present, it sets the title to the
 * folder name and fills the grid through an ImageAdapter. Item clicks in the grid go to a
 * FileItemClickListener that holds the folder and this activity.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ImageAdapter;
import app.viewbinding.RecyclerPanelBinding;
import app.ui.listener.BaseSheet;
import app.ui.listener.FileItemClickListener;
import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obsavel.qrscanner.mvvm.model.bean.FolderData;
import com.obsavel.qrscanner.widget.RobotoRegularTextView;

import org.jetbrains.annotations.Nullable;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

@Route(path = "/app/ChooseImageChildActivity")
public final class ChooseImageChildActivity extends BaseSheet implements View.OnClickListener {

    /**
     * Null until inject runs in onCreate, and still null if the intent carries no "folderData"
     * extra.
     */
    @Autowired
    @Nullable
    public FolderData folderData;

    public RecyclerPanelBinding binding;
    @Nullable
    public ImageAdapter adapter;

    /**
     * Only the back button has an effect; a null view or any other id does nothing.
     */
    @Override
    public void onClick(@Nullable View view) {
        Integer viewId;
        if (view != null) {
            viewId = view.getId();
        } else {
            viewId = null;
        }

        int backId = R.id.iBtnBack;
        if (viewId != null && viewId == backId) {
            this.finish();
        }
    }

    /**
     * i tracks the id being looked up, so the exception at the end names the first view that is
     * missing.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View rootView = getLayoutInflater().inflate(R.layout.activity_choose_image_child, null, false);
        int i = R.id.iBtnBack;
        ImageButton actionButton = (ImageButton) ViewBindings.findChildViewById(rootView, i);
        if (actionButton != null) {
            i = R.id.rlMyBar;
            RelativeLayout actionBarRLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
            if (actionBarRLayout != null) {
                i = R.id.rvChooseImageChild;
                RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
                if (listView != null) {
                    i = R.id.tvMyBarTitle;
                    RobotoRegularTextView titleText = (RobotoRegularTextView) ViewBindings.findChildViewById(rootView, i);
                    if (titleText != null) {
                        binding = new RecyclerPanelBinding((ConstraintLayout) rootView, actionButton,
                                actionBarRLayout, listView, titleText, 0);

                        setContentView(binding.getLayoutRoot());

                        // Must run before the folderData check below, which reads the injected
                        // value.
                        ARouter.getInstance().inject(this);
                        binding.actionButton.setOnClickListener(this);
                        // With no folder, the title stays as laid out and the list gets no
                        // adapter, so nothing is shown and nothing fails.
                        if (folderData != null) {
                            binding.titleText.setText(folderData.getFolderName());

                            adapter = new ImageAdapter(folderData.getFiles());
                            adapter.itemClickListener = new FileItemClickListener(folderData, this);
                            // Three items per row; for example, 7 files fill rows of 3, 3 and 1.
                            binding.listView.setLayoutManager(new GridLayoutManager(this, 3));
                            binding.listView.setAdapter(adapter);
                        }
                        return;
                    }
                }
            }
        }

        String err = "Missing required view with ID: ";
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException(err.concat(resourceName));
    }
}
