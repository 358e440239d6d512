/*
 * Fills ScannerResultActivity's autowired fields from its launch intent when ARouter's inject is
 * called on it. The Result extra arrives as a string and is turned back into an object by the
 * SerializationService that ARouter provides; if none is found, rawResult keeps its null default
 * and an error is logged. The two number extras fall back to the fields' current values when
 * absent.
 */
package com.obsavel.qrscanner.mvvm.ui.activity

import android.util.Log

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

import com.google.zxing.Result

class `ScannerResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        val service = ARouter.getInstance().navigation(SerializationService::class.java)
        serializationService = service
        val substitute = `object` as ScannerResultActivity
        if (service != null) {
            substitute.rawResult =
                service.parseObject(substitute.intent.getStringExtra("rawResult"),
                    object : TypeWrapper<Result>() {}.type)
        } else {
            Log.e("ARouter::",
                "You want automatic inject the field 'rawResult' in class 'ScannerResultActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }
        substitute.resultCodeType =
            substitute.intent.getIntExtra("resultCodeType", substitute.resultCodeType)
        substitute.scannerTime = substitute.intent.getLongExtra("scannerTime", substitute.scannerTime)
    }
}
