/*
 * Copies the "scanFile" extra of the launching intent into TextOcrCropActivity.scanFile when
 * ARouter injects that activity; the value comes from getSerializableExtra cast to File, so an
 * absent extra sets the field to null.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;

public class TextOcrCropActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TextOcrCropActivity substitute = (TextOcrCropActivity) target;
        substitute.scanFile = (File) substitute.getIntent().getSerializableExtra("scanFile");
    }
}
