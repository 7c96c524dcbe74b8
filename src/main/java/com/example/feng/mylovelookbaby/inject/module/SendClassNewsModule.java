/*
 * Dagger module for the send-class-news screen. It keeps the activity and the FRefreshLayout given
 * to its constructor and builds from them a presenter, an adapter, a three-column grid
 * FRefreshManager and a configured ImagePicker. The refresh manager method declares the presenter
 * and the adapter as parameters, so Dagger builds both before it. The activity is also read for
 * display metrics while the picker's crop frame is sized.
 */
package com.example.feng.mylovelookbaby.inject.module;

import android.util.TypedValue;

import com.example.feng.mylovelookbaby.Fapp;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.classnews.SendClassNewsPresenter;
import com.example.feng.mylovelookbaby.mvp.ui.classnews.SendClassNewsActivity;
import com.example.feng.mylovelookbaby.support.adapter.SendClassNewsAdapter;
import com.example.feng.mylovelookbaby.support.other.GlideImageLoader;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;

import dagger.Module;
import dagger.Provides;

@Module
public class SendClassNewsModule {

    /**
     * Passed to the presenter and adapter constructors and used for display metrics. Only the
     * constructor sets this field and fRefreshLayout.
     */
    private SendClassNewsActivity activity;
    private FRefreshLayout fRefreshLayout;

    @PerActivity
    public SendClassNewsModule(SendClassNewsActivity activity, FRefreshLayout fRefreshLayout) {
        this.activity = activity;
        this.fRefreshLayout = fRefreshLayout;
    }


    @PerActivity
    @Provides
    public SendClassNewsPresenter provideSendClassNewsPresenter() {
        return new SendClassNewsPresenter(activity);
    }

    @PerActivity
    @Provides
    public SendClassNewsAdapter provideSendClassNewsAdapter() {
        return new SendClassNewsAdapter(activity);
    }

    @PerActivity
    @Provides
    public FRefreshManager provideFRefreshManager(SendClassNewsPresenter presenter, SendClassNewsAdapter adapter) {
        // The manager gets the application context, not the activity, along with a
        // MyGridLayoutManager of 3 columns, a spacing decoration of 2 and the empty view turned
        // off. build() ends the chain, and its result is what Dagger receives.
        return new FRefreshManager(Fapp.application, adapter, fRefreshLayout).setLayoutManager(new MyGridLayoutManager(Fapp.application, 3))
                .spaceDecoration(2).setIsShowEmptyEnable(false).build();
    }

    @PerActivity
    @Provides
    public ImagePicker provideImagePicker() {
        // If getInstance returns the same object every time, this multi-select setup and the
        // single-select one in SettingModule overwrite each other, and the provider that ran last
        // decides the behaviour.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(false);
        imagePicker.setMultiMode(true);
        imagePicker.setSelectLimit(15);//设置可选择图片的数量
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        // Converts 280 dp to pixels using the screen density: at density 2.0 this gives 560.0,
        // cast to 560. The cast truncates, so 280 at density 1.33 gives 372.4, which becomes 372.
        int focusWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, activity.getResources().getDisplayMetrics());
        int focusHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, activity.getResources().getDisplayMetrics());
        imagePicker.setFocusWidth(focusWidth);
        imagePicker.setFocusHeight(focusHeight);
        // The output size is a fixed 800 by 800 pixels with no dp conversion, so saved images are
        // the same pixel size on every device while the crop frame scales with density.
        imagePicker.setOutPutX(800);
        imagePicker.setOutPutY(800);
        return imagePicker;
    }
}
