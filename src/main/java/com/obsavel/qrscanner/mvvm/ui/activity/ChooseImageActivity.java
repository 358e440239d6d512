/*
 * Activity at route /app/ChooseImageActivity that shows two chooser fragments in a tabbed pager
 * and loads image data through a FileViewModel. onCreate builds the view binding by hand, injects
 * the enterType extra, and then uses enterType to pick the tips text or hide the tips bar. The
 * view model's state LiveData is observed by a Dispatcher bound to this activity, and then a
 * coroutine in the view model's scope runs getImageData. When a screen started from here returns
 * result code 10001, this activity passes that code and data on to its own caller and closes.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.viewpager.widget.ViewPager;

import app.adapter.FragmentListPagerAdapter;
import app.viewbinding.PanelBinding;
import app.createcode.CategoryChooserFragment;
import app.createcode.ImageChooserFragment;
import app.compat.Dispatcher;
import app.ui.listener.BaseSheet;
import app.viewmodel.ViewModelScope;
import app.viewmodel.ChooseImageDataCoroutineKt;
import app.viewmodel.ExceptionHandler;
import app.viewmodel.FileViewModel;
import app.viewmodel.LaunchLambda;
import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.obsavel.qrscanner.widget.RobotoRegularTextView;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

@Route(path = "/app/ChooseImageActivity")
public final class ChooseImageActivity extends BaseSheet implements View.OnClickListener {

    public static final int DEFAULT_TYPE = 0;

    /**
     * Set from the "enterType" extra by ARouter.getInstance().inject(this) in onCreate. It holds 0
     * until then, and stays 0 if the extra is absent; only 20000 and 20001 change the tips text.
     */
    @Autowired
    public int enterType;

    /**
     * Built in onCreate once every required view is found, and null before that.
     */
    public PanelBinding binding;

    /**
     * Pages of the pager in index order: 0 is ImageChooserFragment and 1 is
     * CategoryChooserFragment. The list is filled once in onCreate.
     */
    @NotNull
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The FileViewModel is created on the first getValue() call, from the ViewModelStore and
     * default factory that the two nested providers supply. It is scoped to this activity's store,
     * so the same instance comes back across configuration changes.
     */
    @NotNull
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FileViewModel.class),
            new ViewModelStoreProvider(this), new DefaultFactoryProvider(this));
    @Nullable
    public Dialog dialog;

    /**
     * Only result code 10001 is forwarded: it becomes this activity's own result with the same
     * Intent and the activity finishes, so the code travels one level further up. The superclass
     * call runs in every case.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == 10001) {
            setResult(10001, data);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A null view gives a null id, so it falls through like any id other than iBtnBack; only the
     * back button closes the screen.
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
     * Each child view is looked up in turn, and the next lookup runs only if the previous view was
     * found. i always holds the id being looked up, so a failed lookup drops to the end and throws
     * with that view's resource name. For example, a missing tLChooseImage gives "Missing required
     * view with ID: " followed by its resource name.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View rootView = getLayoutInflater().inflate(R.layout.activity_choose_image, null, false);
        int i = R.id.iBtnBack;
        ImageButton onClickImageView = (ImageButton) ViewBindings.findChildViewById(rootView, i);
        if (onClickImageView != null) {
            i = R.id.rLChooseImageTips;
            RelativeLayout secondView = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
            if (secondView != null) {
                i = R.id.rlMyBar;
                RelativeLayout roundedRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                if (roundedRelativeLayout != null) {
                    i = R.id.tLChooseImage;
                    TabLayout fourthView = (TabLayout) ViewBindings.findChildViewById(rootView, i);
                    if (fourthView != null) {
                        i = R.id.tvChooseImageTips;
                        RobotoRegularTextView textView = (RobotoRegularTextView) ViewBindings.findChildViewById(rootView,
                                i);
                        if (textView != null) {
                            i = R.id.vpChooseImage;
                            ViewPager bodyText = (ViewPager) ViewBindings.findChildViewById(rootView, i);
                            if (bodyText != null) {
                                ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                binding = new PanelBinding(rootLayout, onClickImageView,
                                        secondView, roundedRelativeLayout, fourthView, textView, bodyText);

                                setContentView(rootLayout);

                                // Injection has to come before the enterType check below, because
                                // that field is set only here.
                                ARouter.getInstance().inject(this);
                                ((ImageButton) binding.firstView).setOnClickListener(this);

                                fragments.add(new ImageChooserFragment());
                                fragments.add(new CategoryChooserFragment());
                                FragmentManager fragmentManager = getSupportFragmentManager();
                                FragmentListPagerAdapter pagerAdapter = new FragmentListPagerAdapter(fragmentManager, fragments);


                                ((ViewPager) binding.bodyText).setAdapter(pagerAdapter);
                                ViewPager pager = (ViewPager) binding.bodyText;
                                TabLayout tabLayout = (TabLayout) binding.fourthView;
                                // This listener and the tab listener below keep the pager and the
                                // tabs in step both ways: swiping selects the matching tab, and
                                // tapping a tab moves the pager.
                                pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

                                TabLayout tabs = (TabLayout) binding.fourthView;
                                ViewPager selectedPager = (ViewPager) binding.bodyText;
                                tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(selectedPager));

                                // 20000 and 20001 each set a tips string. Any other value,
                                // including the default 0, hides the whole rLChooseImageTips bar
                                // with GONE so that it takes no space.
                                if (enterType == 20000) {
                                    ((RobotoRegularTextView) binding.titleText).setText(R.string.str_choose_qr_tip);
                                } else if (enterType == 20001) {
                                    ((RobotoRegularTextView) binding.titleText).setText(R.string.str_choose_ocr_tip);
                                } else {
                                    ((RelativeLayout) binding.secondView).setVisibility(View.GONE);
                                }

                                ((FileViewModel) this.viewModel.getValue()).state.observe(this, new
                                        Dispatcher(this));

                                // Start the view model's data loading in its scope, failures go to its handler
                                FileViewModel fileViewModel = (FileViewModel) this.viewModel.getValue();
                                // default callbacks of the launch helper
                                ViewModelScope.DefaultOnError onError = ViewModelScope.DefaultOnError.INSTANCE;
                                ViewModelScope.DefaultOnComplete onComplete = ViewModelScope.DefaultOnComplete.INSTANCE;
                                // viewModelScope belongs to the FileViewModel, so the load is
                                // cancelled when the view model is cleared, not when this activity
                                // instance is recreated.
                                CoroutineScope scope = ViewModelKt.getViewModelScope(fileViewModel);
                                CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
                                // CoroutineStart.DEFAULT schedules the coroutine at once.
                                // Exceptions thrown inside it go to the ExceptionHandler built
                                // with the FileViewModel, and the LaunchLambda is handed the
                                // completion callback. The block passes this activity to
                                // getImageData.
                                BuildersKt.launch(scope, new ExceptionHandler(key, fileViewModel), CoroutineStart.DEFAULT,
                                        new LaunchLambda((coroutineScope, continuation) -> ChooseImageDataCoroutineKt.getImageData(fileViewModel, this, continuation), onComplete, null));
                                return;
                            }
                        }
                    }
                }
            }
        }

        String err = "Missing required view with ID: ";
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException(err.concat(resourceName));
    }

    /**
     * Function0 that returns the activity's default ViewModelProvider factory; the ViewModelLazy
     * calls it only when it first creates the view model.
     */
    public static final class DefaultFactoryProvider extends Lambda implements Function0 {
        public final ComponentActivity $this_viewModels;

        @NotNull
        @Override
        public Factory invoke() {
            Factory factory = $this_viewModels.getDefaultViewModelProviderFactory();
            return factory;
        }

        public DefaultFactoryProvider(ComponentActivity $receiver) {
            super(0);
            $this_viewModels = $receiver;
        }
    }

    /**
     * Function0 that returns the ViewModelStore in which the FileViewModel is kept.
     */
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        public final ComponentActivity $this_viewModels;

        @NotNull
        @Override
        public ViewModelStore invoke() {
            ViewModelStore viewModelStore = $this_viewModels.getViewModelStore();
            return viewModelStore;
        }

        public ViewModelStoreProvider(ComponentActivity $receiver) {
            super(0);
            $this_viewModels = $receiver;
        }
    }
}
