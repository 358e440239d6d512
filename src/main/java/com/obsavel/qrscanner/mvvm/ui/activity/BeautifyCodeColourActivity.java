/*
 * Screen where the user styles a code preview with solid colours, gradients and pictures for the
 * foreground and background. It is opened through an ARouter route, and ARouter injection replaces
 * its CaptureSettings with the one passed in. onCreate builds two pager pages of horizontal icon
 * lists, each list with a picker listener constructed with this activity, and ties the pager to a
 * tab layout. The shared CaptureSettings is rendered through BeautifyCodeViewModel by
 * refreshPreview. The complete button forwards it to the BeautifyCodeActivity route. Injection
 * must run before the first preview, and the EventBus registration made in onCreate is undone in
 * onDestroy.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.adapter.BeautifyIconAdapter;
import app.adapter.BeautifyOptionAdapter;
import app.adapter.ViewListPagerAdapter;
import app.analytics.AnalyticsLogger;
import app.viewbinding.HomeBinding;
import app.viewbinding.IncludedCodePreviewBinding;
import event.HistoryChangedEvent;
import app.qrcode.CaptureSettings;
import app.ui.listener.BackgroundPickListener;
import app.ui.listener.BaseSheet;
import app.ui.listener.ColourImageCallback;
import app.ui.listener.ColourPickListener;
import app.ui.listener.ColourTabListener;
import app.ui.listener.GradientPickListener;
import app.ui.listener.ImagePickListener;
import app.ui.listener.SolidColourPickListener;
import app.viewmodel.BeautifyCodeViewModel;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.obsavel.qrscanner.mvvm.model.bean.GradientData;
import com.obsavel.qrscanner.mvvm.ui.view.NoScrollViewPager;
import com.obsavel.qrscanner.widget.RobotoRegularTextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

@Route(
   path = "/app/BeautifyCodeColourActivity"
)
public final class BeautifyCodeColourActivity extends BaseSheet implements View.OnClickListener {
   public static final int DEFAULT_POSITION;
   public HomeBinding binding;
   @Nullable
   public Bitmap bitmap;
   /**
    * Starts as an empty CaptureSettings; ARouter injection in onCreate overwrites it with the
    * object parsed from the beautifyCodeBean extra, and leaves this default only when no
    * SerializationService is found. onActivityResult writes to this object; refreshPreview and the
    * complete button read it.
    */
   @Autowired
   @NotNull
   public CaptureSettings beautifyCodeBean = new CaptureSettings();
   /**
    * Seventeen preview icons, matched by position with the seventeen colour strings in
    * solidColorValues. For example, position 1 pairs ic_rectangle_solid_color9 with "#FF000000".
    */
   @NotNull
   public final List<Integer> solidColorRes;
   @NotNull
   public final List<String> solidColorValues;
   /**
    * Sixteen gradient icons, matched by position with the sixteen GradientData entries in
    * gradients.
    */
   @NotNull
   public final List<Integer> gradientColorRes;
   /**
    * Each GradientData holds two ARGB colour strings and an integer, which is 90, 135, 180 or 225
    * in this list.
    */
   @NotNull
   public final List<GradientData> gradients;
   /**
    * Seven foreground picture icons, numbered 1 to 7 in the same order as the seven entries of
    * bigForegroundColorRes.
    */
   @NotNull
   public final List<Integer> foregroundColorRes;
   @NotNull
   public final List<Integer> bigForegroundColorRes;
   /**
    * Nine background icons, matched by position with backgroundColorValues. Position 0 pairs the
    * prohibit icon with "#00000000", whose alpha byte is 00, so it is fully transparent; the other
    * eight values are opaque.
    */
   @NotNull
   public final List<Integer> backgroundColorRes;
   @NotNull
   public final List<String> backgroundColorValues;
   /**
    * Twelve background picture icons, matched by position with backgroundPatternRes. Position 0 is
    * the add icon, and its partner is 0, which is never a valid Android resource id, so that slot
    * has no pattern drawable.
    */
   @NotNull
   public final List<Integer> backgroundPictureRes;
   @NotNull
   public final List<Integer> backgroundPatternRes;
   /**
    * The view model is not created in the constructor. It is created on the first getValue, in the
    * activity's ViewModelStore, using the activity's default factory, and each later getValue
    * returns that same instance.
    */
   @NotNull
   public final Lazy<BeautifyCodeViewModel> viewModel;

   static {
      DEFAULT_POSITION = 0;
   }

   /**
    * Runs before the activity is attached, so it only builds the lazy view model, which resolves
    * nothing until getValue, and the fixed read-only option lists; views and the intent are
    * handled in onCreate.
    */
   public BeautifyCodeColourActivity() {
      ViewModelFactoryProvider factoryProducer = new ViewModelFactoryProvider(this);
      // ViewModelLazy takes the store producer before the factory producer, which is why the two
      // providers appear in this order.
      this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(BeautifyCodeViewModel.class), new ViewModelStoreProvider(this), factoryProducer);
      Integer[] solidRes = new Integer[]{R.drawable.ic_rectangle_bgsolid_color1, R.drawable.ic_rectangle_solid_color9, R.drawable.ic_rectangle_solid_color1, R.drawable.ic_rectangle_solid_color2, R.drawable.ic_rectangle_solid_color3, R.drawable.ic_rectangle_solid_color4, R.drawable.ic_rectangle_solid_color5, R.drawable.ic_rectangle_solid_color6, R.drawable.ic_rectangle_solid_color7, R.drawable.ic_rectangle_solid_color8, R.drawable.ic_rectangle_solid_color10, R.drawable.ic_rectangle_solid_color11, R.drawable.ic_rectangle_solid_color12, R.drawable.ic_rectangle_solid_color13, R.drawable.ic_rectangle_solid_color14, R.drawable.ic_rectangle_solid_color15, R.drawable.ic_rectangle_solid_color16};
      this.solidColorRes = CollectionsKt.listOf(solidRes);
      String[] solidValues = new String[]{"#FFFFFFFF", "#FF000000", "#FF013479", "#FF0966E4", "#FF365F93", "#FF617891", "#FF4A8FE2", "#FF08777A", "#FF015441", "#FF407506", "#FF595959", "#FF6B5072", "#FFAE1519", "#FFD81E16", "#FFDA6024", "#FFFFC300", "#FFF103F3"};
      this.solidColorValues = CollectionsKt.listOf(solidValues);
      Integer[] gradientRes = new Integer[]{R.drawable.ic_rectangle_gradient_color1, R.drawable.ic_rectangle_gradient_color2, R.drawable.ic_rectangle_gradient_color3, R.drawable.ic_rectangle_gradient_color4, R.drawable.ic_rectangle_gradient_color5, R.drawable.ic_rectangle_gradient_color6, R.drawable.ic_rectangle_gradient_color7, R.drawable.ic_rectangle_gradient_color8, R.drawable.ic_rectangle_gradient_color9, R.drawable.ic_rectangle_gradient_color10, R.drawable.ic_rectangle_gradient_color11, R.drawable.ic_rectangle_gradient_color12, R.drawable.ic_rectangle_gradient_color13, R.drawable.ic_rectangle_gradient_color14, R.drawable.ic_rectangle_gradient_color15, R.drawable.ic_rectangle_gradient_color16};
      this.gradientColorRes = CollectionsKt.listOf(gradientRes);
      GradientData[] gradientValues = new GradientData[]{new GradientData("#FFE235D4", "#FF6778E0", 90), new GradientData("#FF6763E7", "#FF46F6AF", 135), new GradientData("#FFFE931F", "#FFE401F2", 135), new GradientData("#FFDF56C6", "#FFFEEF36", 135), new GradientData("#FF498FE1", "#FF3A70B0", 180), new GradientData("#FF2DCBCD", "#FF0369AD", 180), new GradientData("#FF005BD7", "#FFAC83F8", 225), new GradientData("#FF67B46B", "#FF21938D", 180), new GradientData("#FF34343A", "#FF989899", 135), new GradientData("#FF9F60B2", "#FFD87539", 135), new GradientData("#FFCE7EDB", "#FF864A9E", 180), new GradientData("#FFE427D5", "#FFDF6767", 90), new GradientData("#FFB77CFA", "#FF46B2F6", 180), new GradientData("#FFEC983E", "#FFD712E3", 90), new GradientData("#FFF8B75D", "#FFF76B1B", 135), new GradientData("#FF1CCBE9", "#FFE509DC", 135)};
      this.gradients = CollectionsKt.listOf(gradientValues);
      Integer[] foregroundRes = new Integer[]{R.drawable.ic_beautifypage_foregroundcolor_1, R.drawable.ic_beautifypage_foregroundcolor_2, R.drawable.ic_beautifypage_foregroundcolor_3, R.drawable.ic_beautifypage_foregroundcolor_4, R.drawable.ic_beautifypage_foregroundcolor_5, R.drawable.ic_beautifypage_foregroundcolor_6, R.drawable.ic_beautifypage_foregroundcolor_7};
      this.foregroundColorRes = CollectionsKt.listOf(foregroundRes);
      Integer[] bigForegroundRes = new Integer[]{R.drawable.ic_beautifypage_big_fgcolor_1, R.drawable.ic_beautifypage_big_fgcolor_2, R.drawable.ic_beautifypage_big_fgcolor_3, R.drawable.ic_beautifypage_big_fgcolor_4, R.drawable.ic_beautifypage_big_fgcolor_5, R.drawable.ic_beautifypage_big_fgcolor_6, R.drawable.ic_beautifypage_big_fgcolor_7};
      this.bigForegroundColorRes = CollectionsKt.listOf(bigForegroundRes);
      Integer[] backgroundRes = new Integer[]{R.drawable.ic_beautifypage_logo_prohibit, R.drawable.ic_rectangle_bgsolid_color1, R.drawable.ic_rectangle_bgsolid_color2, R.drawable.ic_rectangle_bgsolid_color3, R.drawable.ic_rectangle_bgsolid_color4, R.drawable.ic_rectangle_bgsolid_color5, R.drawable.ic_rectangle_bgsolid_color6, R.drawable.ic_rectangle_bgsolid_color7, R.drawable.ic_rectangle_bgsolid_color8};
      this.backgroundColorRes = CollectionsKt.listOf(backgroundRes);
      String[] backgroundValues = new String[]{"#00000000", "#FFFFFFFF", "#FFE7E8FA", "#FFFFD9BA", "#FFFED7CA", "#FFCCFEFF", "#FFFDFFBC", "#FFCAFED5", "#FFF8C0BE"};
      this.backgroundColorValues = CollectionsKt.listOf(backgroundValues);
      Integer[] pictureRes = new Integer[]{R.drawable.ic_beautifypage_logo_add, R.drawable.ic_beautifypage_bgcolor_1, R.drawable.ic_beautifypage_bgcolor_2, R.drawable.ic_beautifypage_bgcolor_3, R.drawable.ic_beautifypage_bgcolor_4, R.drawable.ic_beautifypage_bgcolor_5, R.drawable.ic_beautifypage_bgcolor_6, R.drawable.ic_beautifypage_bgcolor_7, R.drawable.ic_beautifypage_bgcolor_8, R.drawable.ic_beautifypage_bgcolor_9, R.drawable.ic_beautifypage_bgcolor_10, R.drawable.ic_beautifypage_bgcolor_11};
      this.backgroundPictureRes = CollectionsKt.listOf(pictureRes);
      Integer[] patternRes = new Integer[]{0, R.drawable.ic_beautifypage_bgroundcolor_1, R.drawable.ic_beautifypage_bgroundcolor_2, R.drawable.ic_beautifypage_bgroundcolor_3, R.drawable.ic_beautifypage_bgroundcolor_4, R.drawable.ic_beautifypage_bgroundcolor_5, R.drawable.ic_beautifypage_bgroundcolor_6, R.drawable.ic_beautifypage_bgroundcolor_7, R.drawable.ic_beautifypage_bgroundcolor_8, R.drawable.ic_beautifypage_bgroundcolor_9, R.drawable.ic_beautifypage_bgroundcolor_10, R.drawable.ic_beautifypage_bgroundcolor_11};
      this.backgroundPatternRes = CollectionsKt.listOf(patternRes);
   }

   /**
    * Asks the view model to render the code from the current beautifyCodeBean. Call it after
    * changing the settings. The view model's codeBitmap LiveData is observed in onCreate through
    * ColourImageCallback.
    */
   public final void refreshPreview() {
      this.viewModel.getValue().getBeautifyCode(this, this.beautifyCodeBean, false);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
      // Only result code 10001 is handled here; every other result goes straight to super.
      if (resultCode == 10001) {
         String imageUri;
         // A null result Intent gives a null uri, which is still stored and followed by a preview
         // refresh.
         if (data != null) {
            imageUri = data.getStringExtra("imgUri");
         } else {
            imageUri = null;
         }

         CaptureSettings bean = this.beautifyCodeBean;
         // Writes the picked image into the shared settings, setting rotationDegrees to 3 and
         // focusMode to the uri string, then logs an analytics event and redraws the preview.
         bean.rotationDegrees = 3;
         bean.focusMode = imageUri;
         AnalyticsLogger.getInstance(this).logEvent("\u7f8e\u5316\u80cc\u666f\u6dfb\u52a0\u81ea\u5b9a\u4e49\u56fe\u7247\u6210\u529f", "\u7f8e\u5316\u80cc\u666f\u6dfb\u52a0\u81ea\u5b9a\u4e49\u56fe\u7247\u6210\u529f");
         this.refreshPreview();
      }

      // Runs for every result, including the handled 10001 case.
      super.onActivityResult(requestCode, resultCode, data);
   }

   @Override
   public void onClick(@Nullable View v) {
      Integer id;
      // A null view leaves id null, so both id checks below are false and the click does nothing.
      if (v != null) {
         id = v.getId();
      } else {
         id = null;
      }

      int backId = R.id.iBtnBack;
      boolean isBack;
      // id is a boxed Integer; the null check comes first because comparing a null Integer with an
      // int would unbox and throw.
      if (id != null && id == backId) {
         isBack = true;
      } else {
         isBack = false;
      }

      if (isBack) {
         // Back closes the screen without passing the edited settings anywhere.
         this.finish();
      } else {
         int completeId = R.id.iBtnComplete;
         boolean isComplete;
         if (id != null && id == completeId) {
            isComplete = true;
         } else {
            isComplete = false;
         }

         if (isComplete) {
            AnalyticsLogger.getInstance(this).logEvent("\u4fdd\u5b58\u7f8e\u5316\u989c\u8272", "\u4fdd\u5b58\u7f8e\u5316\u989c\u8272");
            // withObject serialises the settings through ARouter's SerializationService under the
            // key beautifyCodeBean, the same key the injector reads. This activity is not finished
            // after navigating.
            ARouter.getInstance().build("/app/BeautifyCodeActivity").withObject("beautifyCodeBean", this.beautifyCodeBean).navigation();
         }
      }

   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // WindowManager.LayoutParams.FLAG_SECURE
      this.getWindow().addFlags(8192);
      // Inflated without a parent and not attached; root becomes the content view once every
      // required child is found.
      View root = this.getLayoutInflater().inflate(R.layout.activity_beautify_code_colour, null, false);
      // missingId is set before each lookup, so when a lookup returns null it names that view. For
      // example, if the tab layout is absent, missingId is R.id.tLBeautifyCodeColour when control
      // falls through to the throw at the end of onCreate.
      int missingId = R.id.cLBeautifyBottom;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(root, R.id.cLBeautifyBottom);
      if (bottomLayout != null) {
         missingId = R.id.iBtnBack;
         ImageButton backButton = ViewBindings.findChildViewById(root, R.id.iBtnBack);
         if (backButton != null) {
            missingId = R.id.iBtnComplete;
            ImageButton completeButton = ViewBindings.findChildViewById(root, R.id.iBtnComplete);
            if (completeButton != null) {
               missingId = R.id.includedCodePreview;
               View previewView = ViewBindings.findChildViewById(root, R.id.includedCodePreview);
               if (previewView != null) {
                  // The included preview layout gets its own binding, which is passed into
                  // HomeBinding.
                  IncludedCodePreviewBinding previewBinding = IncludedCodePreviewBinding.bind(previewView);
                  missingId = R.id.rlMyBar;
                  RelativeLayout barLayout = ViewBindings.findChildViewById(root, R.id.rlMyBar);
                  if (barLayout != null) {
                     missingId = R.id.tLBeautifyCodeColour;
                     TabLayout tabLayout = ViewBindings.findChildViewById(root, R.id.tLBeautifyCodeColour);
                     if (tabLayout != null) {
                        missingId = R.id.tvMyBarTitle;
                        RobotoRegularTextView titleView = ViewBindings.findChildViewById(root, R.id.tvMyBarTitle);
                        if (titleView != null) {
                           missingId = R.id.vpBeautifyCodeColour;
                           NoScrollViewPager viewPager = ViewBindings.findChildViewById(root, R.id.vpBeautifyCodeColour);
                           if (viewPager != null) {
                              this.binding = new HomeBinding((ConstraintLayout)root, bottomLayout, backButton, completeButton, previewBinding, barLayout, tabLayout, titleView, viewPager, 0);
                              this.setContentView(this.binding.getContainer());
                              // Must run before refreshPreview at the end of onCreate, so the
                              // first preview uses the settings passed in and not the default
                              // object.
                              ARouter.getInstance().inject(this);
                              // Paired with unregister in onDestroy. EventBus keeps a strong
                              // reference to registered subscribers and throws if the same
                              // subscriber registers twice.
                              EventBus.getDefault().register(this);
                              // The observer is bound to this activity's lifecycle, so
                              // ColourImageCallback gets bitmaps only while the activity is
                              // started and is removed when it is destroyed.
                              this.viewModel.getValue().codeBitmap.observe(this, new ColourImageCallback(this, 0));
                              this.binding.firstButton.setOnClickListener(this);
                              ArrayList<View> pages = new ArrayList<>();
                              LayoutInflater foregroundInflater = LayoutInflater.from(this);
                              // The pager is passed as the parent only for layout parameters; the
                              // page is not attached here but handed to the pager adapter through
                              // pages.
                              View foregroundView = foregroundInflater.inflate(R.layout.layout_beautify_code_colour_foreground, this.binding.viewPager, false);
                              // This page has its own missing-id tracker, so the error message is
                              // resolved against this layout's view.
                              int missingForegroundId = R.id.rvBeautifyCodeForegroundColour;
                              RecyclerView foregroundColourList = ViewBindings.findChildViewById(foregroundView, R.id.rvBeautifyCodeForegroundColour);
                              if (foregroundColourList != null) {
                                 missingForegroundId = R.id.rvBeautifyCodeForegroundGradient;
                                 RecyclerView foregroundGradientList = ViewBindings.findChildViewById(foregroundView, R.id.rvBeautifyCodeForegroundGradient);
                                 if (foregroundGradientList != null) {
                                    missingForegroundId = R.id.rvBeautifyCodeForegroundPicture;
                                    RecyclerView foregroundPictureList = ViewBindings.findChildViewById(foregroundView, R.id.rvBeautifyCodeForegroundPicture);
                                    if (foregroundPictureList != null) {
                                       // The cast requires the root of the foreground page layout
                                       // to be a LinearLayout; any other root type would throw
                                       // ClassCastException.
                                       LinearLayout foregroundPage = (LinearLayout)foregroundView;
                                       // Each foreground list gets a BeautifyIconAdapter over one
                                       // icon list and a listener built with this activity: solid
                                       // colours go to SolidColourPickListener, gradients to
                                       // GradientPickListener and pictures to ImagePickListener.
                                       BeautifyOptionAdapter solidAdapter = new BeautifyIconAdapter(this.solidColorRes);
                                       solidAdapter.itemClickListener = new SolidColourPickListener(this);
                                       // Orientation 0 is LinearLayoutManager.HORIZONTAL, and
                                       // false keeps the normal item order.
                                       foregroundColourList.setLayoutManager(new LinearLayoutManager(this, 0, false));
                                       foregroundColourList.setAdapter(solidAdapter);
                                       BeautifyOptionAdapter gradientAdapter = new BeautifyIconAdapter(this.gradientColorRes);
                                       gradientAdapter.itemClickListener = new GradientPickListener(this);
                                       foregroundGradientList.setLayoutManager(new LinearLayoutManager(this, 0, false));
                                       foregroundGradientList.setAdapter(gradientAdapter);
                                       BeautifyOptionAdapter imageAdapter = new BeautifyIconAdapter(this.foregroundColorRes);
                                       imageAdapter.itemClickListener = new ImagePickListener(this);
                                       foregroundPictureList.setLayoutManager(new LinearLayoutManager(this, 0, false));
                                       foregroundPictureList.setAdapter(imageAdapter);
                                       LayoutInflater backgroundInflater = LayoutInflater.from(this);
                                       View backgroundView = backgroundInflater.inflate(R.layout.layout_beautify_code_colour_background, this.binding.viewPager, false);
                                       int missingBackgroundId = R.id.rvBeautifyCodeBackgroundColour;
                                       RecyclerView backgroundColourList = ViewBindings.findChildViewById(backgroundView, R.id.rvBeautifyCodeBackgroundColour);
                                       if (backgroundColourList != null) {
                                          missingBackgroundId = R.id.rvBeautifyCodeBackgroundPicture;
                                          RecyclerView backgroundPictureList = ViewBindings.findChildViewById(backgroundView, R.id.rvBeautifyCodeBackgroundPicture);
                                          if (backgroundPictureList != null) {
                                             LinearLayout backgroundPage = (LinearLayout)backgroundView;
                                             // The background page follows the same pattern:
                                             // colour icons go to ColourPickListener and picture
                                             // icons to BackgroundPickListener.
                                             BeautifyOptionAdapter colourAdapter = new BeautifyIconAdapter(this.backgroundColorRes);
                                             colourAdapter.itemClickListener = new ColourPickListener(this);
                                             backgroundColourList.setLayoutManager(new LinearLayoutManager(this, 0, false));
                                             backgroundColourList.setAdapter(colourAdapter);
                                             BeautifyOptionAdapter pictureAdapter = new BeautifyIconAdapter(this.backgroundPictureRes);
                                             pictureAdapter.itemClickListener = new BackgroundPickListener(this);
                                             backgroundPictureList.setLayoutManager(new LinearLayoutManager(this, 0, false));
                                             backgroundPictureList.setAdapter(pictureAdapter);
                                             // The add order fixes the page positions, foreground
                                             // at 0 and background at 1, and the tabs must follow
                                             // the same order.
                                             pages.add(foregroundPage);
                                             pages.add(backgroundPage);
                                             ViewListPagerAdapter pagerAdapter = new ViewListPagerAdapter(pages);
                                             this.binding.viewPager.setAdapter(pagerAdapter);
                                             ViewPager pager = this.binding.viewPager;
                                             TabLayout tabs = this.binding.tabLayout;
                                             // ColourTabListener is given the tab layout and hears
                                             // page changes, while the library's
                                             // ViewPagerOnTabSelectedListener moves the pager when
                                             // a tab is selected.
                                             pager.addOnPageChangeListener(new ColourTabListener(this, tabs));
                                             TabLayout selectedTabs = this.binding.tabLayout;
                                             selectedTabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(this.binding.viewPager));
                                             this.binding.secondButton.setOnClickListener(this);
                                             // First render, after injection, observers and
                                             // listeners are all in place.
                                             this.refreshPreview();
                                             // Returning here skips the three throws below, which
                                             // are reached only when a lookup failed.
                                             return;
                                          }
                                       }

                                       // Reached only when one of the two background-page lists is
                                       // missing.
                                       String backgroundName = backgroundView.getResources().getResourceName(missingBackgroundId);
                                       throw new NullPointerException("Missing required view with ID: ".concat(backgroundName));
                                    }
                                 }
                              }

                              // Reached only when one of the three foreground-page lists is
                              // missing.
                              String foregroundName = foregroundView.getResources().getResourceName(missingForegroundId);
                              throw new NullPointerException("Missing required view with ID: ".concat(foregroundName));
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached when a view in the main layout is missing; missingId names the view whose lookup
      // failed.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void onDestroy() {
      // Unregistering drops EventBus's reference to this activity; without it the destroyed
      // activity would stay subscribed.
      EventBus.getDefault().unregister(this);
      super.onDestroy();
   }

   // Nothing to handle; EventBus needs a subscriber method to register this activity.
   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void onEvent(@NotNull HistoryChangedEvent event) {
   }
}
