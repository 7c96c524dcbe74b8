/*
 * Shows a QR code for the current user's default class, with a head icon drawn in its centre. The
 * code encodes the class id, the user's phone and a fixed text, joined by commas. initData reads
 * the stored user. If the user has no default class, it shows a toast and closes. If no user or no
 * user id is stored, it calls loginOutTime. Of the two clickable views, only back does anything.
 */
package com.example.feng.mylovelookbaby.mvp.ui.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.ui.work.WorkFragment;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.xys.libzxing.zxing.encoding.EncodingUtils;

public class TwoCodeActivity extends BaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.save_btn)
    TextView saveBtn;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.class_name_tv)
    TextView classNameTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.code_image)
    ImageView codeImage;
    /**
     * Stored user read in initData; it is null when nothing is saved.
     */
    User user;

    @Override
    protected void setupInjector() {

    }

    @Override
    protected int setRootViewId() {
        return R.layout.activity_two_code;
    }

    @Override
    protected void initData() {
        titleTv.setText("邀请家长");
        // PreferencesUtil is constructed with this activity before its static getUser is called.
        // The new instance itself is not kept.
        new PreferencesUtil(this);
        user = PreferencesUtil.getUser();
        saveBtn.setVisibility(View.GONE);
        // Both a user and a non-empty id are required; without them, loginOutTime is called in the
        // else branch.
        if(user != null && !MyCommonUtil.isEmpty(user.getId())){
            if(MyCommonUtil.isEmpty(user.getDefaultGradeId()))
            {
                showShortToast("您没有加入任何班级");
                finishActivity();
                // Returning here skips the QR build, which needs the default class id.
                return;
            }
            // The class name comes from WorkFragment.SELECT_CLASS, not from the user object.
            classNameTv.setText(MyCommonUtil.getTextString(WorkFragment.SELECT_CLASS));
            phoneTv.setText(MyCommonUtil.getTextString(user.getPhone()));
            Bitmap centerBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_class_head);
            // The payload is id, phone and the fixed text separated by commas. For example, id 12
            // and phone 555 give a string starting "12,555,". The bitmap is 500 by 500 pixels.
            Bitmap bitmap = EncodingUtils.createQRCode(user.getDefaultGradeId() + "," + user.getPhone()+",草hi阿UFO啊付红爱哈佛哎呀呀欢迎欢迎会有更好i草hi阿UFO啊付红爱哈佛哎呀呀欢迎欢迎会有更好i草hi阿UFO啊付红爱哈佛哎呀呀欢迎欢迎会有更好i草hi阿",500,500,centerBitmap);
            codeImage.setImageBitmap(bitmap);
        }
        else {
            loginOutTime();
        }
    }

    @OnClick({R.id.back_btn, R.id.save_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.save_btn:
                break;
            default:
        }
    }
}
