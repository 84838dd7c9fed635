/*
 * Fills the convert field of an OrderReturnReconfirmApplyDelegate from its launching intent,
 * parsing the JSON string under the "data" extra into a ReturnSupplementConvert through the
 * SerializationService the router resolves.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualeza.latte.ec.mine.convert.ReturnSupplementConvert;

public class OrderReturnReconfirmApplyDelegate$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        OrderReturnReconfirmApplyDelegate substitute = (OrderReturnReconfirmApplyDelegate)target;
        // With no serialization service available, convert is left as it was and only an error is
        // logged.
        if (null != serializationService) {
            substitute.convert = serializationService.parseObject(substitute.getIntent().getStringExtra("data"), new TypeWrapper<ReturnSupplementConvert>(){}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'convert' in class 'OrderReturnReconfirmApplyDelegate' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
