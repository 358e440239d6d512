/*
 * Copies the isLaunchEnter boolean extra from the intent that started a HomeActivity into that
 * activity's field, falling back to the field's current value when the extra is missing. It also
 * looks up ARouter's SerializationService. inject casts its argument, so it must be given a
 * HomeActivity.
 */
package com.obsavel.qrscanner.mvvm.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Router injector for HomeActivity. It is invoked by ARouter.inject(this) in onCreate.
 */
public class HomeActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override // com.alibaba.android.arouter.facade.template.ISyringe
    public void inject(Object obj) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        HomeActivity homeActivity = (HomeActivity) obj;
        homeActivity.isLaunchEnter = homeActivity.getIntent().getBooleanExtra("isLaunchEnter", homeActivity.isLaunchEnter);
    }
}
