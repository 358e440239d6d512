/*
 * Fills a BeautifyCodeShareActivity's autowired fields from its launch intent whenever
 * ARouter.getInstance().inject is called on it, as that activity's onCreate does. The settings
 * field is parsed from the "beautifyCodeBean" string extra only if an ARouter SerializationService
 * is registered. Otherwise an error is logged and the field keeps its current value. The URI field
 * is read from the "codeUri" parcelable extra in both cases.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import android.net.Uri;
import android.util.Log;

import app.qrcode.CaptureSettings;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class BeautifyCodeShareActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override // com.alibaba.android.arouter.facade.template.ISyringe
    public void inject(Object obj) {
        this.serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
        BeautifyCodeShareActivity beautifyCodeShareActivity = (BeautifyCodeShareActivity) obj;
        SerializationService serializationService = this.serializationService;
        if (serializationService != null) {
            // The anonymous TypeWrapper subclass carries the generic CaptureSettings type, so the
            // parser knows which class to build from the string.
            beautifyCodeShareActivity.beautifyCodeBean = (CaptureSettings) serializationService.parseObject(beautifyCodeShareActivity.getIntent().getStringExtra("beautifyCodeBean"), new TypeWrapper<CaptureSettings>() {
            }.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'beautifyCodeBean' in class 'BeautifyCodeShareActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
        beautifyCodeShareActivity.codeUri = (Uri) beautifyCodeShareActivity.getIntent().getParcelableExtra("codeUri");
    }
}
