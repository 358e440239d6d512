/*
 * Fills the target activity's beautifyCodeBean from its intent, where the "beautifyCodeBean" extra
 * holds the settings as a string. ARouter's SerializationService turns that string back into a
 * CaptureSettings. If no such service is registered, inject only logs an error and leaves the
 * field unchanged.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import android.util.Log;

import app.qrcode.CaptureSettings;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class BeautifyCodeDropActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        BeautifyCodeDropActivity substitute = (BeautifyCodeDropActivity)target;
        if (null != serializationService) {
            // The anonymous TypeWrapper subclass keeps CaptureSettings as a generic type that can
            // still be read at runtime, so parseObject knows which class to build.
            substitute.beautifyCodeBean = serializationService.parseObject(substitute.getIntent().getStringExtra("beautifyCodeBean"), new TypeWrapper<CaptureSettings>(){}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'beautifyCodeBean' in class 'BeautifyCodeDropActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
