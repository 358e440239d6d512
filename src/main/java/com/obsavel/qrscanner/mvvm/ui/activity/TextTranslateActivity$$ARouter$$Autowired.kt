/*
 * Fills TextTranslateActivity's originStr and textTranslate from the activity's Intent when
 * ARouter.inject runs. The SerializationService is looked up again on each inject and parses the
 * textTranslate string extra. Without that service the field keeps its value and an error is
 * logged.
 */
package com.obsavel.qrscanner.mvvm.ui.activity

import android.util.Log

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

import app.code.TextTranslate

class `TextTranslateActivity$$ARouter$$Autowired` : ISyringe {
   private var serializationService: SerializationService? = null

   override fun inject(target: Any) {
      this.serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
      target as TextTranslateActivity
      // If there are no extras or no originStr extra, the field keeps its current value.
      target.originStr = target.intent.extras?.getString("originStr", target.originStr) ?: target.originStr
      if (serializationService != null) {
         target.textTranslate = (serializationService!!.parseObject<TextTranslate>(
            target.intent.getStringExtra("textTranslate"),
            object : TypeWrapper<TextTranslate>() {}.type
         ) as TextTranslate?)
      } else {
         Log.e("ARouter::", "You want automatic inject the field 'textTranslate' in class 'TextTranslateActivity' , then you should implement 'SerializationService' to support object auto inject!")
      }
   }
}
