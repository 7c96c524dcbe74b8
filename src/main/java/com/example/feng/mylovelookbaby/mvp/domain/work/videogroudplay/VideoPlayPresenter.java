/*
 * Uploads a video screenshot and then records its address against a channel. uploadScreenshot
 * sends the bitmap and, when the server answers with a non-empty string, treats that string as the
 * stored image address and passes it to updateScreenshot. updateScreenshot posts an
 * ADD_CHANNEL_IMAGES request with the channel id, the address and the service code. The view only
 * supplies the request tag, and neither success callback reports back to it.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.videogroudplay;

import android.graphics.Bitmap;

import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class VideoPlayPresenter implements VideoPlayContract.Presenter {
    private BaseView viewUI;
    private RemoteRepository remoteRepository;

    public VideoPlayPresenter(BaseView view, RemoteRepository remoteRepository) {
        this.viewUI = view;
        this.remoteRepository = remoteRepository;
    }

    @Override
    public void initData() {

    }

    //上传截图，成功后更新截图地址
    @Override
    public void uploadScreenshot(Bitmap bitmap, final VideoInfo videoInfo) {
        remoteRepository.uploadScreenshot(viewUI.getViewTag(), bitmap, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // An empty reply means no address came back, so the second request is skipped.
                if (!MyCommonUtil.isEmpty(s))
                    updateScreenshot(s, videoInfo);
            }
        });
    }

    //修改截图地址
    @Override
    public void updateScreenshot(String address, final VideoInfo videoInfo) {

        JSONObject obj = new JSONObject();
        try {
            obj.put("requestCode", "ADD_CHANNEL_IMAGES");
            obj.put("channelId", videoInfo.getChannelId());
            obj.put("address", address);
            obj.put("serviceCode", videoInfo.getServiceCode());
        } catch (Exception e) {
            // A failed put is only logged; the request still goes out with the fields added so
            // far.
            LogUtil.e("VideoPlayPresenter.java", "pointClick(行数：176)-->>[videoInfo, position]" + e);
        }
        // The server's reply is not read; nothing follows this request.
        remoteRepository.updateScreenshot(viewUI.getViewTag(), obj, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }
        });

    }

}
