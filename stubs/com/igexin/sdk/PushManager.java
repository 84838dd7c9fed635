/*
 * Stand-in for the Getui push SDK (com.getui:gtsdk), which no registry here serves.
 * There is no push server here: initialize starts the app's push service, the client id is a
 * random id kept in this app's preferences and handed to the registered GTIntentService, and the
 * alias is kept in the same preferences. Messages reach the intent service only when something
 * starts it with a payload (see GTIntentService).
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.UUID;

public class PushManager {

    private static final String TAG = "PushManager";
    private static final String PREFS = "getui_stand_in";
    private static final String KEY_CLIENT_ID = "client_id";
    private static final String KEY_ALIAS = "alias";

    private static final PushManager INSTANCE = new PushManager();

    private Class<?> mIntentServiceClass;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    private PushManager() {
    }

    /** Starts the app's push service. */
    public void initialize(Context context, Class userServiceClass) {
        startService(context, new Intent(context, userServiceClass));
        deliverClientId(context);
    }

    /** The service that receives the client id and the messages. */
    public void registerPushIntentService(Context context, Class userIntentServiceClass) {
        mIntentServiceClass = userIntentServiceClass;
        deliverClientId(context);
    }

    private String clientId(Context context) {
        SharedPreferences prefs = prefs(context);
        String clientId = prefs.getString(KEY_CLIENT_ID, null);
        if (TextUtils.isEmpty(clientId)) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_CLIENT_ID, clientId).apply();
        }
        return clientId;
    }

    /**
     * The alias is only stored locally here; in Getui the binding is sent to the push server and
     * the result comes back through the intent service.
     */
    public boolean bindAlias(Context context, String alias) {
        if (TextUtils.isEmpty(alias)) {
            return false;
        }
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
        return true;
    }

    /** @param isSelf true: only unbind it from this device */
    public boolean unBindAlias(Context context, String alias, boolean isSelf) {
        // isSelf is ignored here: the stored alias is removed whenever it equals alias.
        SharedPreferences prefs = prefs(context);
        if (TextUtils.isEmpty(alias) || !alias.equals(prefs.getString(KEY_ALIAS, null))) {
            return false;
        }
        prefs.edit().remove(KEY_ALIAS).apply();
        return true;
    }

    private void deliverClientId(Context context) {
        if (mIntentServiceClass == null) {
            return;
        }
        Intent intent = new Intent(context, mIntentServiceClass);
        intent.putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId(context));
        startService(context, intent);
    }

    private static void startService(Context context, Intent intent) {
        try {
            context.startService(intent);
        } catch (RuntimeException e) {
            // 未在清单中声明或后台限制时无法启动
            Log.w(TAG, "cannot start " + intent.getComponent(), e);
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
