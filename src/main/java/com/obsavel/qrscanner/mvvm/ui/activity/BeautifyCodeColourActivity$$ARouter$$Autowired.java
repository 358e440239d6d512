/*
 * Fills BeautifyCodeColourActivity's beautifyCodeBean from the launching Intent. ARouter calls
 * inject with the activity, which looks up the SerializationService, reads the beautifyCodeBean
 * string extra as JSON and parses it into a CaptureSettings. If there is no service, the field
 * keeps its current value and an error is logged.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import android.content.Intent;
import android.util.Log;

import app.qrcode.CaptureSettings;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Type;

public class BeautifyCodeColourActivity$$ARouter$$Autowired implements ISyringe {
   private SerializationService serializationService;

   @Override
   public void inject(Object target) {
      SerializationService service = ARouter.getInstance().navigation(SerializationService.class);
      this.serializationService = service;
      BeautifyCodeColourActivity activity = (BeautifyCodeColourActivity)target;
      if (service != null) {
         Intent intent = activity.getIntent();
         String json = intent.getStringExtra("beautifyCodeBean");
         // The anonymous TypeWrapper subclass captures the generic CaptureSettings type, so the
         // parser is given a full Type and not a raw class.
         Type type = new TypeWrapper<CaptureSettings>() {
         }.getType();
         activity.beautifyCodeBean = service.parseObject(json, type);
      } else {
         Log.e("ARouter::", "You want automatic inject the field 'beautifyCodeBean' in class 'BeautifyCodeColourActivity' , then you should implement 'SerializationService' to support object auto inject!");
      }

   }
}
