/*
 * Fills TextExportActivity's fileName, filePath, fileType and fileUri from the launching intent
 * when ARouter injects that activity. The three strings keep their current values when the intent
 * has no extras bundle or lacks the key.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import android.net.Uri;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TextExportActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TextExportActivity substitute = (TextExportActivity) target;
        substitute.fileName = substitute.getIntent().getExtras() == null ? substitute.fileName : substitute.getIntent().getExtras().getString("fileName", substitute.fileName);
        substitute.filePath = substitute.getIntent().getExtras() == null ? substitute.filePath : substitute.getIntent().getExtras().getString("filePath", substitute.filePath);
        substitute.fileType = substitute.getIntent().getExtras() == null ? substitute.fileType : substitute.getIntent().getExtras().getString("fileType", substitute.fileType);
        // fileUri is read without the extras check, so an absent extra overwrites any earlier
        // value with null.
        substitute.fileUri = (Uri) substitute.getIntent().getParcelableExtra("fileUri");
    }
}
