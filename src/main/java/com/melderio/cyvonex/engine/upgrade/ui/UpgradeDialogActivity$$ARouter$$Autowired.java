/*
 * Copies the launching intent's extras into UpgradeDialogActivity's autowired fields when the
 * router injects into that activity. String fields become null when their extra is absent.
 * upgradeType keeps its field default of 1 when the intent lacks it.
 */
package com.melderio.cyvonex.engine.upgrade.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UpgradeDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UpgradeDialogActivity substitute = (UpgradeDialogActivity)target;
    substitute.upgradeContent = substitute.getIntent().getStringExtra("upgradeContent");
    substitute.upgradeType = substitute.getIntent().getIntExtra("upgradeType", substitute.upgradeType);
    substitute.downUrl = substitute.getIntent().getStringExtra("downUrl");
    substitute.latestVersion = substitute.getIntent().getStringExtra("latestVersion");
  }
}
