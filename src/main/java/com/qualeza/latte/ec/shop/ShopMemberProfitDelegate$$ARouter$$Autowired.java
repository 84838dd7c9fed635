/*
 * Copies the "start_day" and "end_day" string extras of the target activity's launching Intent
 * into its matching fields, and an absent extra leaves null. inject must run before getProList,
 * which sends both fields as request parameters.
 */
package com.qualeza.latte.ec.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopMemberProfitDelegate$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopMemberProfitDelegate substitute = (ShopMemberProfitDelegate)target;
    substitute.start_day = substitute.getIntent().getStringExtra("start_day");
    substitute.end_day = substitute.getIntent().getStringExtra("end_day");
  }
}
