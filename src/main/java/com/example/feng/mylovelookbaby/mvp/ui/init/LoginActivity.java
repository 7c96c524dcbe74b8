/*
 * Login screen. initData starts an update check, toggles each clear button with its field's
 * content and asks the presenter to fill saved credentials, which come back through showInfo. It
 * also listens on RxBus for User objects posted with code 201, fills both fields from them and
 * logs in at once. Clicks clear fields, switch password visibility, or check both fields and hand
 * them to the presenter, which reports back through loginSuccess. loginPresenter must be injected
 * by setupInjector before initData or any click uses it.
 */
package com.example.feng.mylovelookbaby.mvp.ui.init;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerLoginComponent;
import com.example.feng.mylovelookbaby.inject.module.LoginModule;
import com.example.feng.mylovelookbaby.mvp.domain.init.login.LoginContract;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.update.MyCPCheckUpdateCallback;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * Describe：登录
 */

public class LoginActivity extends BaseActivity implements LoginContract.View {

    public static final long DELAY_TIME = 1000L;

    @BindView(R.id.account_edit)
    EditText accountEdit;
    @BindView(R.id.clean_account_btn)
    ImageView cleanAccountBtn;
    @BindView(R.id.password_edit)
    EditText passwordEdit;
    @BindView(R.id.clean_password_btn)
    ImageView cleanPasswordBtn;
    @BindView(R.id.password_control_btn)
    ImageView passwordControlBtn;
    @BindView(R.id.login_btn)
    TextView loginBtn;

    @Override
    protected void setupInjector() {
        // Fills loginPresenter through the Dagger component, with a LoginModule built around this
        // view.
        DaggerLoginComponent.builder().loginModule(new LoginModule(this)).build().inject(this);
    }


    @Override
    protected void initData() {
        //升级提示
        BDAutoUpdateSDK.cpUpdateCheck(this, new MyCPCheckUpdateCallback(this));
        accountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while the account field has text.
                cleanAccountBtn.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule for the password clear button.
                cleanPasswordBtn.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        loginPresenter.initData();
        // Subscription bound to this activity's lifecycle through RxLifecycle. Each User received
        // under code 201 overwrites both fields and logs in right away, with no empty-field check;
        // errors are only logged.
        RxBus.getDefault().toObservableWithCode(201, User.class)
                .compose(RxLifecycle.bind(this).<User>withObservable())
                .subscribe(new Consumer<User>() {
                    @Override
                    public void accept(@NonNull User user) throws Exception {
                        try {
                            accountEdit.setText(MyCommonUtil.getTextString(user.getPhone()));
                            passwordEdit.setText(MyCommonUtil.getTextString(user.getPassword()));
                            loginPresenter.login(MyCommonUtil.getTextString(user.getPhone()), MyCommonUtil.getTextString(user.getPassword()));
                        } catch (Exception e) {
                            LogUtil.e("LoginActivity.java", "accept(行数：112)-->>[user]" + e);
                        }
                    }
                });
    }


    @Override
    protected int setRootViewId() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.clean_account_btn, R.id.clean_password_btn, R.id.password_control_btn, R.id.login_btn})
    public void onViewClicked(View view) {
        hideKeyboard(view);
        switch (view.getId()) {
            case R.id.clean_account_btn:
                accountEdit.setText("");
                break;
            case R.id.clean_password_btn:
                passwordEdit.setText("");
                break;
            case R.id.password_control_btn:
                // Toggles between a visible password input type and a masked text-password input
                // type, and swaps the eye icon to match.
                if (passwordEdit.getInputType() != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//显示密码
                    passwordControlBtn.setImageResource(R.mipmap.ic_password_visiable);
                } else {
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordControlBtn.setImageResource(R.mipmap.ic_password_gone);
                }
                // Moves the cursor to the end after the input type switch; this is skipped when
                // the field is blank.
                String pwd = MyCommonUtil.getTextString(passwordEdit);
                if (!MyCommonUtil.isEmpty(pwd)) {
                    passwordEdit.setSelection(pwd.length());
                }
                break;
            case R.id.login_btn:
                // The account is checked before the password, so at most one error snackbar is
                // shown per click and login is not attempted.
                if (MyCommonUtil.isEmpty(MyCommonUtil.getTextString(accountEdit))) {
                    showSnackBar(getString(R.string.error_account_empty));
                    return;
                }
                if (MyCommonUtil.isEmpty(MyCommonUtil.getTextString(passwordEdit))) {
                    showSnackBar(getString(R.string.error_password_empty));
                    return;
                }
                loginPresenter.login(MyCommonUtil.getTextString(accountEdit), MyCommonUtil.getTextString(passwordEdit));
                break;
            default:
                break;
        }
    }

    /**
     * Set by the injector; used by initData, the RxBus subscriber and the login click.
     */
    @Inject
    LoginContract.Presenter loginPresenter;

    @Override
    public void showInfo(String account, String pwd) {
        accountEdit.setText(account);
        accountEdit.setSelection(account.length());
        passwordEdit.setText(pwd);
        passwordEdit.setSelection(pwd.length());
    }

    @Override
    public void loginSuccess() {
        // Opens the main screen, shows the success message on the progress dialog, then finishes
        // so back does not return to login.
        openActivity(MainActivity.class);
        progressDialog.showSuccess("登录成功");
        finishActivity();
    }

}
