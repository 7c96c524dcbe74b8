// Stand-in for the Getui push SDK (not served by any registry): only the members the app calls, written from
// the app's callers, not from the SDK's source. No push server can be had.
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * 接收推送回调的服务。PushManager 注册后启动它，在工作线程上依次回调进程号、client id 和在线状态。
 */
public abstract class GTIntentService extends IntentService {
    static final String EXTRA_CLIENT_ID = "com.igexin.sdk.clientid";

    public GTIntentService() {
        super("GTIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || intent.getStringExtra(EXTRA_CLIENT_ID) == null) return;
        onReceiveServicePid(this, Process.myPid());
        onReceiveClientId(this, intent.getStringExtra(EXTRA_CLIENT_ID));
        onReceiveOnlineState(this, true);
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);
}
