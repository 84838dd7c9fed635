/*
 * Fills the routed fields of ReturnDetailDelegate from the launching Intent. The int extras "id"
 * and "order_id" are read, and each field keeps its current value when its extra is absent. The
 * "fast_data" string extra is parsed into an AutoConverObject through a SerializationService that
 * ARouter looks up.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualeza.latte.ec.bean.AutoConverObject;

public class ReturnDetailDelegate$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReturnDetailDelegate substitute = (ReturnDetailDelegate)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    substitute.orderId = substitute.getIntent().getIntExtra("order_id", substitute.orderId);
    // Without a registered SerializationService, fast_data stays unset and only an error is
    // logged. The two int fields are filled either way.
    if (null != serializationService) {
      substitute.fast_data = serializationService.parseObject(substitute.getIntent().getStringExtra("fast_data"), new TypeWrapper<AutoConverObject>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'fast_data' in class 'ReturnDetailDelegate' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
