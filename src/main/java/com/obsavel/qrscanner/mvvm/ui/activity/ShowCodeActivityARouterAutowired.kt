/*
 * Fills ShowCodeActivity's annotated fields when ARouter injects it: rawResult is deserialized
 * from a string extra through the SerializationService, while showCodeType and showTime are read
 * as plain Intent extras.
 */
package com.obsavel.qrscanner.mvvm.ui.activity

import android.util.Log

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

import com.google.zxing.Result

class `ShowCodeActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any) {
    val service = ARouter.getInstance().navigation(SerializationService::class.java)
    serializationService = service
    val target = `object` as ShowCodeActivity
    if (service != null) {
      // Without a SerializationService rawResult stays null and only an error is logged.
      target.rawResult = service.parseObject<Any?>(target.getIntent().getStringExtra("rawResult"), object : TypeWrapper<Result>() {
      }.type) as Result?
    }  else {
      Log.e("ARouter::", "You want automatic inject the field 'rawResult' in class 'ShowCodeActivity' , then you should implement 'SerializationService' to support object auto inject!")
    }
    // Current field values serve as defaults, so missing extras keep DEFAULT_TYPE and zero.
    target.showCodeType = target.getIntent().getIntExtra("showCodeType", target.showCodeType)
    target.showTime = target.getIntent().getLongExtra("showTime", target.showTime)
  }
}
