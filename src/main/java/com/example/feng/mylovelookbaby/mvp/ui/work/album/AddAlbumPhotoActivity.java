/*
 * Screen for adding photos to an album: the user picks images through the ImagePicker grid,
 * reviews them in a list with delete buttons, and sends them once an album is known. The album
 * comes from the launching intent's "albumInfo" extra, and an AlbumInfo event with code 18 on
 * RxBus can replace it later; either way initHead redraws the header. Picked images are held
 * twice: in selectImageList for upload, and in the adapter for display behind one leading
 * placeholder item. Sending uploads the list through the presenter, and the success callback then
 * adds the returned names to the album.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.album;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerAddAlbumPhotoComponent;
import com.example.feng.mylovelookbaby.inject.module.AddAlbumPhotoModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.album.AddAlbumPhotoContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.album.AddAlbumPhotoPresenter;
import com.example.feng.mylovelookbaby.mvp.model.AlbumInfo;
import com.example.feng.mylovelookbaby.support.adapter.AddAlbumPhotoAdapter;
import com.example.feng.mylovelookbaby.support.other.OnDialogSelectListener;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.ShowDialogUtil;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddAlbumPhotoActivity extends BaseActivity implements AddAlbumPhotoContract.View {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.send_btn)
    TextView sendBtn;
    @BindView(R.id.bg_image)
    ImageView bgImage;
    @BindView(R.id.album_name_tv)
    TextView albumNameTv;
    @BindView(R.id.update_album_btn)
    LinearLayout updateAlbumBtn;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;
    @BindView(R.id.top_bar)
    LinearLayout topBar;

    @Inject
    AddAlbumPhotoAdapter adapter;
    @Inject
    AddAlbumPhotoPresenter presenter;

    @Inject
    FRefreshManager fRefreshManager;
    @Inject
    ImagePicker imagePicker;
    /**
     * Stays null until the intent extra or an RxBus event supplies an album, and send is refused
     * while it is null.
     */
    private AlbumInfo albumInfo;
    private List<ImageItem> selectImageList;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_add_album_photo;
    }

    @Override
    protected void initData() {
        // Any exception during setup is logged and swallowed, so a failure partway leaves only the
        // steps before it in effect.
        try {
            titleTv.setText("校园相册");
            adapter.setOnItemClick(new AddAlbumPhotoAdapter.OnItemClick() {
                @Override
                public void onDeleteClick(ImageItem data, final int position) {
                    new ShowDialogUtil(AddAlbumPhotoActivity.this)
                            .showDialog("您确定要删除？", new OnDialogSelectListener.OnDissmissListener() {
                                @Override
                                public void onDissmissListener() {
                                    //不处理
                                }
                            }, new OnDialogSelectListener.OnSubmitListener() {
                                @Override
                                public void onSubmitListener() {
                                    try {
                                        // The adapter holds a placeholder at position 0, so
                                        // adapter position p maps to list index p - 1. For
                                        // example, deleting adapter position 2 removes list index
                                        // 1. If the list removal throws, the adapter row stays.
                                        selectImageList.remove(position - 1);
                                        adapter.remove(position);
                                    } catch (Exception e) {
                                        LogUtil.e("AddAlbumPhotoActivity.java", "onDeleteClick(行数：86)-->>[data, position]" + e);
                                    }
                                }
                            });
                }

                @Override
                public void onSelectClick() {
                    // Request code 16 must match the check in onActivityResult, or the picked
                    // images are ignored.
                    Intent intent = new Intent(getApplicationContext(), ImageGridActivity.class);
                    startActivityForResult(intent, 16);
                }
            });
            // This empty ImageItem is added before any picked image, so it takes position 0 and is
            // the reason for the position - 1 mapping in onDeleteClick.
            adapter.addData(new ImageItem());
            presenter.initData();

            RxBus.getDefault().toObservableWithCode(18, AlbumInfo.class)
                    .compose(RxLifecycleCompact.bind(this).<AlbumInfo>withObservable())
                    .subscribe(new Consumer<AlbumInfo>() {
                        @Override
                        public void accept(@NonNull AlbumInfo info) throws Exception {
                            albumInfo = info;
                            initHead();
                        }
                    });

            try {
                // The intent album is read after the subscription is set up. A failed read is only
                // logged, and initHead runs either way to show the album or the prompt.
                albumInfo = (AlbumInfo) getIntent().getSerializableExtra("albumInfo");
            } catch (Exception e) {
                LogUtil.e("AddAlbumPhotoActivity.java", "initData(行数：117)-->>[]" + e);
            }
            initHead();
        } catch (Exception e){
            LogUtil.e("AddAlbumPhotoActivity.java", "initData(行数：134)-->>[]" + e);
        }
    }

    /**
     * When an album is set, this shows the top bar and the album name. It loads the first image
     * under a fixed server path as the background only if the album's image list is not empty;
     * without an album only the prompt text changes.
     */
    private void initHead() {
        if (albumInfo != null) {
            topBar.setVisibility(View.VISIBLE);
            albumNameTv.setText(albumInfo.getInfo());
            if(!MyCommonUtil.isEmpty(albumInfo.getImages())) {
                ShowImageUtil.showImage(this, false, "http://203.0.113.10:9012/macs_kindy/childAlbum/"+albumInfo.getImages().get(0).getImageAddress(), bgImage, R.color.gray);
            }
        } else {
            albumNameTv.setText("请先选择一个相册");
        }
    }

    @Override
    protected void setupInjector() {
        // frefreshLayout is passed into the module, so the views must already be bound when this
        // runs.
        DaggerAddAlbumPhotoComponent.builder()
                .addAlbumPhotoModule(new AddAlbumPhotoModule(this, frefreshLayout))
                .build()
                .inject(this);
    }

    @OnClick({R.id.back_btn, R.id.send_btn, R.id.update_album_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.send_btn:
                // Images are checked before the album, so if both are missing the user sees only
                // the missing-images message.
                if(MyCommonUtil.isEmpty(selectImageList)) {
                    showSnackBar("您还没有选择图片");
                } else if (albumInfo == null) {
                    showSnackBar("请先选择要上传的相册");
                } else {
                    presenter.uploadImages(selectImageList);
                }
                break;
            case R.id.update_album_btn:
                presenter.updateAlbum();
                break;
        }
    }

    /**
     * 上传图片成功返回
     */
    @Override
    public void uploadImagesSuccess(String imgNames) {
        // This is the second step of sending: the uploaded names are passed on unchanged, together
        // with the current album.
        presenter.addAlbumPhoto(albumInfo, imgNames);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry data, have result code 1004 and come from request 16 are read.
        if (data != null && resultCode == 1004) {
            if(requestCode == 16) {
                try {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    // The first result's list becomes selectImageList itself, and later results
                    // are appended to it. Each new item also goes into the adapter after the
                    // placeholder, so the positions stay aligned.
                    if(selectImageList == null) {
                        selectImageList = images;
                    } else {
                        selectImageList.addAll(images);
                    }
                    for (ImageItem item : images) {
                        adapter.addData(item);
                    }
                } catch (Exception e) {
                    LogUtil.e("AddAlbumPhotoActivity.java", "onActivityResult(行数：178)-->>[requestCode, resultCode, data]" + e);
                }
            }
        }
    }
}
