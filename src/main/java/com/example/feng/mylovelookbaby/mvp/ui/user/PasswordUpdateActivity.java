/*
 * Lets the user change their password. There are three password fields, each with a clear button
 * and a show/hide toggle, and a submit button. Submit checks the input, then hands the old and new
 * passwords to the injected SettingContract presenter. setupInjector fills presenter through the
 * Dagger component built with a SettingModule on this activity, so it must run before any submit
 * tap. The presenter calls back through the SettingContract.View methods, and showInfo shows a
 * toast and closes the page.
 */
package com.example.feng.mylovelookbaby.mvp.ui.user;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerSettingPWComponent;
import com.example.feng.mylovelookbaby.inject.module.SettingModule;
import com.example.feng.mylovelookbaby.mvp.domain.init.setting.SettingContract;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.other.MyTextWatcher;
import com.example.uilibrary.utils.MyCommonUtil;

import javax.inject.Inject;

/**
 * Description: 修改密码界面
 */
public class PasswordUpdateActivity extends BaseActivity implements SettingContract.View {


    /**
     * Filled by injection in setupInjector. The injector writes this field directly, so it cannot
     * be private.
     */
    @Inject
    SettingContract.Presenter presenter;


    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.password_old_edit)
    EditText passwordOldEdit;
    @BindView(R.id.password_new_edit)
    EditText passwordNewEdit;
    @BindView(R.id.password_repeat_edit)
    EditText passwordRepeatEdit;
    @BindView(R.id.clean_password_old_btn)
    ImageView cleanPasswordOldBtn;
    @BindView(R.id.clean_password_new_btn)
    ImageView cleanPasswordNewBtn;
    @BindView(R.id.clean_password_repeat_btn)
    ImageView cleanPasswordRepeatBtn;
    @BindView(R.id.password_old_control_btn)
    ImageView passwordOldControlBtn;
    @BindView(R.id.password_new_control_btn)
    ImageView passwordNewControlBtn;
    @BindView(R.id.password_repeat_control_btn)
    ImageView passwordRepeatControlBtn;

    @BindView(R.id.back_btn)
    ImageView backBtn;

    @BindView(R.id.submit_btn)
    TextView submitBtn;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_password_update;
    }


    @Override
    protected void initData() {
        titleTv.setText("修改密码");

        // Each field's watcher is given that field's own clear button.
        passwordOldEdit.addTextChangedListener(new MyTextWatcher(cleanPasswordOldBtn));
        passwordNewEdit.addTextChangedListener(new MyTextWatcher(cleanPasswordNewBtn));
        passwordRepeatEdit.addTextChangedListener(new MyTextWatcher(cleanPasswordRepeatBtn));


    }

    @Override
    protected void setupInjector() {
        // Builds the component with a SettingModule that receives this activity, then injects
        // presenter into it.
        DaggerSettingPWComponent.builder().settingModule(new SettingModule(this)).build().inject(this);
    }


    @OnClick({R.id.back_btn, R.id.clean_password_old_btn, R.id.password_old_control_btn, R.id.clean_password_new_btn, R.id.password_new_control_btn, R.id.clean_password_repeat_btn, R.id.password_repeat_control_btn, R.id.submit_btn})
    public void onViewClicked(View view) {
        // The keyboard is hidden before any of the tapped buttons is handled.
        hideKeyboard(view);
        switch (view.getId()) {
            case R.id.back_btn: {
                finishActivity();
            }
            break;
            case R.id.clean_password_old_btn: {
                passwordOldEdit.setText("");
            }
            break;
            case R.id.clean_password_new_btn: {
                passwordNewEdit.setText("");
            }
            break;
            case R.id.clean_password_repeat_btn: {
                passwordRepeatEdit.setText("");
            }
            break;
            case R.id.password_old_control_btn: {
                // The whole input type is compared against the visible-password variation alone.
                // Any other type switches to that variation with the open-eye icon. A field
                // already in that state goes back to class text plus password variation with the
                // closed icon.
                if (passwordOldEdit.getInputType() != (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                    passwordOldEdit.setInputType((InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD));
                    passwordOldControlBtn.setImageResource(R.mipmap.ic_password_visiable);
                } else {
                    passwordOldEdit.setInputType((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
                    passwordOldControlBtn.setImageResource(R.mipmap.ic_password_gone);
                }
                //保证光标不动
                String newPassword = MyCommonUtil.getTextString(passwordOldEdit);
                // The caret goes after the last character, e.g. index 6 for a six-character
                // password. An empty field is left as it is.
                if (!MyCommonUtil.isEmpty(newPassword)) {
                    passwordOldEdit.setSelection(newPassword.length());
                }
            }
            break;
            case R.id.password_new_control_btn: {
                // Same toggle as the old-password field, for the new password.
                if (passwordNewEdit.getInputType() != (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                    passwordNewEdit.setInputType((InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD));
                    passwordNewControlBtn.setImageResource(R.mipmap.ic_password_visiable);
                } else {
                    passwordNewEdit.setInputType((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
                    passwordNewControlBtn.setImageResource(R.mipmap.ic_password_gone);
                }
                //保证光标不动
                String newPassword = MyCommonUtil.getTextString(passwordNewEdit);
                if (!MyCommonUtil.isEmpty(newPassword)) {
                    passwordNewEdit.setSelection(newPassword.length());
                }
            }
            break;
            case R.id.password_repeat_control_btn: {
                // Same toggle again, for the repeat field.
                if (passwordRepeatEdit.getInputType() != (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                    passwordRepeatEdit.setInputType((InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD));
                    passwordRepeatControlBtn.setImageResource(R.mipmap.ic_password_visiable);
                } else {
                    passwordRepeatEdit.setInputType((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
                    passwordRepeatControlBtn.setImageResource(R.mipmap.ic_password_gone);
                }
                //保证光标不动
                String newPassword = MyCommonUtil.getTextString(passwordRepeatEdit);
                if (!MyCommonUtil.isEmpty(newPassword)) {
                    passwordRepeatEdit.setSelection(newPassword.length());
                }
            }
            break;
            case R.id.submit_btn: {
                // The checks run in order: old, new, repeat, then match. The first failure shows
                // its message and returns before the presenter is called.
                if (MyCommonUtil.isEmpty(passwordOldEdit)) {
                    showSnackBar("请填写原密码");
                    return;
                } else if (MyCommonUtil.isEmpty(passwordNewEdit)) {
                    showSnackBar("请填写新密码");
                    return;
                } else if (MyCommonUtil.isEmpty(passwordRepeatEdit)) {
                    showSnackBar("请再次填写新密码");
                    return;
                } else if (!MyCommonUtil.getTextString(passwordRepeatEdit).equals(MyCommonUtil.getTextString(passwordNewEdit))) {
                    showShortToast("您两次输入的密码不一致，请检查");
                    return;
                }

                // Only the old and new values are sent. The repeat field is used just for the
                // match check.
                presenter.updateUserPassword(MyCommonUtil.getTextString(passwordOldEdit), MyCommonUtil.getTextString(passwordNewEdit));
            }
            break;
            default:
                break;
        }
    }


    @Override
    public void update() {

    }

    @Override
    public void showInfo(User user) {
        showShortToast("修改成功");
        finishActivity();
    }


}
