/*
 * Injects the settingGuideType intent extra into SettingActivity.guideType whenever
 * SettingActivity calls ARouter's inject.
 */
package com.obsavel.qrscanner.mvvm.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 此类为Auto wired自动生成
 */
class `SettingActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as SettingActivity

        // If the extra is missing, the field keeps its current value, DEFAULT_TYPE.
        substitute.guideType = substitute.intent.getIntExtra("settingGuideType", substitute.guideType)
    }

}
