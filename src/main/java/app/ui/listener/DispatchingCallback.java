/*
 * Routes callbacks from several screens through one object. Each constructor stores its screen or
 * Handler in target and sets kind. Each callback casts target back to the type it expects.
 * onChanged switches on kind: it toggles a loading dialog, or it refills a screen's list and
 * notifies its adapter, adding one type-2 entry to history lists when the is_vip preference is
 * false. onInitialized builds the subscription screen's views from intent extras, preferences and
 * billing products. onComplete turns a finished barcode Task into a decode_succeeded or
 * decode_failed message on the Handler.
 */
package app.ui.listener;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.obsavel.qrscanner.mvvm.model.bean.CreateCodeHistoryData;
import com.obsavel.qrscanner.mvvm.model.bean.ScannerCodeHistoryData;
import com.obsavel.qrscanner.mvvm.model.bean.TextOcrHistoryData;
import com.obsavel.qrscanner.mvvm.model.bean.TextTranslateHistoryData;
import com.obsavel.qrscanner.mvvm.ui.activity.CodeHistoryActivity;
import com.obsavel.qrscanner.mvvm.ui.activity.SubscribeActivity;
import com.obsavel.qrscanner.widget.RobotoRegularTextView;

import java.util.Arrays;
import java.util.List;

import app.analytics.AnalyticsLogger;
import app.billing.BillingManager;
import billing3.Product;
import callback.InitListener;
import app.core.BitmapUtil;
import app.createcode.CategoryChooserFragment;
import app.createcode.CreateCodeHistoryFragment;
import app.createcode.ImageChooserFragment;
import app.createcode.ScannerCodeHistoryFragment;
import app.createcode.TextOcrHistoryFragment;
import app.createcode.TextTranslateHistoryFragment;
import com.google.zxing.Result;
import app.dialog.DialogHelper;
import app.scanner.tools.ScannerPrefs;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;
import app.viewmodel.UiState;
import com.google.mlkit.vision.barcode.common.Barcode;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

public final class DispatchingCallback implements Observer, InitListener, OnCompleteListener {
  // Selects which callback body runs; set by the constructor.
  public final int kind;
  /**
   * The screen or Handler the callbacks act on. Its runtime type must match the cast in whichever
   * callback body runs, so each instance fits only the callback that its constructor's kind
   * selects.
   */
  public final Object target;

