// Stand-in for the Getui push SDK (not served by any registry): only the members the app calls, written from
// the app's callers, not from the SDK's source. No push server can be had.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * 给这台设备发一个 client id（第一次生成后存起来，以后不变），交给注册的 GTIntentService 子类。
 */
public class PushManager {
    private static PushManager instance;

    private Class<? extends GTIntentService> serviceClass;
    private boolean initialized;

    public static synchronized PushManager getInstance() {
        if (instance == null) instance = new PushManager();
        return instance;
    }

    public void initialize(Context context) {
        initialized = true;
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        serviceClass = service;
        deliverClientId(context);
    }

    private String getClientid(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("getui", Context.MODE_PRIVATE);
        String clientId = prefs.getString("clientid", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("clientid", clientId).apply();
        }
        return clientId;
    }

    private void deliverClientId(Context context) {
        if (!initialized || serviceClass == null) return;
        context.startService(new Intent(context, serviceClass)
                .putExtra(GTIntentService.EXTRA_CLIENT_ID, getClientid(context)));
    }
}
