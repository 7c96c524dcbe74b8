/*
 * Shows the help and feedback page. initData sets the title from a string resource and loads a
 * fixed service-center web page into the web view. onViewClicked closes the page on back and opens
 * FeedbackActivity on send.
 */
package com.example.feng.mylovelookbaby.mvp.ui.user;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;

/**
 * 其他 设置 帮助与反馈
 */
public class HelpAndFeedbackActivity extends BaseActivity {


    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    protected int setRootViewId() {
        return R.layout.activity_help_and_feedback;
    }

    @Override
    protected void initData() {
        titleTv.setText(R.string.help_and_feedback);
        // The page address is a fixed literal and does not come from HostConstant.
        webview.loadUrl("http://203.0.113.10:9012/app/system/serviceCenter.html");
    }

    @Override
    protected void setupInjector() {

    }


    @OnClick({R.id.back_btn, R.id.send_btn, R.id.ll_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn: {
                finishActivity();
            }
            break;
            case R.id.send_btn: {
                // Send opens the feedback form, FeedbackActivity.
                openActivity(FeedbackActivity.class);
            }
            break;
            default:
                break;
        }
    }
}
