package com.obsavel.qrscanner.mvvm.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapter.BeautifyOptionAdapter;
import app.adapter.BeautifyIconAdapter;
import app.analytics.AnalyticsLogger;
import app.compat.Dispatcher;
import event.HistoryChangedEvent;
import app.qrcode.CaptureSettings;
import app.ui.listener.BaseSheet;
import app.ui.listener.BorderSelectListener;
import app.ui.listener.BorderTextWatcher;
import app.ui.listener.ColorPickerListener;
import app.viewbinding.BeautifyCodeBorderBinding;
import app.viewbinding.IncludedCodePreviewBinding;
import app.viewmodel.BeautifyCodeViewModel;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obsavel.qrscanner.widget.RobotoRegularTextView;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

import kotlin.collections.CollectionsKt;

/**
 * Reached through ARouter at this path. It edits the code's caption text and border, previews the
 * result, and sends the settings on to the beautify screen.
 */
@Route(path = "/app/BeautifyCodeBorderActivity")
public final class BeautifyCodeBorderActivity extends BaseSheet implements View.OnClickListener {

    public static final int DEFAULT_INDEX = 0;
    public BeautifyCodeBorderBinding viewBinding;

    /**
     * Starts as a new instance so the field is never null before injection. ARouter.inject in
     * onCreate may replace it with the object parsed from the intent.
     */
    @Autowired
    @NotNull
    public CaptureSettings beautifyCodeBean = new CaptureSettings();

    @Nullable
    public Bitmap previewBitmap;

