package app.ui.listener;

import android.widget.TextView;

import com.obsavel.qrscanner.mvvm.ui.activity.SubscribeActivity;

import kotlin.jvm.internal.Ref;

import qr.bar.code.scanner.scan.reader.qrcodescanner.R;

import app.billing.BillingManager;
import app.billing.callback.ResultConsumer;
import app.viewbinding.SubscribeBinding;
import billing3.Product;

/**
 * 订阅页 - 价格更新完成回调。
 * 当商品信息加载完成后，更新订阅选项的UI显示。
 */
public final class SubscribePriceUpdater implements ResultConsumer {
    /**
     * Ref.ObjectRef holders are shared with the caller, so products written to element here are
     * visible to the caller afterwards.
     */
    public final Ref.ObjectRef skuDetails01;
    public final Ref.ObjectRef skuDetails02;
    public final Ref.ObjectRef skuDetails03;
    public final Ref.ObjectRef skuDetailsGuideVip;
    public final SubscribeActivity activity;
    public final Ref.ObjectRef curBestTv;

    public SubscribePriceUpdater(Ref.ObjectRef skuDetails01, Ref.ObjectRef skuDetails02, Ref.ObjectRef skuDetails03,
                                  Ref.ObjectRef skuDetailsGuideVip, SubscribeActivity activity, Ref.ObjectRef curBestTv) {
        this.skuDetails01 = skuDetails01;
        this.skuDetails02 = skuDetails02;
        this.skuDetails03 = skuDetails03;
        this.skuDetailsGuideVip = skuDetailsGuideVip;
        this.activity = activity;
        this.curBestTv = curBestTv;
    }

    /**
     * Runs after product details have loaded. Slots 01, 02 and the guide VIP product are looked up
     * again by ID before the UI is bound.
     */
    @Override
    public final void onResult() {
        // 更新第一个套餐（月付）
        skuDetails01.element = BillingManager.getInstance().findProduct("scanner.month.2.99_3");
        // 更新第二个套餐（周付）
        skuDetails02.element = BillingManager.getInstance().findProduct("scanner.week.0.99");
        // 更新引导VIP商品
        skuDetailsGuideVip.element = BillingManager.getInstance().findProduct("scanner.month.3.99_3");

        // 更新第一个套餐的UI
        Product p1 = (Product) skuDetails01.element;
        // The guide VIP product is passed as the second argument to every bindPriceViews call.
        Product gv = (Product) skuDetailsGuideVip.element;
        TextView best01 = (TextView) curBestTv.element;
        // The last argument is the product ID that goes with this slot's views. Slot 03 passes "".
        activity.bindPriceViews(p1, gv, best01,
            activity.binding.tvSubChooseBest01,  // 最优价格1
            activity.binding.tvSubChooseTitle01,  // 标题1
            activity.binding.tvSubChooseDes01,  // 描述1
            "scanner.month.2.99_3"
        );

        // 更新第二个套餐的UI
        Product p2 = (Product) skuDetails02.element;
        Product gv2 = (Product) skuDetailsGuideVip.element;
        TextView best02 = (TextView) curBestTv.element;
        activity.bindPriceViews(p2, gv2, best02,
            activity.binding.tvSubChooseBest02,  // 最优价格2
            activity.binding.tvSubChooseTitle02,  // 标题2
            activity.binding.tvSubChooseDes02,  // 描述2
            "scanner.week.0.99"
        );

        // 更新第三个套餐的UI
        Product p3 = (Product) skuDetails03.element;
        // skuDetails03.element is not reassigned in this callback, so slot 03 is bound with
        // whatever the caller stored there.
        Product gv3 = (Product) skuDetailsGuideVip.element;
        TextView best03 = (TextView) curBestTv.element;
        activity.bindPriceViews(p3, gv3, best03,
            activity.binding.tvSubChooseBest03,  // 最优价格3
            activity.binding.tvSubChooseTitle03,  // 标题3
            activity.binding.tvSubChooseDes03,  // 描述3
            ""
        );

        // 更新按钮文字
        SubscribeBinding binding = activity.binding;
        // The price views are bound first, so the description text checked here is already up to
        // date. Only the first selected item, in the order 01, 02, 03, decides the button label.
        // If none is selected, the label is left unchanged.
        if (binding.clSubChoose01.isSelected()) {
            CharSequence text01 = binding.tvSubChooseDes01.getText();
            // The free-trial label is shown when the selected description contains the
            // str_vip_tips text; otherwise the continue label is shown.
            if (ResourceTextHelper.containsResourceText(text01, "binding.tvSubChooseDes01.text",
                    activity, R.string.str_vip_tips, "resources.getString(R.string.str_vip_tips)", text01, false, 2)) {
                binding.tvSubContinue.setText(R.string.str_free_trial);
            } else {
                binding.tvSubContinue.setText(R.string.str_vip_subscribe_continue);
            }
        } else if (binding.clSubChoose02.isSelected()) {
            CharSequence text02 = binding.tvSubChooseDes02.getText();
            if (ResourceTextHelper.containsResourceText(text02, "binding.tvSubChooseDes02.text",
                    activity, R.string.str_vip_tips, "resources.getString(R.string.str_vip_tips)", text02, false, 2)) {
                binding.tvSubContinue.setText(R.string.str_free_trial);
            } else {
                binding.tvSubContinue.setText(R.string.str_vip_subscribe_continue);
            }
        } else if (binding.clSubChoose03.isSelected()) {
            CharSequence text03 = binding.tvSubChooseDes03.getText();
            if (ResourceTextHelper.containsResourceText(text03, "binding.tvSubChooseDes03.text",
                    activity, R.string.str_vip_tips, "resources.getString(R.string.str_vip_tips)", text03, false, 2)) {
                binding.tvSubContinue.setText(R.string.str_free_trial);
            } else {
                binding.tvSubContinue.setText(R.string.str_vip_subscribe_continue);
            }
        }
    }
}
