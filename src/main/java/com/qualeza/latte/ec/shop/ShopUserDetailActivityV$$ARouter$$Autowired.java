/*
 * ARouter injector for ShopUserDetailActivityV: inject casts the target and copies the "uid" and
 * "requestWay" intent extras into its fields. A missing uid becomes null, while a missing
 * requestWay keeps the field's current value.
 */
package com.qualeza.latte.ec.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopUserDetailActivityV$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopUserDetailActivityV substitute = (ShopUserDetailActivityV)target;
    substitute.uid = substitute.getIntent().getStringExtra("uid");
    substitute.requestWay = substitute.getIntent().getIntExtra("requestWay", substitute.requestWay);
  }
}
