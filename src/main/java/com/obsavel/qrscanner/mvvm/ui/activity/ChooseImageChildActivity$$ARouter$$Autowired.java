/*
 * Sets ChooseImageChildActivity.folderData from the Serializable extra "folderData" during ARouter
 * injection. Unlike the int case, no default is passed, so an absent extra leaves null, which the
 * activity checks before it builds its list.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obsavel.qrscanner.mvvm.model.bean.FolderData;

public class ChooseImageChildActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChooseImageChildActivity substitute = (ChooseImageChildActivity)target;
    substitute.folderData = (FolderData)substitute.getIntent().getSerializableExtra("folderData");
  }
}
