/*
 * Copies the launch intent's extras into the TextOcrActivity fields marked for injection whenever
 * ARouter.inject is called on that activity.
 */
package com.obsavel.qrscanner.mvvm.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

import java.io.File

/**
 * 该文件为apt自动生成的
 */
class `TextOcrActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as TextOcrActivity
        // rawResult keeps its current value when the intent has no extras or no rawResult key.
        substitute.rawResult = if (null == substitute.intent.extras) substitute.rawResult else substitute.intent.extras!!.getString("rawResult", substitute.rawResult)
        // scanFile is always overwritten, becoming null when the scanFile extra is missing.
        substitute.scanFile = substitute.intent.getSerializableExtra("scanFile") as File?
    }
}
