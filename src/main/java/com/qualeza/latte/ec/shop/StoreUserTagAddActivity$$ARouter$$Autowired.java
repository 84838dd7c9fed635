/*
 * Copies the "mid" string extra from the launching intent into StoreUserTagAddActivity.mid. inject
 * must receive that activity, and it must run before mid is read.
 */
package com.qualeza.latte.ec.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StoreUserTagAddActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StoreUserTagAddActivity substitute = (StoreUserTagAddActivity)target;
    substitute.mid = substitute.getIntent().getStringExtra("mid");
  }
}
