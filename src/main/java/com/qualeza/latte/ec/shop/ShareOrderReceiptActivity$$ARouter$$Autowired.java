/*
 * Fills ShareOrderReceiptActivity's routed fields from its launching Intent extras when inject is
 * called.
 */
package com.qualeza.latte.ec.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class ShareOrderReceiptActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Fetched via ARouter on every inject call but not used by the two fields below.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShareOrderReceiptActivity substitute = (ShareOrderReceiptActivity)target;
    // A missing status extra keeps the field's current value as the default.
    substitute.status = substitute.getIntent().getIntExtra("status", substitute.status);
    // Replaces the field's initial empty list with the value of the data extra.
    substitute.data = (ArrayList<String>) substitute.getIntent().getSerializableExtra("data");
  }
}
