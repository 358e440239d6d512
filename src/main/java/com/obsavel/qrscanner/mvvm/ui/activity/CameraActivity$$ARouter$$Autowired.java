package com.obsavel.qrscanner.mvvm.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import f3.a_2;

/**
 * Copies the "enterType" intent extra into the activity. The current value is the default, so a
 * missing extra keeps 20001.
 */
public class CameraActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.b().e(SerializationService.class);
    CameraActivity substitute = (CameraActivity) target;
    substitute.enterType = substitute.getIntent().getIntExtra("enterType", substitute.enterType);
  }
}
