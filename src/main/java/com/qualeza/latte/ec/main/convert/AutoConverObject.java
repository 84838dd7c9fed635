package com.qualeza.latte.ec.main.convert;

/**
 * The same goods-row holder as com.qualeza.latte.ec.bean.AutoConverObject, under the name this
 * package uses (GoodMaterialConverObject extends it, OrderReturnApplyDelegate sends it); both carry
 * the same fields, so the JSON one sends is what the other reads.
 */
public class AutoConverObject extends com.qualeza.latte.ec.bean.AutoConverObject {
}
