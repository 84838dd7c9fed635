/*
 * Copies the "uid" and "type" intent extras into a ShopUserDetailActivity's fields when ARouter
 * injects it.
 */
package com.qualeza.latte.ec.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopUserDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopUserDetailActivity substitute = (ShopUserDetailActivity)target;
    substitute.uid = substitute.getIntent().getStringExtra("uid");
    // Without a "type" extra the field keeps its current value, which is 0 unless set earlier.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
