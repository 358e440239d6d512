/*
 * Fills the beautifyCodeBean field of a BeautifyCodePosterActivity from its launch intent, under
 * ARouter's ISyringe contract. Each inject call looks up a SerializationService through ARouter
 * and uses it to turn the string extra "beautifyCodeBean" into a CaptureSettings.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import android.util.Log;

import app.qrcode.CaptureSettings;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class BeautifyCodePosterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BeautifyCodePosterActivity substitute = (BeautifyCodePosterActivity) target;
    // If no service is registered, the field keeps its current value, normally the activity's own
    // default instance, and an error is logged.
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type CaptureSettings so the parser
      // knows what to build.
      substitute.beautifyCodeBean = serializationService.parseObject(substitute.getIntent().getStringExtra("beautifyCodeBean"), new TypeWrapper<CaptureSettings>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'beautifyCodeBean' in class 'BeautifyCodePosterActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
