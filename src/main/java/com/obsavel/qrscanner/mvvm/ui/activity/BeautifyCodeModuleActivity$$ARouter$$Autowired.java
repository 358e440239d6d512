/*
 * Fills BeautifyCodeModuleActivity.beautifyCodeBean from the launching intent: inject looks up
 * ARouter's SerializationService, reads the "beautifyCodeBean" string extra and parses it into a
 * CaptureSettings. If no service is registered, it only logs an error and leaves the field as it
 * was.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import app.qrcode.CaptureSettings;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies routed extras into BeautifyCodeModuleActivity fields. It runs when onCreate calls
 * ARouter.inject.
 */
public class BeautifyCodeModuleActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        BeautifyCodeModuleActivity substitute = (BeautifyCodeModuleActivity) target;
        if (null != serializationService) {
            // The anonymous TypeWrapper subclass keeps the CaptureSettings type at runtime, so the
            // parser knows what class to build.
            substitute.beautifyCodeBean = serializationService.parseObject(substitute.getIntent().getStringExtra("beautifyCodeBean"), new TypeWrapper<CaptureSettings>() {
            }.getType());

        } else {
            Log.e("ARouter::", "You want automatic inject the field 'beautifyCodeBean' in class 'BeautifyCodeModuleActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
