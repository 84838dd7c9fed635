/*
 * Copies the title, endTime and startTime string extras from the launching Intent onto a
 * ShopNewPeopleActivity that is passed in as a plain Object.
 */
package com.qualeza.latte.ec.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopNewPeopleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject receives any other type.
    ShopNewPeopleActivity substitute = (ShopNewPeopleActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    // getStringExtra returns null for an absent key, so a missing extra replaces the "" default of
    // endTime or startTime with null.
    substitute.endTime = substitute.getIntent().getStringExtra("endTime");
    substitute.startTime = substitute.getIntent().getStringExtra("startTime");
  }
}
