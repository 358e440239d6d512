/*
 * Copies the int extra "vipShowType" from a SubscribeActivity's launching intent into its
 * vipShowType field during router injection. When the extra is missing, the field keeps its
 * current value. The object passed in must be a SubscribeActivity, or the cast throws.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class SubscribeActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SubscribeActivity subscribeActivity = (SubscribeActivity) obj;
        subscribeActivity.vipShowType = subscribeActivity.getIntent().getIntExtra("vipShowType", subscribeActivity.vipShowType);
    }
}
