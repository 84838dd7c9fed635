/*
 * Integer codes for order and after-sales action buttons: 101 to 105 for service and return
 * actions, 121 and 122 for self-pickup, and 131 for restocking. The class holds no instance state.
 */
package com.qualeza.latte.ec.mine;

import java.io.Serializable;

public class SaleOperation implements Serializable {
    public static final int FRONTEND_BUTTON_KEFU = 101; //在线客服
    public static final int FRONTEND_BUTTON_CANCEL_APPLY = 102;     //撤销申请
    public static final int FRONTEND_BUTTON_SEND_BACK = 103;        //退货
    public static final int FRONTEND_BUTTON_CONFIRM_RECEIPT = 104;  //确认收货
    public static final int FRONTEND_BUTTON_MODIFY_LOGISTICS = 105; //修改物流
    public static final int FRONTEND_BUTTON_PICK_CANCEL = 121;      //自提取消订单
    public static final int FRONTEND_BUTTON_PICK_PAY = 122;         //自提去付款
    public static final int FRONTEND_BUTTON_SUPPLEMENT = 131;      //补货
}
