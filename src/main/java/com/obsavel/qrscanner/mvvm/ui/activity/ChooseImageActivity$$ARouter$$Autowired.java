/*
 * Copies the int extra "enterType" from the launching intent into ChooseImageActivity.enterType
 * when ARouter injects the activity; the field's current value is passed as the default, so it is
 * kept when the extra is absent.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChooseImageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChooseImageActivity substitute = (ChooseImageActivity)target;
    substitute.enterType = substitute.getIntent().getIntExtra("enterType", substitute.enterType);
  }
}
