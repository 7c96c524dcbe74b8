/*
 * Receives the push SDK's callbacks and acts on only one of them. When the SDK hands over a client
 * id, the id is posted to the server as JSON together with the stored user's id, and the other
 * callbacks are left empty.
 */
package com.example.feng.mylovelookbaby;

import android.content.Context;
import android.util.Log;

import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 继承 GTIntentService 接收个推回调<br>
 * onReceiveClientId 接收 cid 并上传到服务器<br>
 */
public class DemoIntentService extends GTIntentService {

  @Override
  public void onReceiveServicePid(Context context, int pid) {
  }

  @Override
  public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
  }

  @Override
  public void onReceiveClientId(Context context, String clientid) {
    Log.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientid);
    saveClientId(clientid);
  }

  /**
   * Builds a JSON body whose requestCode names the server action. It adds the stored user's id,
   * userType as the int 2 and phoneType as the string "2", then sends the request asynchronously.
   * Only the success callback is overridden, and it just logs.
   */
  private void saveClientId(String clientid) {
    try {
      User user = PreferencesUtil.getUser();
      JSONObject json = new JSONObject();
      json.put("requestCode", "SAVE_CLIENT_ID");
      json.put("userId", user.getId());
      json.put("userType", 2);
      json.put("phoneType", "2");
      json.put("clientId", clientid);

      // No address is passed here. OkGo.baseUrl, set from Constants.BASE_ADDRESS in Fapp.initNet,
      // is the only address this code configures for OkGo.
      PostRequest request = OkGo.post();
      request.upJson(json).execute(new StringCallback() {
        @Override
        public void onSuccess(String s, Call call, Response response) {
          Log.i("TTT", "clientid上传成功");
        }
      });
    } catch (JSONException e) {
      // Only the put calls above declare JSONException; if one throws, the request is never sent.
      e.printStackTrace();
    }


  }

  @Override
  public void onReceiveOnlineState(Context context, boolean online) {
  }

  @Override
  public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
  }

}
