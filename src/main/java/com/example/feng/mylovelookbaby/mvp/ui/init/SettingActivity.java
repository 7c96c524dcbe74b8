/*
 * Hosts the settings page, a local HTML page in a bridged web view, and turns the page's button
 * messages into native actions: choice dialogs, a birth-date picker, other screens, update checks
 * and logout. Each change goes to the injected presenter, which answers through showInfo. showInfo
 * rewrites the icon and birth fields and sends the User to the page's "init" handler as JSON.
 * Head-image picks return through onActivityResult, and a string posted on RxBus code 123 goes to
 * updateUserHeadName.
 */
package com.example.feng.mylovelookbaby.mvp.ui.init;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerSettingComponent;
import com.example.feng.mylovelookbaby.inject.module.SettingModule;
import com.example.feng.mylovelookbaby.mvp.domain.init.setting.SettingContract;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.ui.user.PasswordUpdateActivity;
import com.example.feng.mylovelookbaby.support.other.OnDialogSelectListener;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.ShowDialogUtil;
import com.example.feng.mylovelookbaby.support.webview.FWebView;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SettingActivity extends BaseActivity implements SettingContract.View {

    /**
     * Set in setupInjector. Every bridge handler, dialog callback and result callback below calls
     * it, so it must be injected before initData runs.
     */
    @Inject
    SettingContract.Presenter presenter;

    @BindView(R.id.webview)
    FWebView webview;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @Inject
    ImagePicker imagePicker;

    @Override
    protected void initData() {
        titleTv.setText("设置");
        // The handlers registered below are attached to the same bridge web view this page loads
        // into.
        webview.loadUrl("file:///android_asset/src/setting.html");
        // The order of entries matters because dialog positions are turned into values by index.
        // For sex, position 0 is the title, so picking position 2 sends updateUserSex(1).
        sexList.add("女");
        sexList.add("男");

        // The education dialog passes the picked position unchanged, for example position 1 to
        // updateUserEducation(1). These lists are appended to on every initData call, so a second
        // call would duplicate the entries.
        educationList.add("本科");
        educationList.add("大专（含）以下");
        educationList.add("硕士（含）以上");

        // 页面按钮的点击由 Js 传回，按 data 分发处理
        webview.getBridgeWebView().registerHandler("submitFromWeb", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Stays -1 for any string not listed, which falls to the default branch and does
                // nothing. "checkUpdate" maps to 0, and the other names map to 1 through 7.
                int action = -1;
                try {
                    // A null data string makes the String switch throw a NullPointerException,
                    // which the catch below logs.
                    switch (data) {
                        case "logout":
                            action = 1;
                            break;
                        case "head":
                            action = 2;
                            break;
                        case "userName":
                            action = 3;
                            break;
                        case "birthTime":
                            action = 4;
                            break;
                        case "sex":
                            action = 5;
                            break;

                        case "education":
                            action = 6;
                            break;
                        case "updatePw":
                            action = 7;
                            break;
                        case "checkUpdate":
                            action = 0;
                            break;
                        default:
                            break;

                    }

                    switch (action) {

                        case 0:
                            presenter.checkUpdate();
                            break;
                        case 7:
                            //跳转到修改密码
                            openActivity(PasswordUpdateActivity.class);
                            break;
                        case 6:
                            new ShowDialogUtil(SettingActivity.this).showDialog("学历", educationList, null, new OnDialogSelectListener.OnSelectListener() {
                                @Override
                                public void onSelectListener(int position) {
                                    // Position 0 is ignored, so choosing the dialog's first row
                                    // sends no update.
                                    if (position > 0) {
                                        presenter.updateUserEducation(position);
                                    }
                                }
                            });
                            break;
                        case 5:
                            new ShowDialogUtil(SettingActivity.this).showDialog("性别", sexList, null, new OnDialogSelectListener.OnSelectListener() {
                                @Override
                                public void onSelectListener(int position) {
                                    //0:选中的title  其他：选中的position
                                    if (position > 0) {
                                        presenter.updateUserSex(position - 1);
                                    }
                                }
                            });
                            break;

                        case 4:
                            // The wheels cover 1927-01-01 01:01 up to the current moment, start at
                            // now and do not wrap. A confirmed date is sent both as raw
                            // milliseconds and as a YMDHMS string.
                            TimePickerDialog mDialogYearMonthDay = new TimePickerDialog.Builder()
                                    .setCallBack(new OnDateSetListener() {
                                        @Override
                                        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                            LogUtil.e("SettingActivity.java", "onDateSet(行数：105)-->>[timePickerView, millseconds]" + millseconds + "  时间 " + DateUtil.getStrTime(DateUtil.FORMAT_YMDHMS, millseconds));
                                            presenter.updateUserBirthTime(millseconds, DateUtil.getStrTime(DateUtil.FORMAT_YMDHMS, millseconds));
                                        }
                                    })
                                    .setCancelStringId(getText(R.string.cancel) + "")
                                    .setSureStringId(getText(R.string.submit) + "")
                                    .setTitleStringId("出生日期")
                                    .setYearText(getText(R.string.year) + "")
                                    .setMonthText(getText(R.string.month) + "")
                                    .setDayText(getText(R.string.day) + "")
                                    .setCyclic(false)
                                    .setMinMillseconds(DateUtil.getStringToDate("1927-01-01 01:01"))
                                    .setCurrentMillseconds(System.currentTimeMillis())
                                    .setMaxMillseconds(System.currentTimeMillis())
                                    .setThemeColor(getResources().getColor(R.color.colorAccent))
                                    .setType(Type.YEAR_MONTH_DAY)
                                    .setWheelItemTextNormalColor(getResources().getColor(R.color.text_hint))
                                    .setWheelItemTextSelectorColor(getResources().getColor(R.color.red))
                                    .setWheelItemTextSize(12)
                                    .build();
                            mDialogYearMonthDay.show(getSupportFragmentManager(), "年月日");
                            break;

                        case 3:
                            // InputActivity receives a length limit of 10 under "maxNumber" and
                            // the title under the key "titile", spelled as it stands. The receiver
                            // must read the same keys.
                            Bundle bundle = new Bundle();
                            bundle.putInt("maxNumber", 10);
                            bundle.putString("titile", "修改昵称");
                            openActivity(InputActivity.class, bundle);
                            break;
                        case 2:
                            // Request code 100 must match the check in onActivityResult, or the
                            // picked image is ignored.
                            Intent intent = new Intent(SettingActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent, 100);
                            break;
                        case 1:
                            // 注销
                            presenter.logout();
                            break;

                        default:
                            break;
                    }
                } catch (Exception e) {
                    // Errors are only logged, and the JS callback function is never invoked, so
                    // the page gets no reply in any case.
                    LogUtil.e("SettingActivity.java", "handler(行数：36)-->>[data, function]" + e);
                }
            }
        });


        webview.getBridgeWebView().registerHandler("isRememberPassword", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // parseBoolean yields true only for "true" in any letter case. Any other text,
                    // including null, stores false.
                    boolean isRememberPassword = Boolean.parseBoolean(data);
                    presenter.setIsRememberPassword(isRememberPassword);
                } catch (Exception e) {
                    LogUtil.e("SettingActivity.java", "handler(行数：36)-->>[data, function]" + e);
                }
            }
        });

        // Called after both handlers are registered on the bridge.
        presenter.initData();

        // Bound through RxLifecycle, so the subscription ends with this activity's lifecycle
        // instead of outliving it.
        RxBus.getDefault().toObservableWithCode(123, String.class).compose(RxLifecycle.bind(this).<String>withObservable()).subscribe(new Consumer<String>() {
            @Override
            public void accept(@NonNull String s) throws Exception {
                presenter.updateUserHeadName(s);
            }
        });
    }

    @Override
    public void update() {

    }

    @Override
    protected void setupInjector() {
        // SettingModule receives this activity, and inject fills the presenter and imagePicker
        // fields.
        DaggerSettingComponent.builder()
                .settingModule(new SettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int setRootViewId() {
        return R.layout.activity_setting;
    }


    @Override
    public void onBackPressed() {
        // System back first steps back through the page's web history and leaves the activity only
        // when there is none.
        if (webview.getBridgeWebView().canGoBack()) {
            webview.getBridgeWebView().goBack();
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Unlike system back, the title bar button finishes the activity even when web history exists.
     */
    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finishActivity();
    }

    List<String> sexList = new ArrayList<>();
    List<String> educationList = new ArrayList<>();


    @Override
    public void showInfo(User user) {
        // An empty icon becomes a relative path to a bundled image. Otherwise the stored file name
        // is prefixed with the server's teacher-image base path.
        if (MyCommonUtil.isEmpty(user.getTeacherIcon())) {
            user.setTeacherIcon("../src/img/ic_parent_head.png");
        } else {
            user.setTeacherIcon("http://203.0.113.13:9012/macs_kindy/teacher/" + user.getTeacherIcon());
        }
        // birthTime is overwritten from getDateTime in YMD format, so the page always shows the
        // date without time.
        user.setBirthTime(DateUtil.getStrTime(DateUtil.FORMAT_YMD, user.getDateTime()));
        // A null callback means no answer from the page is awaited.
        webview.getBridgeWebView().callHandler("init", new Gson().toJson(user), null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 回调成功的瞬间
         */
        if (data != null && resultCode == ImagePicker.RESULT_CODE_ITEMS && requestCode == 100) {
            try {
                //获取返回来的照片地址
                @SuppressWarnings("unchecked")
                List<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Only the first picked image is uploaded. An empty or missing list throws here,
                // and the catch below logs it.
                presenter.uploadUserHeadImage(images.get(0).path);
            } catch (Exception e) {
                LogUtil.e("UserFragment.java", "onActivityResult(行数：203)-->>[requestCode, resultCode, data]" + e);
            }
        }
    }
}
