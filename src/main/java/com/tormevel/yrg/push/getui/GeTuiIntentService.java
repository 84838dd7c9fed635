/*
 * Handles the push SDK's callbacks: the client id is stored in preferences under "cid", and each
 * message payload is decoded to text and handed to MainActivity in a new intent.
 */
package com.tormevel.yrg.push.getui;

import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.qualeza.latte.util.storage.LattePreference;
import com.tormevel.yrg.MainActivity;

/**
 * Receives the push client id and the pushed messages.
 */
public class GeTuiIntentService extends GTIntentService {

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // MainActivity sends it to the server as the message tag after sign-in
        LattePreference.addCustomAppProfile("cid", clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        // A message without a payload starts nothing.
        if (payload == null) {
            return;
        }
        // MainActivity handles the payload: "data" when it is running, "payload" when it starts
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK is required to start an activity from a service context; SINGLE_TOP hands the
        // intent to a MainActivity already on top instead of creating another.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Decoded with the platform's default charset, which on Android is UTF-8.
        String data = new String(payload);
        intent.putExtra("data", data);
        intent.putExtra("payload", data);
        context.startActivity(intent);
    }
}
