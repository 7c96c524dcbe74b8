/*
 * Lists the device's local videos in a two-column grid so the user can pick one for upload.
 * initData checks for a logged-in user, builds the adapter and refresh layout, then runs scanFile
 * on the io scheduler and hands the resulting list to the adapter on the main thread. Tapping an
 * item posts the chosen File on RxBus with code 102, which VideoUploadActivity subscribes to, and
 * closes this screen.
 */
package com.example.feng.mylovelookbaby.mvp.ui.videoground;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.adapter.VideoUploadAdapter;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class VideoListActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;
    User user;
    /**
     * Query target and the path column in MediaStore's external video table.
     */
    private static final Uri MEDIA_EXTERNAL_CONTENT_URI = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    private static final String MEDIA_DATA = MediaStore.Video.Media.DATA;
    /**
     * Created only after the login check passes, so it stays null when initData returns early.
     */
    VideoUploadAdapter adapter;


    @Override
    protected int setRootViewId() {
        return R.layout.activity_video_list;
    }

    @Override
    protected void setupInjector() {

    }

    @Override
    protected void initData() {
        titleTv.setText("本地视频列表");
        new PreferencesUtil(this);
        user = PreferencesUtil.getUser();
        // A missing user or an empty id ends setup here, before the progress view, the adapter or
        // the scan are started.
        if (user == null || MyCommonUtil.isEmpty(user.getId())) {
            loginOutTime();
            return;
        }
        frefreshLayout.showProgressView();
        adapter = new VideoUploadAdapter(this);
        adapter.setOnItemClick(new VideoUploadAdapter.OnItemClick() {
            @Override
            public void onItemClick(File file, int position) {
                // Code 102 is the one VideoUploadActivity listens for with File.class, so the
                // upload screen receives this file and builds its preview from it. Finishing this
                // screen returns the user there.
                RxBus.getDefault().postWithCode(102, file);
                finishActivity();
            }
        });
        // Lays the adapter out in a two-column grid inside frefreshLayout, with a spacing value of
        // 3 between items.
        new FRefreshManager(this, adapter, frefreshLayout)
                .setLayoutManager(new MyGridLayoutManager(this,2))
                .spaceDecoration(3)
                .build();

        // fromCallable defers scanFile() until subscription, so it runs on the io scheduler.
        // accept runs on the main thread.
        Flowable.fromCallable(new Callable<List<File>>() {
                    @Override
                    public List<File> call() throws Exception {
                        return scanFile();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(@NonNull List<File> list) throws Exception {
                        adapter.setNewData(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // scanFile catches every Exception itself, so errors that reach here come
                        // from elsewhere, for example a throw from the success consumer.
                        showShortToast("未知异常请重试");
                    }
                });
    }

    @OnClick({R.id.back_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }

    /**
     * 视频列表扫描文件
     */
    private List<File> scanFile() {
        // Returned as it stands on any failure, so the caller gets an empty or partly filled list
        // rather than an exception.
        List<File> result = new ArrayList<>();
        Cursor mCursor = null;
        try {
            //从URI（视频的uri）、游标对象获取视频文件的数据
            String[] proj = {MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.TITLE,
                    MediaStore.Video.Media._ID};

            // Sorting by DATE_TAKEN descending puts the most recently taken videos first. If query
            // returns null, getCount throws, and the catch below leaves the list empty.
            mCursor = getContentResolver().query(MEDIA_EXTERNAL_CONTENT_URI, proj, null, null, MediaStore.Video.Media.DATE_TAKEN + " DESC");
            int count = mCursor.getCount();


            // With no rows the loop is skipped and the empty list is returned.
            if (count > 0) {
                //getColumnIndex(String colName)返回指定列的索引，如果不存在则返回-1
                int vindex = mCursor.getColumnIndex(MediaStore.Video.Media.DATA);
                int tindex = mCursor.getColumnIndex(MediaStore.Video.Media.TITLE);
                mCursor.moveToFirst();
                // Moves to each row by index. For three rows the loop reads positions 0, 1 and 2
                // and adds one File per path in that order.
                for (int i = 0; i < count; i++) {
                    mCursor.moveToPosition(i);
                    String path = mCursor.getString(vindex);
                    mCursor.getString(tindex);//视频的文件的标题
                    result.add(new File(path));
                }
            }
        } catch (Exception e) {
            // An exception stops the scan, but files added before it stay in result.
            LogUtil.e("VideoListActivity.java", "scanFile(行数：138)-->>[]" + e);
        } finally {
            // Closed in finally so the cursor is released whether or not the loop fails.
            if (mCursor != null) {
                mCursor.close();
            }
        }
        return result;
    }
}
