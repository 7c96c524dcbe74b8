/*
 * Shows one album's images in a refreshable list and lets the user preview them, select images to
 * remove, or pick a single image as the cover. The album comes from the launching intent and goes
 * to the injected presenter, and the adapter shows its image list. The isChangeCover extra decides
 * whether taps select images or open a preview. Selection is held in each image's isSelect flag
 * plus the adapter's delete-enable flag; every exit from selection mode clears both and restores
 * the white background and send button. The presenter reports back through refreshSuccess,
 * refreshFaild and updateAlbumSuccess, which rebuild this state from the album they receive.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.album;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerShowAlbumComponent;
import com.example.feng.mylovelookbaby.inject.module.ShowAlbumModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.album.ShowAlbumContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.album.ShowAlbumPresenter;
import com.example.feng.mylovelookbaby.mvp.model.AlbumInfo;
import com.example.feng.mylovelookbaby.support.adapter.ShowAlbumAdapter;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.dialog.PromptDialog;
import com.example.uilibrary.ninergridview.ImageInfo;
import com.example.uilibrary.ninergridview.ImagePreviewActivity;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 照片详情查看
 */
public class ShowAlbumActivity extends BaseActivity implements ShowAlbumContract.View {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.send_btn)
    TextView sendBtn;
    @BindView(R.id.delete_btn)
    TextView deleteBtn;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;
    /**
     * The three injected fields are null until setupInjector runs, and initData uses the adapter
     * and presenter, so injection must already have happened by then.
     */
    @Inject
    ShowAlbumAdapter adapter;
    @Inject
    ShowAlbumPresenter presenter;
    @Inject
    FRefreshManager fRefreshManager;
    /**
     * The album on screen; it is replaced by each successful refresh or update, and the
     * selection-clearing loops walk its image list.
     */
    private AlbumInfo albumInfo;
    /**
     * Read once from the intent, defaulting to false; it changes what a tap, a long press and the
     * send button do.
     */
    private boolean isChangeCover;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_show_album;
    }

    @Override
    protected void initData() {
        try {
            adapter.setOnItemClick(new ShowAlbumAdapter.OnItemClick() {
                @Override
                public void onDeleteClick(AlbumInfo.ImageInfo data, int position) {
                    //删除
                    try {
                        // Toggles only this image's mark and redraws just that row, without
                        // changing selection mode.
                        data.isSelect = !data.isSelect;
                        adapter.notifyItemChanged(position);
                    } catch (Exception e) {
                        LogUtil.e("AddAlbumPhotoActivity.java", "onDeleteClick(行数：86)-->>[data, position]"+e);
                    }
                }

                @Override
                public void onSelectClick(AlbumInfo.ImageInfo data, int position) {
                    //选择
                    if(isChangeCover){
                        // In cover mode a tap marks the image and flips selection mode: the first
                        // tap selects it and turns the background black, and the next tap on any
                        // image leaves the mode and clears every mark.
                        data.isSelect = !data.isSelect;
                        adapter.setDeleteEnable(!adapter.isDeleteEnable());
                        if (adapter.isDeleteEnable()) {
                            adapter.notifyItemChanged(position);
                            frefreshLayout.getRecyclerview().setBackgroundResource(R.color.black);
                        } else {
                            for (AlbumInfo.ImageInfo info : albumInfo.getImages()) {
                                info.isSelect = false;
                            }
                            adapter.notifyDataSetChanged();
                            frefreshLayout.getRecyclerview().setBackgroundResource(R.color.white);
                        }
                    }else {
                        try {
                            // Outside cover mode the tap opens a preview of every adapter item,
                            // using the same address (base path plus imageAddress) for thumbnail
                            // and full image, and starting at the tapped position.
                            ArrayList<ImageInfo> infos = new ArrayList<ImageInfo>();
                            for (int i = 0; i < adapter.getData().size(); i++) {
                                ImageInfo imageInfo = new ImageInfo();
                                imageInfo.setThumbnailUrl("http://203.0.113.13:9012/macs_kindy/schoolAlbum/"+adapter.getData().get(i).getImageAddress());
                                imageInfo.setBigImageUrl("http://203.0.113.13:9012/macs_kindy/schoolAlbum/"+adapter.getData().get(i).getImageAddress());
                                infos.add(imageInfo);
                            }
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("IMAGE_INFO", infos);
                            //保存当前点击的位置
                            bundle.putInt("CURRENT_ITEM", position);
                            openActivity(ImagePreviewActivity.class,bundle);
                            // Zero resources turn off the enter and exit animations for the
                            // preview.
                            overridePendingTransition(0, 0);
                        } catch (Exception e) {
                            LogUtil.e("ShowAlbumActivity.java", "onSelectClick(行数：79)-->>[]"+e);
                        }
                    }
                }

                @Override
                public void onLongClick(AlbumInfo.ImageInfo data, int position) {
                    //长按
                    if (!isChangeCover) {
                        try {
                            data.isSelect = !data.isSelect;
                            adapter.setDeleteEnable(!adapter.isDeleteEnable());
                            if (adapter.isDeleteEnable()) {
                                deleteBtn.setVisibility(View.VISIBLE);
                                sendBtn.setVisibility(View.GONE);
                                adapter.notifyItemChanged(position);
                                frefreshLayout.getRecyclerview().setBackgroundResource(R.color.black);
                            } else {
                                deleteBtn.setVisibility(View.GONE);
                                sendBtn.setVisibility(View.VISIBLE);
                                for (AlbumInfo.ImageInfo info : albumInfo.getImages()) {
                                    info.isSelect = false;
                                }
                                adapter.notifyDataSetChanged();
                                frefreshLayout.getRecyclerview().setBackgroundResource(R.color.white);
                            }
                        } catch (Exception e) {
                            LogUtil.e("ShowAlbumActivity.java", "onLongClick(行数：79)-->>[data, position]"+e);
                        }
                    }
                }
            });

            presenter.initData();

            // Each String event with code 17 makes the presenter reload the data; the lifecycle
            // binding ends the subscription together with this activity.
            RxBus.getDefault().toObservableWithCode(17, String.class)
                    .compose(RxLifecycleCompact.bind(this).<String>withObservable())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(@NonNull String s) throws Exception {
                            presenter.getData();
                        }
                    });
            try {
                Intent intent = getIntent();
                // Both extras are read inside their own try, so a bad extra is only logged and
                // leaves albumInfo null, which the check below handles.
                albumInfo = (AlbumInfo) intent.getSerializableExtra("albumInfo");
                isChangeCover = intent.getBooleanExtra("isChangeCover",false);
                titleTv.setText("修改封面");
                if(isChangeCover){
                    sendBtn.setText("确定");
                }
            } catch (Exception e) {
                LogUtil.e("AddAlbumPhotoActivity.java", "initData(行数：117)-->>[]"+e);
            }
            // Without an album the page shows an error and closes before the presenter or adapter
            // gets any data.
            if (albumInfo == null) {
                showShortToast(R.string.error_other);
                finishActivity();
                return;
            }
            presenter.setAlbumInfo(albumInfo);
            titleTv.setText(MyCommonUtil.getTextString(albumInfo.getInfo()));
            // The page always opens outside selection mode.
            adapter.setDeleteEnable(false);
            adapter.setNewData(albumInfo.getImages());
        } catch (Exception e) {
            LogUtil.e("AddAlbumPhotoActivity.java", "initData(行数：134)-->>[]"+e);
        }
    }

    @Override
    protected void setupInjector() {
        // The module receives this activity and the bound refresh layout, so the view binding must
        // already be in place.
        DaggerShowAlbumComponent.builder()
                .showAlbumModule(new ShowAlbumModule(this, frefreshLayout))
                .build().inject(this);
    }

    @OnClick({R.id.back_btn, R.id.send_btn,R.id.delete_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.send_btn:
                if(isChangeCover){
                    // Cover change needs exactly one marked image: none shows "请选择一张图片", and two
                    // or more shows "只能选择一张图片".
                    List<AlbumInfo.ImageInfo> data = adapter.getData();
                    List<AlbumInfo.ImageInfo> imageInfoList = new ArrayList<>();
                    int size = data.size();
                    for (int i = 0; i < size; i++) {
                        AlbumInfo.ImageInfo info = data.get(i);
                        if (info.isSelect) {
                            imageInfoList.add(info);
                        }
                    }
                    if (imageInfoList.size() == 0) {
                        showShortToast("请选择一张图片");
                        return;
                    }
                    if(imageInfoList.size()>1){
                        showShortToast("只能选择一张图片");
                        return;
                    }
                    AlbumInfo.ImageInfo imageInfo = imageInfoList.get(0);
                    //修改封面
                    presenter.changeCover(albumInfo);
                }else {
                    // Outside cover mode, the send button passes the current album to the
                    // presenter.
                    presenter.loadAddAlbumPhoto(albumInfo);
                }
                break;
            case R.id.delete_btn:
                //删除
                try {
                    // Builds a new album with the same id, parentsId, createTime and info, but
                    // keeps only the unmarked images; for example, 5 images with 2 marked are sent
                    // as 3. The album on screen is left unchanged until updateAlbumSuccess
                    // replaces it.
                    AlbumInfo info = new AlbumInfo(albumInfo.getId(),albumInfo.getParentsId(),albumInfo.getCreateTime(),albumInfo.getInfo());
                    List<AlbumInfo.ImageInfo> tempInfo = new ArrayList<>() ;
                    for(AlbumInfo.ImageInfo info1 : adapter.getData()){
                        if(!info1.isSelect){
                            tempInfo.add(info1);
                        }
                    }
                    info.setImages(tempInfo);
                    presenter.updateAlbumPhoto(info);
                }catch (Exception e){
                    LogUtil.e("ShowAlbumActivity.java", "onViewClicked(行数：135)-->>[view]"+e);
                }
                break;
        }
    }

    @Override
    public void refreshSuccess(AlbumInfo albumInfo) {
        try {
            // Takes the refreshed album, stops the refresh indicator, and leaves selection mode.
            this.albumInfo = albumInfo;
            fRefreshManager.refreshComplete();
            adapter.setDeleteEnable(false);
            adapter.setNewData(albumInfo.getImages());
            frefreshLayout.getRecyclerview().setBackgroundResource(R.color.white);
            sendBtn.setVisibility(View.VISIBLE);
            deleteBtn.setVisibility(View.GONE);
        } catch (Exception e) {
            LogUtil.e("ShowAlbumActivity.java", "updateAlbumSuccess(行数：161)-->>[albumInfo]"+e);
        }
    }

    @Override
    public void refreshFaild(String error) {
        // Keeps the current album but stops the refresh indicator and clears every mark, so the
        // list returns to its normal state.
        try {
            showShortToast(error);
            fRefreshManager.refreshComplete();
            frefreshLayout.getRecyclerview().setBackgroundResource(R.color.white);
            sendBtn.setVisibility(View.VISIBLE);
            deleteBtn.setVisibility(View.GONE);
            adapter.setDeleteEnable(false);
            for (AlbumInfo.ImageInfo info : albumInfo.getImages()) {
                info.isSelect = false;
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            LogUtil.e("ShowAlbumActivity.java", "refreshFaild(行数：163)-->>[error]"+e);
        }
    }

    @Override
    public void updateAlbumSuccess(AlbumInfo albumInfo) {
        try {
            // Marks on the returned images are cleared before display; unlike the refresh
            // callbacks, this one does not touch the refresh indicator.
            this.albumInfo = albumInfo;
            adapter.setDeleteEnable(false);
            for (AlbumInfo.ImageInfo info : albumInfo.getImages()) {
                info.isSelect = false;
            }
            adapter.setNewData(albumInfo.getImages());
            frefreshLayout.getRecyclerview().setBackgroundResource(R.color.white);
            sendBtn.setVisibility(View.VISIBLE);
            deleteBtn.setVisibility(View.GONE);
        } catch (Exception e) {
            LogUtil.e("ShowAlbumActivity.java", "updateAlbumSuccess(行数：161)-->>[albumInfo]"+e);
        }
    }

    /**
     * Back is handled in order: a showing progress dialog is closed first, then any prompt
     * dialogs, then selection mode, and only after that is the page finished.
     */
    @Override
    public void onBackPressed() {
        //优先级：1、频繁加载
        if (progressDialog != null && progressDialog.isShowing()) {
            stopProgress();
            return;
        }
        //2、开启的dialog
        if (!MyCommonUtil.isEmpty(PromptDialog.dialogList)) {
            // Every prompt dialog that is showing is dismissed, and the shared list is emptied
            // either way; if none was showing, the page closes instead.
            boolean isOverride = true;
            for (PromptDialog dialog : PromptDialog.dialogList) {
                if (dialog.isShowing()) {
                    dialog.dismissImmediately();
                    isOverride = false;
                }
            }
            PromptDialog.dialogList.clear();
            if (isOverride) {
                //如果没有可取消的dialog就关闭页面
                finishActivity();
            }
            return;
        }

        //3、删除
        if (adapter.isDeleteEnable()) {
            adapter.setDeleteEnable(false);
            for (AlbumInfo.ImageInfo info : albumInfo.getImages()) {
                info.isSelect = false;
            }
            adapter.notifyDataSetChanged();
            frefreshLayout.getRecyclerview().setBackgroundResource(R.color.white);
            sendBtn.setVisibility(View.VISIBLE);
            deleteBtn.setVisibility(View.GONE);
        } else {
            finish();
        }
    }
}