  /**
   * Observer entry point. msg is a UiState for kind 0 and a List for every other kind, and it is
   * cast without checks.
   */
  @Override
  public void onChanged(Object msg) {
    switch (kind) {
      case 0: {
        CodeHistoryActivity codeHistoryActivity = (CodeHistoryActivity) this.target;
        UiState uistate = (UiState) msg;
        if (uistate instanceof UiState.LoadingState) {
          // The current dialog is passed in and the returned one is stored back, so the next
          // non-loading state can find and dismiss it.
          codeHistoryActivity.dialog = DialogHelper.showLoadingDialog(DialogHelper.INSTANCE, codeHistoryActivity, codeHistoryActivity.dialog, null, false, false, 28);
        } else {
          Dialog dialog = codeHistoryActivity.dialog;
          // Dismissal is skipped while the activity is finishing or when no dialog is showing. A
          // failing dismiss is logged and swallowed, so the observer never throws.
          if (!codeHistoryActivity.isFinishing() && dialog != null && dialog.isShowing())
            try {
              dialog.dismiss();
            } catch (Exception exception) {
              exception.printStackTrace();
            }
        }
        return;
      }
      case 2: {
        ImageChooserFragment imageChooserFragment = (ImageChooserFragment) this.target;
        List imageListFilesFile = (List) msg;
        // Clearing before addAll replaces the contents in place and keeps the same list object, so
        // repeated emissions do not pile up entries.
        imageChooserFragment.dataList.clear();
        imageChooserFragment.dataList.addAll(imageListFilesFile);
        RecyclerView.Adapter adapter = imageChooserFragment.adapter;
        // With no adapter yet, only the list is updated and nothing is notified.
        if (adapter != null)
          adapter.notifyDataSetChanged();
        return;
      }
      case 3: {
        CategoryChooserFragment categoryChooserFragment = (CategoryChooserFragment) this.target;
        List categoryFilesDirs = (List) msg;
        categoryChooserFragment.dataList.clear();
        categoryChooserFragment.dataList.addAll(categoryFilesDirs);
        RecyclerView.Adapter adapter = categoryChooserFragment.adapter;
        if (adapter != null)
          adapter.notifyDataSetChanged();
        return;
      }
      case 4: {
        CreateCodeHistoryFragment createCodeHistoryFragment = (CreateCodeHistoryFragment) this.target;
        List<CreateCodeHistoryData> list = (List<CreateCodeHistoryData>) msg;
        createCodeHistoryFragment.historyItems.clear();
        createCodeHistoryFragment.historyItems.addAll(list);
        int i2 = list.size();
        // Position of the extra item: with fewer than 5 entries it is appended (3 entries gives
        // index 3, an empty list gives index 0). Otherwise a random index from IntRange(0, 5)
        // is drawn, and any value up to 5 is a valid add() index because the list then holds at
        // least 5 entries.
        if (list.size() >= 5)
          i2 = RangesKt.random(new IntRange(0, 5), Random.Default);
        // Non-VIP users get an extra item of type 2 inserted at that position.
        if (!ScannerPrefs.getBooleanOrDefault(createCodeHistoryFragment.getContext(), "is_vip", false, 4)) {
          CreateCodeHistoryData data = new CreateCodeHistoryData();
          data.setType(2);
          // add at i2 shifts later entries right. For example, with 8 entries and a drawn index of
          // 3, the extra item sits at index 3 and the list holds 9 entries.
          createCodeHistoryFragment.historyItems.add(i2, data);
        }
        // Notifying after the insertion means the adapter's refresh covers the extra entry as well
        // as the copied data.
        RecyclerView.Adapter adapter = createCodeHistoryFragment.adapter;
        if (adapter != null)
          adapter.notifyDataSetChanged();
        return;
      }
      case 5: {
        ScannerCodeHistoryFragment scannerCodeHistoryFragment = (ScannerCodeHistoryFragment) this.target;
        List<ScannerCodeHistoryData> list = (List<ScannerCodeHistoryData>) msg;
        scannerCodeHistoryFragment.scannerCodeList.clear();
        scannerCodeHistoryFragment.scannerCodeList.addAll(list);
        int i2 = list.size();
        // Same placement rule as the create-code branch. For example, 2 entries put the extra item
        // at index 2, while 7 entries put it at a random index from 0 to 5.
        if (list.size() >= 5)
          i2 = RangesKt.random(new IntRange(0, 5), Random.Default);
        if (!ScannerPrefs.getBooleanOrDefault(scannerCodeHistoryFragment.getContext(), "is_vip", false, 4)) {
          ScannerCodeHistoryData scannerCodeHistoryData = new ScannerCodeHistoryData();
          scannerCodeHistoryData.setType(2);
          scannerCodeHistoryFragment.scannerCodeList.add(i2, scannerCodeHistoryData);
        }
        RecyclerView.Adapter adapter = scannerCodeHistoryFragment.adapter;
        if (adapter != null)
          adapter.notifyDataSetChanged();
        return;
      }
      case 6: {
        TextOcrHistoryFragment textOcrHistoryFragment = (TextOcrHistoryFragment) this.target;
        List<TextOcrHistoryData> list = (List<TextOcrHistoryData>) msg;
        textOcrHistoryFragment.textOcrList.clear();
        textOcrHistoryFragment.textOcrList.addAll(list);
        int i2 = list.size();
        // The extra OCR entry is placed the same way as in the other history branches.
        if (list.size() >= 5)
          i2 = RangesKt.random(new IntRange(0, 5), Random.Default);
        if (!ScannerPrefs.getBooleanOrDefault(textOcrHistoryFragment.getContext(), "is_vip", false, 4)) {
          TextOcrHistoryData textOcrHistoryData = new TextOcrHistoryData();
          textOcrHistoryData.setType(2);
          textOcrHistoryFragment.textOcrList.add(i2, textOcrHistoryData);
        }
        RecyclerView.Adapter adapter = textOcrHistoryFragment.adapter;
        if (adapter != null)
          adapter.notifyDataSetChanged();
        return;
      }
      // Reached by instances built with the TextTranslateHistoryFragment constructor, whose kind
      // is 7.
      default: {
        TextTranslateHistoryFragment textTranslateHistoryFragment = (TextTranslateHistoryFragment) this.target;
        List<TextTranslateHistoryData> list = (List<TextTranslateHistoryData>) msg;
        textTranslateHistoryFragment.dataList.clear();
        textTranslateHistoryFragment.dataList.addAll(list);
        int i2 = list.size();
        // As in the other history branches, the insertion index stays within 0..size, so add()
        // accepts it.
        if (list.size() >= 5)
          i2 = RangesKt.random(new IntRange(0, 5), Random.Default);
        if (!ScannerPrefs.getBooleanOrDefault(textTranslateHistoryFragment.getContext(), "is_vip", false, 4)) {
          TextTranslateHistoryData data = new TextTranslateHistoryData();
          data.setType(2);
          textTranslateHistoryFragment.dataList.add(i2, data);
        }
        RecyclerView.Adapter adapter = textTranslateHistoryFragment.adapter;
        if (adapter != null)
          adapter.notifyDataSetChanged();
        break;
      }
    }
  }

