/*
 * Copies the launch Intent extras into ShopAuditDetailActivity's package-visible fields when
 * ARouter injects it, so they are set before onBindView reads them. A missing string extra becomes
 * null, while a missing "status" keeps the field's current value.
 */
package com.qualeza.latte.ec.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopAuditDetailActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopAuditDetailActivity substitute = (ShopAuditDetailActivity)target;
    // The current field value is the default, so an absent status stays 0 unless it was set
    // earlier.
    substitute.status = substitute.getIntent().getIntExtra("status", substitute.status);
    substitute.avatar = substitute.getIntent().getStringExtra("avatar");
    substitute.name = substitute.getIntent().getStringExtra("name");
    substitute.time = substitute.getIntent().getStringExtra("time");
    substitute.uid = substitute.getIntent().getStringExtra("uid");
    substitute.wx = substitute.getIntent().getStringExtra("wx");
    substitute.phone = substitute.getIntent().getStringExtra("phone");
    substitute.reason = substitute.getIntent().getStringExtra("reason");
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
