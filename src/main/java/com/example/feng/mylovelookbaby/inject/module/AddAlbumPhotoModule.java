/*
 * Dagger module that turns the activity and refresh layout it is constructed with into what the
 * add-album-photo screen uses: a presenter and an adapter bound to the activity, a list manager
 * that lays the adapter's items out in a three-column grid inside the refresh layout, and an image
 * picker set up for multi-select and cropping. Dagger hands the adapter it built to
 * provideFRefreshManager, so within one @PerActivity scope the grid shows that same adapter
 * instance.
 */
package com.example.feng.mylovelookbaby.inject.module;

import android.util.TypedValue;

import com.example.feng.mylovelookbaby.Fapp;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.work.album.AddAlbumPhotoPresenter;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AddAlbumPhotoActivity;
import com.example.feng.mylovelookbaby.support.adapter.AddAlbumPhotoAdapter;
import com.example.feng.mylovelookbaby.support.other.GlideImageLoader;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;

import dagger.Provides;

@dagger.Module
public class AddAlbumPhotoModule {
    /**
     * Used as the constructor argument for the presenter and adapter, and as the source of display
     * metrics for the picker's dp-to-pixel conversion.
     */
    private AddAlbumPhotoActivity activity;

    @PerActivity
    public AddAlbumPhotoModule(AddAlbumPhotoActivity activity, FRefreshLayout fRefreshLayout) {
        this.activity = activity;
        this.fRefreshLayout = fRefreshLayout;
    }

    /**
     * Used only by provideFRefreshManager as the container the list manager works in.
     */
    private FRefreshLayout fRefreshLayout;

    @PerActivity
    @Provides
    public AddAlbumPhotoPresenter provideAddAlbumPhotoPresenter() {
        return new AddAlbumPhotoPresenter(activity);
    }

    @PerActivity
    @Provides
    public AddAlbumPhotoAdapter provideAddAlbumPhotoAdapter() {
        return new AddAlbumPhotoAdapter(activity);
    }

    @PerActivity
    @Provides
    public FRefreshManager provideFRefreshManager(AddAlbumPhotoPresenter presenter, AddAlbumPhotoAdapter adapter) {
        // The manager and its grid are both built with the application context rather than the
        // activity, and the empty view is switched off.
        return new FRefreshManager(Fapp.application, adapter, fRefreshLayout)
                .setLayoutManager(new MyGridLayoutManager(Fapp.application, 3))
                .spaceDecoration(1)
                .setIsShowEmptyEnable(false)
                .build();
    }


    @PerActivity
    @Provides
    public ImagePicker provideImagePicker() {
        // The settings below are applied to whatever instance getInstance returns, and they are
        // applied again on every call of this method.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);  //显示拍照按钮
        imagePicker.setMultiMode(true);
        // Multi-select mode allows up to 15 images to be picked at once.
        imagePicker.setSelectLimit(15);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        Integer value = 280;
        Integer height = 280;
        // applyDimension multiplies the dp value by the screen density and the cast drops the
        // fraction; for example, at density 3.0, 280 dp becomes 840 px, so the frame is 840 by 840
        // px.
        value = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());     //裁剪框宽度由dp转为像素
        height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, activity.getResources().getDisplayMetrics());  //裁剪框高度由dp转为像素
        imagePicker.setFocusWidth(value);   //裁剪框的宽度. 单位像素
        imagePicker.setFocusHeight(height);  //裁剪框的高度. 单位像素
        // The saved file is fixed at 800 by 800 px whatever pixel size the on-screen frame ends up
        // with.
        imagePicker.setOutPutX(800);  //保存文件的宽度. 单位像素
        imagePicker.setOutPutY(800);         //保存文件的高度. 单位像素
        return imagePicker;
    }
}
