package com.obsavel.qrscanner.mvvm.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Router injector for MainActivity, run by ARouter.inject(this) in onCreate and onNewIntent. A
 * missing extra keeps the field's current value.
 */
public class MainActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        MainActivity mainActivity = (MainActivity) obj;
        mainActivity.isLaunchEnter = mainActivity.getIntent().getBooleanExtra("isLaunchEnter", mainActivity.isLaunchEnter);
        mainActivity.imageUri = mainActivity.getIntent().getParcelableExtra("imageUri");
        mainActivity.enterType = mainActivity.getIntent().getIntExtra("enterType", mainActivity.enterType);
    }
}