  /**
   * Casts target to SubscribeActivity, so it suits only the instance built with the
   * SubscribeActivity constructor.
   */
  @Override
  public void onInitialized() {
    SubscribeActivity subscribeActivity = (SubscribeActivity) this.target;
    Log.e("=>>>2", "初始化成功");
    // A missing extra reads as false, which sends the flow down the non-subscribing branch below.
    subscribeActivity.subscribing = subscribeActivity.getIntent().getBooleanExtra("is_from_subscribe", false);
    subscribeActivity.binding.iBtnSubClose.setOnClickListener(subscribeActivity);
    subscribeActivity.binding.btnSubQuit.setOnClickListener(subscribeActivity);
    TextView tvSubscribeTips = subscribeActivity.binding.tvSubSuccess;
    String format = subscribeActivity.getResources().getString(R.string.str_vip_subscribe_already);
    // Formats the already-subscribed message with one argument, the app_name string.
    String format2 = String.format(format, Arrays.copyOf(new Object[] { subscribeActivity.getResources().getString(com.lornelio.ads.R.string.app_name) }, 1));
    tvSubscribeTips.setText(format2);
    subscribeActivity.binding.tvSubCancelTips.setText("(" + subscribeActivity.getResources().getString(R.string.str_vip_tips) + ")");
    subscribeActivity.updateVipViews();
    if (subscribeActivity.subscribing) {
      AnalyticsLogger.getInstance(subscribeActivity).logEvent("取消订阅_页面打开", "取消订阅_页面打开");
      subscribeActivity.binding.tvCancelSubscribe.setOnClickListener(subscribeActivity);
      // setFlags replaces the whole flag set rather than adding to it.
      subscribeActivity.binding.tvCancelSubscribe.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
      View separatorView = subscribeActivity.binding.separatorView;
      // The ^ true negates the flag, and 0 and 8 are View.VISIBLE and View.GONE. The separator is
      // therefore shown only when is_vip is false, which is also its value when the preference is
      // unset.
      separatorView.setVisibility(ScannerPrefs.getBooleanOrDefault(subscribeActivity, "is_vip", false, 4) ^ true ? 0 : 8);
      TextView tvCancelSubscribe = subscribeActivity.binding.tvCancelSubscribe;
      tvCancelSubscribe.setVisibility(View.VISIBLE);
    } else {
      // Outside the subscribing flow, both the separator and the cancel link are hidden.
      View separatorView = subscribeActivity.binding.separatorView;
      separatorView.setVisibility(View.GONE);
      TextView tvCancelSubscribe = subscribeActivity.binding.tvCancelSubscribe;
      tvCancelSubscribe.setVisibility(View.GONE);
    }
    // All plan-option setup below runs only for users whose is_vip preference is false.
    if (!ScannerPrefs.getBooleanOrDefault(subscribeActivity, "is_vip", false, 4)) {
      subscribeActivity.binding.clSubChoose01.setVisibility(View.VISIBLE);
      subscribeActivity.binding.clSubChoose02.setVisibility(View.VISIBLE);
      // The tag view sits in a holder so the branches below can reassign it and the deferred price
      // updater can receive the same holder.
      ObjectRef<TextView> objectRef = new ObjectRef<>();
      RobotoRegularTextView robotoRegularTextView1 = subscribeActivity.binding.tvSubChooseBest01;
      objectRef.element = robotoRegularTextView1;
      String str = "month";
      String str2 = "year";
      // The comparisons are case-sensitive. Traced: "scanner.month.3.99_3" does not contain "year"
      // but does contain "month", so str stays "month".
      if (StringsKt.contains("scanner.month.3.99_3", str2, false)) {
        str = "year";
      } else if (!StringsKt.contains("scanner.month.3.99_3", str, false)) {
        str = StringsKt.contains("scanner.month.3.99_3", "week", false) ? "week" : "";
      }
      // The period word is matched against each option's product ID in turn. The first hit is
      // preselected and its tag view becomes objectRef.element. With no hit, objectRef keeps
      // tvSubChooseBest01 and no option is selected.
      if (StringsKt.contains("scanner.month.2.99_3", str, false)) {
        subscribeActivity.binding.clSubChoose01.setSelected(true);
        subscribeActivity.binding.clSubChoose02.setSelected(false);
        subscribeActivity.binding.clSubChoose03.setSelected(false);
        subscribeActivity.binding.tvSubChooseBest01.setVisibility(View.VISIBLE);
        subscribeActivity.binding.tvSubChooseBest02.setVisibility(View.GONE);
        subscribeActivity.binding.tvSubChooseBest03.setVisibility(View.GONE);
        RobotoRegularTextView robotoRegularTextView3 = subscribeActivity.binding.tvSubChooseBest01;
        objectRef.element = robotoRegularTextView3;
      } else if (StringsKt.contains("scanner.week.0.99", str, false)) {
        subscribeActivity.binding.clSubChoose01.setSelected(false);
        subscribeActivity.binding.clSubChoose02.setSelected(true);
        subscribeActivity.binding.clSubChoose03.setSelected(false);
        subscribeActivity.binding.tvSubChooseBest01.setVisibility(View.GONE);
        subscribeActivity.binding.tvSubChooseBest02.setVisibility(View.VISIBLE);
        subscribeActivity.binding.tvSubChooseBest03.setVisibility(View.GONE);
        RobotoRegularTextView robotoRegularTextView3 = subscribeActivity.binding.tvSubChooseBest02;
        objectRef.element = robotoRegularTextView3;
      } else if (StringsKt.contains("", str, false)) {
        subscribeActivity.binding.clSubChoose01.setSelected(false);
        subscribeActivity.binding.clSubChoose02.setSelected(false);
        subscribeActivity.binding.clSubChoose03.setSelected(true);
        subscribeActivity.binding.tvSubChooseBest01.setVisibility(View.GONE);
        subscribeActivity.binding.tvSubChooseBest02.setVisibility(View.GONE);
        subscribeActivity.binding.tvSubChooseBest03.setVisibility(View.VISIBLE);
        RobotoRegularTextView robotoRegularTextView3 = subscribeActivity.binding.tvSubChooseBest03;
        objectRef.element = robotoRegularTextView3;
      }
      ObjectRef<Product> objectRef2 = new ObjectRef<>();
      ObjectRef<Product> objectRef3 = new ObjectRef<>();
      ObjectRef<Product> objectRef4 = new ObjectRef<>();
      ObjectRef<Product> objectRef5 = new ObjectRef<>();
      // Each lookup may return null, for instance before products are available. The null check
      // further down covers that case.
      Product product = BillingManager.getInstance().findProduct("scanner.month.2.99_3");
      objectRef2.element = product;
      Product product2 = BillingManager.getInstance().findProduct("scanner.week.0.99");
      objectRef3.element = product2;
      Product product3 = BillingManager.getInstance().findProduct("scanner.month.3.99_3");
      objectRef5.element = product3;
      // Each option gets its own product, the scanner.month.3.99_3 product, the preselected tag
      // view, its own tag, title and description views, and its product ID.
      subscribeActivity.bindPriceViews(objectRef2.element, objectRef5.element, objectRef.element, subscribeActivity.binding.tvSubChooseBest01, subscribeActivity.binding.tvSubChooseTitle01, subscribeActivity.binding.tvSubChooseDes01, "scanner.month.2.99_3");
      subscribeActivity.bindPriceViews(objectRef3.element, objectRef5.element, objectRef.element, subscribeActivity.binding.tvSubChooseBest02, subscribeActivity.binding.tvSubChooseTitle02, subscribeActivity.binding.tvSubChooseDes02, "scanner.week.0.99");
      subscribeActivity.bindPriceViews(objectRef4.element, objectRef5.element, objectRef.element, subscribeActivity.binding.tvSubChooseBest03, subscribeActivity.binding.tvSubChooseTitle03, subscribeActivity.binding.tvSubChooseDes03, "");
      // The Continue label follows the selected option. It uses str_free_trial when
      // SubscribeTextHelper.containsResourceText matches that option's description against
      // R.string.str_vip_tips, and the continue text otherwise. If no option is selected, the
      // label is left unchanged.
      if (subscribeActivity.binding.clSubChoose01.isSelected()) {
        // This check reads the description text as it stands after the bindPriceViews calls above.
        if (SubscribeTextHelper.containsResourceText(subscribeActivity.binding.tvSubChooseDes01.getText(), "binding.tvSubChooseDes01.text", subscribeActivity, R.string.str_vip_tips, "resources.getString(R.string.str_vip_tips)", subscribeActivity.binding.tvSubChooseDes01.getText(), false, 2)) {
          subscribeActivity.binding.tvSubContinue.setText(R.string.str_free_trial);
        } else {
          subscribeActivity.binding.tvSubContinue.setText(R.string.str_vip_subscribe_continue);
        }
      } else if (subscribeActivity.binding.clSubChoose02.isSelected()) {
        if (SubscribeTextHelper.containsResourceText(subscribeActivity.binding.tvSubChooseDes02.getText(), "binding.tvSubChooseDes02.text", subscribeActivity, R.string.str_vip_tips, "resources.getString(R.string.str_vip_tips)", subscribeActivity.binding.tvSubChooseDes02.getText(), false, 2)) {
          subscribeActivity.binding.tvSubContinue.setText(R.string.str_free_trial);
        } else {
          subscribeActivity.binding.tvSubContinue.setText(R.string.str_vip_subscribe_continue);
        }
      } else if (subscribeActivity.binding.clSubChoose03.isSelected()) {
        if (SubscribeTextHelper.containsResourceText(subscribeActivity.binding.tvSubChooseDes03.getText(), "binding.tvSubChooseDes03.text", subscribeActivity, R.string.str_vip_tips, "resources.getString(R.string.str_vip_tips)", subscribeActivity.binding.tvSubChooseDes03.getText(), false, 2)) {
          subscribeActivity.binding.tvSubContinue.setText(R.string.str_free_trial);
        } else {
          subscribeActivity.binding.tvSubContinue.setText(R.string.str_vip_subscribe_continue);
        }
      }
      // Products not loaded yet: update the price views once they are available.
      if (objectRef2.element == null || objectRef3.element == null || objectRef5.element == null) {
        // The holders themselves are handed over, not their current values, so the updater works
        // on the same references this method filled.
        BillingManager.getInstance().runAfterDelay(new SubscribePriceUpdater(
                objectRef2, objectRef3, objectRef4, objectRef5, subscribeActivity, objectRef));
      }
      // Option and Continue click listeners are attached only in this non-VIP path, and the
      // activity handles the clicks.
      subscribeActivity.binding.clSubChoose01.setOnClickListener(subscribeActivity);
      subscribeActivity.binding.clSubChoose02.setOnClickListener(subscribeActivity);
      subscribeActivity.binding.clSubChoose03.setOnClickListener(subscribeActivity);
      subscribeActivity.binding.btnSubContinue.setOnClickListener(subscribeActivity);
      // Logged once for each initialization that reaches the plan-option setup.
      AnalyticsLogger.getInstance(subscribeActivity).logEvent("正常订阅页展示", "正常订阅页展示");
    }
  }

