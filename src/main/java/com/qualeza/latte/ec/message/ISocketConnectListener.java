/*
 * Receives the socket open, close, failure and text-message events that EcSocketListener forwards.
 */
package com.qualeza.latte.ec.message;

import okhttp3.Response;

public interface ISocketConnectListener {
    void onOpen(boolean isMessageList,Response response);

    void onClose(int code, String reason);

    void onFailure(Response response);

    void onReConnect();

    void onReceiveMessage(String string);
}
