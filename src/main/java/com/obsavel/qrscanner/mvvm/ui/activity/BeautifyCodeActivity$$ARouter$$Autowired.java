/*
 * Fills BeautifyCodeActivity's routed fields from its launching intent. contentStr comes from the
 * extras bundle and keeps its current value when there are no extras or no such key.
 * beautifyCodeBean is parsed from a string extra into a CaptureSettings by the
 * SerializationService found through ARouter. When no such service exists, the bean is left
 * untouched and an error is logged.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import app.qrcode.CaptureSettings;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class BeautifyCodeActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // The service is looked up again on every inject call, so this works for each new intent
        // handed in by onNewIntent.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        BeautifyCodeActivity substitute = (BeautifyCodeActivity) target;
        substitute.contentStr = substitute.getIntent().getExtras() == null ? substitute.contentStr : substitute.getIntent().getExtras().getString("contentStr", substitute.contentStr);
        if (null != serializationService) {
            // The anonymous TypeWrapper subclass carries the CaptureSettings type to the parser.
            substitute.beautifyCodeBean = serializationService.parseObject(substitute.getIntent().getStringExtra("beautifyCodeBean"), new TypeWrapper<CaptureSettings>() {
            }.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'beautifyCodeBean' in class 'BeautifyCodeActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }

    }
}
