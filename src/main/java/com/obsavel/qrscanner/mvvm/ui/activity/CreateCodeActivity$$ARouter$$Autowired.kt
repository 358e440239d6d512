package com.obsavel.qrscanner.mvvm.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Router injector for CreateCodeActivity: copies the isBeautify extra. A missing extra keeps the
 * field's current value.
 */
class `CreateCodeActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as CreateCodeActivity
    substitute.isBeautify = substitute.intent.getBooleanExtra("isBeautify", substitute.isBeautify)
  }
}
