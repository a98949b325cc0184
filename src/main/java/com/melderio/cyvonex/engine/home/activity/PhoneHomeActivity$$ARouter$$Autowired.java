/*
 * Reads the `tabName` and `url` string extras from the target activity's launch intent and writes
 * them into its fields. An absent extra leaves the field null.
 */
package com.melderio.cyvonex.engine.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhoneHomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a `PhoneHomeActivity`, otherwise this cast throws `ClassCastException`.
    PhoneHomeActivity substitute = (PhoneHomeActivity)target;
    substitute.tabName = substitute.getIntent().getStringExtra("tabName");
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
