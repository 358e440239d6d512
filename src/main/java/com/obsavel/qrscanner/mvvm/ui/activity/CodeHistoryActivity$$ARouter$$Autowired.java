/*
 * Copies the int extra "historyType" into CodeHistoryActivity.historyType during ARouter
 * injection; the field's current value is passed as the default, so without the extra it stays at
 * its initial 100.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CodeHistoryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CodeHistoryActivity substitute = (CodeHistoryActivity)target;
    substitute.historyType = substitute.getIntent().getIntExtra("historyType", substitute.historyType);
  }
}
