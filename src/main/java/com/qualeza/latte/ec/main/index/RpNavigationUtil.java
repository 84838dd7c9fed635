/*
 * Routes a tapped list item by its link type field. A null item, an item without the field, an
 * empty value, any value other than "storeAct", or an exception inside the switch all end in the
 * same fixed toast. A "storeAct" value breaks out of the switch and returns with no toast.
 */
package com.qualeza.latte.ec.main.index;

import android.content.Context;

import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;
import com.hjq.toast.ToastUtils;

import java.util.Arrays;
import java.util.List;

public class RpNavigationUtil {

    private static List<String> loginListOrder = Arrays.asList(
            "storeAct"
    );


    public static void redirectTo(Context context, MultipleItemEntity itemData) {
        // A null item or one without a link type gets the toast and stops here.
        if (itemData==null || !itemData.containsKey(CommonOb.CommonFields.LINKTYPE)) {
            ToastUtils.show("请前往微折购APP-店铺-活动中心参与活动！");
            return;
        }
        String linkType = itemData.getField(CommonOb.CommonFields.LINKTYPE);//跳转类型
        if (EmptyUtils.isNotEmpty(linkType)) {
            try {
                switch (linkType) {
                    case "storeAct":

                        break;
                    // Any link type the switch does not name shows the toast and returns.
                    default:
                        ToastUtils.show("请前往微折购APP-店铺-活动中心参与活动！");
                        return;

                }

            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show("请前往微折购APP-店铺-活动中心参与活动！");
            }
        } else {
            ToastUtils.show("请前往微折购APP-店铺-活动中心参与活动！");
        }


    }
}
