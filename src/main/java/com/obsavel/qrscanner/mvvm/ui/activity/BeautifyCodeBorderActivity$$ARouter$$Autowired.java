/*
 * Fills BeautifyCodeBorderActivity's beautifyCodeBean from its launching intent: inject looks up
 * ARouter's SerializationService, reads the "beautifyCodeBean" string extra and parses it into a
 * CaptureSettings object.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import android.content.Intent;
import android.util.Log;

import app.qrcode.CaptureSettings;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BeautifyCodeBorderActivity$$ARouter$$Autowired implements ISyringe {

    /**
     * Looked up again on each inject call; null when no SerializationService is registered.
     */
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        serializationService = (SerializationService) ARouter.getInstance()
                .navigation(SerializationService.class);
        // Any object other than that activity makes this cast throw ClassCastException.
        BeautifyCodeBorderActivity beautifyCodeBorderActivity = (BeautifyCodeBorderActivity) obj;
        SerializationService serializationService2 = serializationService;
        if (serializationService2 != null) {
            Intent intent = beautifyCodeBorderActivity.getIntent();
            // The anonymous TypeWrapper subclass keeps CaptureSettings as a runtime generic type
            // for the parser.
            beautifyCodeBorderActivity.beautifyCodeBean = (CaptureSettings) serializationService2.parseObject(intent.getStringExtra("beautifyCodeBean"), new TypeWrapper<CaptureSettings>() {
            }.getType());
        } else {
            // Without a serializer the field keeps the value the activity already holds.
            Log.e("ARouter::", "You want automatic inject the field 'beautifyCodeBean' in class 'BeautifyCodeBorderActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
