/*
 * Reads the "enterType" int extra from a CameraActivity's launch intent into its enterType field.
 * If the extra is absent, the field keeps its current value. ARouter's inject call on the activity
 * runs this code.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class CameraActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CameraActivity substitute = (CameraActivity) target;
    substitute.enterType = substitute.getIntent().getIntExtra("enterType", substitute.enterType);
  }
}
