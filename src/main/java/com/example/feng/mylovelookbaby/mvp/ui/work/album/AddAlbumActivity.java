/*
 * Screen for creating a new album: it shows a title, one name field and back and submit buttons,
 * and passes a non-empty name to an injected presenter. setupInjector builds a component around a
 * module that receives this activity as the view, which fills the presenter field. initData and
 * the click handler both use that field, so injection must have happened before either of them
 * runs.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.album;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerAddAlbumComponent;
import com.example.feng.mylovelookbaby.inject.module.AddAlbumModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.album.AddAlbumContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.album.AddAlbumPresenter;
import com.example.uilibrary.utils.MyCommonUtil;

import javax.inject.Inject;

public class AddAlbumActivity extends BaseActivity implements AddAlbumContract.View{
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.album_name_edit)
    EditText albumNameEdit;
    @BindView(R.id.submit_btn)
    TextView submitBtn;

    @Inject
    AddAlbumPresenter presenter;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_add_album;
    }

    @Override
    protected void initData() {
        titleTv.setText("新建相册");
        presenter.initData();
    }

    @Override
    protected void setupInjector() {
        DaggerAddAlbumComponent.builder()
                .addAlbumModule(new AddAlbumModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.back_btn, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.submit_btn:
                // The field is checked with MyCommonUtil.isEmpty before anything is sent, so the
                // presenter only gets a name that passed this check; an empty field shows the
                // error_input_empty snackbar and nothing is submitted.
                if(MyCommonUtil.isEmpty(albumNameEdit)) {
                    showSnackBar(R.string.error_input_empty);
                } else {
                    presenter.addAlbumName(MyCommonUtil.getTextString(albumNameEdit));
                }
                break;
        }
    }
}