    /**
     * Created on the first getValue() and kept in this activity's ViewModelStore, so the same view
     * model survives configuration changes.
     */
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(BeautifyCodeViewModel.class), new ViewModelStoreGetter(this), new DefaultFactoryGetter(this));

    public final List<Integer> bgColorResIds = CollectionsKt.listOf(R.drawable.ic_rectangle_solid_color9,
            R.drawable.ic_rectangle_bgsolid_color1,
            R.drawable.ic_rectangle_solid_color1,
            R.drawable.ic_rectangle_solid_color2,
            R.drawable.ic_rectangle_solid_color3,
            R.drawable.ic_rectangle_solid_color4,
            R.drawable.ic_rectangle_solid_color5,
            R.drawable.ic_rectangle_solid_color6,
            R.drawable.ic_rectangle_solid_color7,
            R.drawable.ic_rectangle_solid_color8,
            R.drawable.ic_rectangle_solid_color10,
            R.drawable.ic_rectangle_solid_color11,
            R.drawable.ic_rectangle_solid_color12,
            R.drawable.ic_rectangle_solid_color13,
            R.drawable.ic_rectangle_solid_color14,
            R.drawable.ic_rectangle_solid_color15,
            R.drawable.ic_rectangle_solid_color16);

    /**
     * Holds 17 entries, the same count as bgColorResIds.
     */
    public final List<String> textColors = CollectionsKt.listOf("#FF000000",
            "#FFFFFFFF",
            "#FF013479",
            "#FF0966E4",
            "#FF365F93",
            "#FF617891",
            "#FF4A8FE2",
            "#FF08777A",
            "#FF015441",
            "#FF407506",
            "#FF595959",
            "#FF6B5072",
            "#FFAE1519",
            "#FFD81E16",
            "#FFDA6024",
            "#FFFFC300",
            "#FFF103F3");

    public final List<Integer> frameResIds = CollectionsKt.listOf(R.drawable.ic_beautifypage_frame_0,
            R.drawable.ic_beautifypage_frame_1,
            R.drawable.ic_beautifypage_frame_2,
            R.drawable.ic_beautifypage_frame_3,
            R.drawable.ic_beautifypage_frame_4,
            R.drawable.ic_beautifypage_frame_5,
            R.drawable.ic_beautifypage_frame_6,
            R.drawable.ic_beautifypage_frame_7,
            R.drawable.ic_beautifypage_frame_8);


    /**
     * Has 9 entries like frameResIds, but index 0 holds 0 instead of a drawable id. Entries 1 to 8
     * match frameResIds by number.
     */
    public final List<Integer> bigFrameResIds = CollectionsKt.listOf(0,
            R.drawable.ic_beautifypage_bigframe_1,
            R.drawable.ic_beautifypage_bigframe_2,
            R.drawable.ic_beautifypage_bigframe_3,
            R.drawable.ic_beautifypage_bigframe_4,
            R.drawable.ic_beautifypage_bigframe_5,
            R.drawable.ic_beautifypage_bigframe_6,
            R.drawable.ic_beautifypage_bigframe_7,
            R.drawable.ic_beautifypage_bigframe_8);


    /**
     * Requests the preview bitmap for the current beautifyCodeBean. The result comes back through
     * the codeBitmap observer set up in onCreate.
     */
    public static final void loadPreview(BeautifyCodeBorderActivity activity) {
        ((BeautifyCodeViewModel) activity.viewModel.getValue()).getBeautifyCode(activity, activity.beautifyCodeBean, false);
    }

    @Override
    public void onClick(@Nullable View view) {
        // A null view gives a null id, which matches neither branch, so the click is ignored.
        Integer viewId = view != null ? view.getId() : null;

        if (viewId != null && viewId == R.id.iBtnBack) {
            finish();
        } else if (viewId != null && viewId == R.id.iBtnComplete) {
            AnalyticsLogger.getInstance(this).logEvent("保存美化说明", "保存美化说明");
            ARouter.getInstance()
                    .build("/app/BeautifyCodeActivity")
                    .withObject("beautifyCodeBean", beautifyCodeBean)
                    .navigation();
        }


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and hides the window contents in the recent-apps list.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        View inflate = getLayoutInflater().inflate(R.layout.activity_beautify_code_border, null, false);
        // viewId always holds the id of the lookup in progress. If any required child is missing,
        // the exception at the end names that view.
        int viewId = R.id.cLBeautifyBottom;
        ConstraintLayout cLBeautifyBottom = ViewBindings.findChildViewById(inflate, R.id.cLBeautifyBottom);
        if (cLBeautifyBottom != null) {
            viewId = R.id.etBeautifyCodeBorderText;
            EditText etBeautifyCodeBorderText = ViewBindings.findChildViewById(inflate, R.id.etBeautifyCodeBorderText);
            if (etBeautifyCodeBorderText != null) {
                viewId = R.id.iBtnBack;
                ImageButton iBtnBack = ViewBindings.findChildViewById(inflate, R.id.iBtnBack);
                if (iBtnBack != null) {
                    viewId = R.id.iBtnComplete;
                    ImageButton iBtnComplete = ViewBindings.findChildViewById(inflate, R.id.iBtnComplete);
                    if (iBtnComplete != null) {
                        viewId = R.id.includedCodePreview;
                        View includedCodePreview = ViewBindings.findChildViewById(inflate, R.id.includedCodePreview);
                        if (includedCodePreview != null) {
                            IncludedCodePreviewBinding includedCodePreviewBinding = IncludedCodePreviewBinding.bind(includedCodePreview);
                            viewId = R.id.rlMyBar;
                            RelativeLayout rlMyBar = ViewBindings.findChildViewById(inflate, R.id.rlMyBar);
                            if (rlMyBar != null) {
                                viewId = R.id.rvBeautifyCodeBorder;
                                RecyclerView rvBeautifyCodeBorder = ViewBindings.findChildViewById(inflate, R.id.rvBeautifyCodeBorder);
                                if (rvBeautifyCodeBorder != null) {
                                    viewId = R.id.rvBeautifyCodeBorderText;
                                    RecyclerView rvBeautifyCodeBorderText = ViewBindings.findChildViewById(inflate, R.id.rvBeautifyCodeBorderText);
                                    if (rvBeautifyCodeBorderText != null) {
                                        viewId = R.id.tvMyBarTitle;
                                        RobotoRegularTextView tvMyBarTitle = ViewBindings.findChildViewById(inflate, R.id.tvMyBarTitle);
                                        if (tvMyBarTitle != null) {
                                            // The binding is built only after every child view was
                                            // found. Any missing view falls through to the
                                            // exception instead.
                                            BeautifyCodeBorderBinding binding = new BeautifyCodeBorderBinding((ConstraintLayout) inflate, cLBeautifyBottom, etBeautifyCodeBorderText, iBtnBack, iBtnComplete, includedCodePreviewBinding, rlMyBar, rvBeautifyCodeBorder, rvBeautifyCodeBorderText, tvMyBarTitle);
                                            viewBinding = binding;
                                            setContentView(binding.getRoot());
                                            // Injection must run after setContentView and before
                                            // beautifyCodeBean is read below. Otherwise the title,
                                            // adapters and preview would use the default empty
                                            // settings.
                                            ARouter.getInstance().inject(this);
                                            // EventBus rejects a class with no @Subscribe method,
                                            // so onEvent must stay while this register call stays.
                                            // It is undone in onDestroy.
                                            EventBus.getDefault().register(this);

                                            ((BeautifyCodeViewModel) viewModel.getValue()).codeBitmap.observe(this, new Dispatcher(this));

                                            ((ImageButton) viewBinding.iBtnBack).setOnClickListener(this);

                                            // Only a non-null title is copied into the field, so
                                            // the EditText keeps its layout default when none was
                                            // passed.
                                            String title = beautifyCodeBean.title;
                                            if (title != null) {
                                                ((EditText) viewBinding.etBeautifyCodeBorderText).setText(title);
                                            }

                                            // The horizontal list rvBeautifyCodeBorderText shows
                                            // the background colour choices from bgColorResIds.
                                            BeautifyOptionAdapter colorAdapter = new BeautifyIconAdapter(bgColorResIds);
                                            colorAdapter.itemClickListener = new ColorPickerListener(this);
                                            ((RecyclerView) viewBinding.rvBeautifyCodeBorderText).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                                            ((RecyclerView) viewBinding.rvBeautifyCodeBorderText).setAdapter(colorAdapter);

                                            // The horizontal list rvBeautifyCodeBorder shows the
                                            // frame choices from frameResIds.
                                            BeautifyOptionAdapter frameAdapter = new BeautifyIconAdapter(frameResIds);
                                            frameAdapter.itemClickListener = new BorderSelectListener(this);
                                            ((RecyclerView) viewBinding.rvBeautifyCodeBorder).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                                            ((RecyclerView) viewBinding.rvBeautifyCodeBorder).setAdapter(frameAdapter);

                                            ((EditText) viewBinding.etBeautifyCodeBorderText).addTextChangedListener(new BorderTextWatcher(this));

                                            ((ImageButton) viewBinding.iBtnComplete).setOnClickListener(this);

                                            // Runs last so the first preview uses the injected
                                            // bean after all listeners are attached.
                                            loadPreview(this);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }


    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy() so the bus drops its reference to this activity and
        // sends no events to a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread and ignores the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(@NotNull HistoryChangedEvent event) {
        // No action is needed for this event here.
    }

}