  /**
   * Task completion handler. It reports exactly one decode message per task, unless the Handler is
   * null.
   */
  @Override
  public void onComplete(Task task) {
    Handler handler = (Handler) this.target;
    try {
      // getResult throws when the task failed, and the catch below converts that into
      // decode_failed.
      List imageFrames = (List) task.getResult();
      if (imageFrames.size() > 0) {
        // Only the first detected barcode is used, and any others in the list are ignored.
        Barcode imageFrame = (Barcode) imageFrames.get(0);
        // Builds the Result with the barcode's raw text, no raw bytes and no result points, and
        // the format mapped through BitmapUtil.toBarcodeFormat.
        Result result = new Result(imageFrame.getRawValue(), null, null, BitmapUtil.toBarcodeFormat(imageFrame.getFormat()));
        // With a null Handler the result is dropped silently.
        if (handler != null)
          Message.obtain(handler, R.id.decode_succeeded, result).sendToTarget();
      } else {
        // An empty detection list counts as a failed decode.
        if (handler != null)
          Message.obtain(handler, R.id.decode_failed).sendToTarget();
      }
    } catch (Exception exception) {
      // Any exception, including a failed task or a bad cast, is logged and reported as
      // decode_failed.
      exception.printStackTrace();
      if (handler != null)
        Message.obtain(handler, R.id.decode_failed).sendToTarget();
    }
  }

