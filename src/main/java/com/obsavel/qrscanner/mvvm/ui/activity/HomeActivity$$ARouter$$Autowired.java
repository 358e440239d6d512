package com.obsavel.qrscanner.mvvm.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.RouterManager;

/**
 * Router injector for HomeActivity. It is invoked by RouterManager.inject(this) in onCreate.
 */
public class HomeActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override // com.alibaba.android.arouter.facade.template.ISyringe
    public void inject(Object obj) {
        this.serializationService = RouterManager.getInstance().getService(SerializationService.class);
        HomeActivity homeActivity = (HomeActivity) obj;
        // If the extra is absent, the field's current value is the default, so it stays unchanged.
        homeActivity.isLaunchEnter = homeActivity.getIntent().getBooleanExtra("isLaunchEnter", homeActivity.isLaunchEnter);
    }
}
