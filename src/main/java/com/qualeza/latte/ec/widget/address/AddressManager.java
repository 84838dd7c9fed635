/*
 * Loads area lists for address pickers from the server and returns the results to the caller
 * through a Handler. One shared instance is created lazily by the holder class, and its type field
 * decides which endpoint every later request uses. getAreaData sends a GET request with the parent
 * id. It then posts either the success code or the error code to the Handler, with the result list
 * as the message object.
 */
package com.qualeza.latte.ec.widget.address;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.qualeza.latte.ec.bean.ChooseArea;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.RestClientBuilder;
import com.qualeza.latte.net.callback.IError;
import com.qualeza.latte.net.callback.ISuccess;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressManager {

    // 1是普通地址，2是银行地址
    private String type = "1";

    /**
     * The constructor is private, so getInstance is the only way to get the instance.
     */
    private AddressManager(){}

    public String getType() {
        return type;
    }

    /**
     * The type is shared by everyone who uses the single instance, so changing it affects every
     * later getAreaData call until it is set again.
     */
    public void setType(String type) {
        this.type = type;
    }

    public static AddressManager getInstance(){
        return SingleTonHoulder.SINGLETONINSTANCE;
    }
    public static class SingleTonHoulder{
        /**
         * This instance is created when the holder class is first loaded, which happens on the
         * first getInstance call.
         */
        private static final AddressManager SINGLETONINSTANCE = new AddressManager();
    }

    /**
     * @param whatProvincesProvided handler 成功时所携带的message，返回结果集合
     * @param errorProvided handler 出错时所携带的message
     */
    public List<ChooseArea> getAreaData(Context mContext, String pId, final android.os.Handler handler, final int whatProvincesProvided,final int errorProvided) {
        // The same list object is returned, filled on success and attached to every message sent.
        final List<ChooseArea> list = new ArrayList<>();
        Map<String,String> params = new HashMap<>();
        RestClientBuilder restClientBuilder = RestClient.builder();
        // Only "2" selects the bank area endpoint; any other value, null included, uses the
        // general area list.
        if ("2".equals(type)){
            restClientBuilder.url("v1/pay/bank-area");
        }else {
            restClientBuilder.url("v1/area/list");
        }
        restClientBuilder.params("pid",pId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            // The response's "data" array is serialized and parsed again as
                            // ChooseArea objects. A response that cannot be parsed, or that has no
                            // object at the top, throws and is reported as an error.
                            List<ChooseArea> mList = JSON.parseArray(JSON.toJSONString(JSON.parseObject(response).getJSONArray("data")), ChooseArea.class);
                            if(mList != null && mList.size() > 0){
                                list.addAll(mList);
                                handler.sendMessage(Message.obtain(handler, whatProvincesProvided, list));
                            }else {
                                // An empty or missing data array still counts as success, with an
                                // empty list.
                                handler.sendMessage(Message.obtain(handler, whatProvincesProvided, list));
                            }
                        } catch (Exception e) {
                            handler.sendMessage(Message.obtain(handler, errorProvided, list));
                        }
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                // On a request error the error code is posted first, then the server message is
                // shown as a toast.
                handler.sendMessage(Message.obtain(handler, errorProvided, list));
                ToastUtils.show(msg);
            }
        }).build().get();
        return list;
    }

}