  /**
   * kind 8 matches no onChanged case, and this Handler is what onComplete casts target to.
   */
  public DispatchingCallback(Handler target) {
    this.kind = 8;
    this.target = target;
  }

  /**
   * kind 0 selects the loading-dialog branch of onChanged.
   */
  public DispatchingCallback(CodeHistoryActivity target) {
    this.kind = 0;
    this.target = target;
  }

  /**
   * kind 1 matches no onChanged case, and this SubscribeActivity is what onInitialized casts
   * target to.
   */
  public DispatchingCallback(SubscribeActivity target) {
    this.kind = 1;
    this.target = target;
  }

  /**
   * kind 2 selects the image-list branch of onChanged.
   */
  public DispatchingCallback(ImageChooserFragment target) {
    this.kind = 2;
    this.target = target;
  }

  /**
   * kind 3 selects the category-list branch of onChanged.
   */
  public DispatchingCallback(CategoryChooserFragment target) {
    this.kind = 3;
    this.target = target;
  }

  /**
   * kind 5 selects the scanner history branch of onChanged.
   */
  public DispatchingCallback(ScannerCodeHistoryFragment target) {
    this.kind = 5;
    this.target = target;
  }

  /**
   * kind 6 selects the OCR history branch of onChanged.
   */
  public DispatchingCallback(TextOcrHistoryFragment target) {
    this.kind = 6;
    this.target = target;
  }

  /**
   * kind 7 has no case label of its own, so it falls to the default branch.
   */
  public DispatchingCallback(TextTranslateHistoryFragment target) {
    this.kind = 7;
    this.target = target;
  }

  /**
   * kind 4 selects the create-code history branch of onChanged.
   */
  public DispatchingCallback(CreateCodeHistoryFragment target) {
    this.kind = 4;
    this.target = target;
  }
}
