/*
 * Fills TextOcrResultActivity.textOcr from the launching intent: inject looks up ARouter's
 * SerializationService and parses the "textOcr" string extra into a TextOcr. Without that service
 * the field is left unchanged and only an error is logged.
 */
package com.obsavel.qrscanner.mvvm.ui.activity

import android.util.Log

import app.code.TextOcr

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TextOcrResultActivity$$ARouter$$Autowired` : ISyringe {

  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as TextOcrResultActivity
    val service = serializationService
    if (null != service) {
      // The anonymous TypeWrapper subclass keeps the generic TextOcr type available at runtime for
      // parseObject.
      substitute.textOcr = service.parseObject(substitute.intent.getStringExtra("textOcr"), object : TypeWrapper<TextOcr>() {}.type)
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'textOcr' in class 'TextOcrResultActivity' , then you should implement 'SerializationService' to support object auto inject!")
    }
  }
}
