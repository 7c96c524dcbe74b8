/*
 * Dagger module for the settings screen, built around a SettingContract.View. It supplies the
 * remote and local repositories, feeds both into a SettingPresenter together with the view, and
 * provides an ImagePicker set up for single-image rectangular crops. Both the local repository and
 * the dp conversion get their context through viewUI.attachView(), so that call must return a
 * usable object whenever either of those providers runs.
 */
package com.example.feng.mylovelookbaby.inject.module;

import android.util.TypedValue;

import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.init.setting.SettingContract;
import com.example.feng.mylovelookbaby.mvp.domain.init.setting.SettingPresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.other.GlideImageLoader;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingModule {

    /**
     * The single source of context for this module. Only the constructor sets it, and the
     * presenter also receives it directly.
     */
    private SettingContract.View viewUI;

    @PerActivity
    public SettingModule(SettingContract.View viewUI) {
        this.viewUI = viewUI;
    }

    @PerActivity
    @Provides
    public RemoteRepository provideRemoteRepository() {
        return RemoteRepositoryImpl.getInstance();
    }

    @PerActivity
    @Provides
    public LocalRepository provideLocalRepository() {
        // attachView() is called again each time the repository is provided, and its result is
        // what LocalRepositoryImpl.getInstance receives.
        return LocalRepositoryImpl.getInstance(viewUI.attachView());
    }

    @PerActivity
    @Provides
    public SettingContract.Presenter provideSettingPresenter(RemoteRepository remoteRepository, LocalRepository localRepository) {
        // Dagger fills the two repository parameters from provideRemoteRepository and
        // provideLocalRepository above, so both run before the presenter is constructed.
        return new SettingPresenter(viewUI, remoteRepository, localRepository);
    }


    @PerActivity
    @Provides
    public ImagePicker provideImagePicker() {
        // If getInstance hands back one shared object, this single-select setup and
        // SendClassNewsModule's multi-select setup overwrite each other, and the provider that ran
        // last decides the behaviour.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);  //是否显示拍照按钮
        imagePicker.setMultiMode(false); // 设置单选或多选模式
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状

        // At density 3.0, 280 dp becomes 840 pixels for both sides, so the crop frame stays
        // square.
        int focusWidth = dp2Px(280);
        int focusHeight = dp2Px(280);

        imagePicker.setFocusWidth(focusWidth);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(focusHeight);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）

        imagePicker.setOutPutX(800); //保存文件的宽度。单位像素
        imagePicker.setOutPutY(800); //保存文件的高度。单位像素
        return imagePicker;
    }

    private int dp2Px(int value) {
        // applyDimension multiplies dp by the display density, and the int cast truncates: 280 dp
        // at density 1.33 gives 372.4, which becomes 372.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, viewUI.attachView().getResources().getDisplayMetrics());
    }
}
