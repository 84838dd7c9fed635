/*
 * Stand-in for the Getui push SDK (com.getui:gtsdk), which no registry here serves.
 * The base of the app's receiver service: a start with EXTRA_CLIENT_ID reports the client id,
 * a start with EXTRA_PAYLOAD (bytes, with optional EXTRA_TASK_ID and EXTRA_MESSAGE_ID) reports a
 * pass-through message.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTTransmitMessage;

/**
 * Only two callbacks are declared here, while the Getui class also declares others, such as the
 * online-state and command-result callbacks.
 */
public abstract class GTIntentService extends Service {

    public static final String EXTRA_CLIENT_ID = "com.igexin.sdk.client_id";
    public static final String EXTRA_PAYLOAD = "com.igexin.sdk.payload";
    public static final String EXTRA_TASK_ID = "com.igexin.sdk.task_id";
    public static final String EXTRA_MESSAGE_ID = "com.igexin.sdk.message_id";

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (intent.hasExtra(EXTRA_CLIENT_ID)) {
                onReceiveClientId(this, intent.getStringExtra(EXTRA_CLIENT_ID));
            }
            if (intent.hasExtra(EXTRA_PAYLOAD)) {
                onReceiveMessageData(this, new GTTransmitMessage(intent.getByteArrayExtra(EXTRA_PAYLOAD),
                        intent.getStringExtra(EXTRA_TASK_ID), intent.getStringExtra(EXTRA_MESSAGE_ID)));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
