/*
 * Fills BeautifyCodeIconActivity's beautifyCodeBean from its launch intent: inject looks up
 * ARouter's SerializationService and, if one is registered, parses the "beautifyCodeBean" string
 * extra into a CaptureSettings object.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import app.qrcode.CaptureSettings;

import com.alibaba.android.arouter.launcher.ARouter;

public class BeautifyCodeIconActivity$$ARouter$$Autowired implements ISyringe {
    private  SerializationService serializationService;
    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException for any other target, and the service is looked up
        // again on every inject call.
        BeautifyCodeIconActivity beautifyCodeIconActivity = (BeautifyCodeIconActivity)target;
        if(null != serializationService)
        {
            // The anonymous TypeWrapper subclass keeps the generic type CaptureSettings at runtime
            // so the service knows what to build.
            beautifyCodeIconActivity.beautifyCodeBean = serializationService.parseObject(beautifyCodeIconActivity.getIntent().getStringExtra("beautifyCodeBean"),new TypeWrapper<CaptureSettings>(){}.getType());
        }
        else
        {
            // Without a service the field keeps its current value, which in the activity is a
            // fresh default CaptureSettings.
            Log.e("ARouter::", "You want automatic inject the field 'beautifyCodeBean' in class 'BeautifyCodeIconActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
