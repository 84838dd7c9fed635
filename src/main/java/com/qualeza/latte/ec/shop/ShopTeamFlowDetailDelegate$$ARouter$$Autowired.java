/*
 * Copies launch-intent extras into a ShopTeamFlowDetailDelegate: the "goods_id" string goes into
 * good_id, and the "invalid" boolean goes into invalid, which keeps its current value when that
 * extra is absent.
 */
package com.qualeza.latte.ec.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopTeamFlowDetailDelegate$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopTeamFlowDetailDelegate substitute = (ShopTeamFlowDetailDelegate)target;
    substitute.good_id = substitute.getIntent().getStringExtra("goods_id");
    substitute.invalid = substitute.getIntent().getBooleanExtra("invalid", substitute.invalid);
  }
}
