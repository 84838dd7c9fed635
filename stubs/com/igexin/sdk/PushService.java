/*
 * Stand-in for the Getui push SDK (com.getui:gtsdk), which no registry here serves.
 * The base of the app's push service, which PushManager.initialize starts; with no push server
 * it only stays running.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
