/*
 * Shows a feedback form with a length-capped text box and a live character counter, and posts the
 * text as JSON to the server. initData loads the stored user, sets the counter, and adds a watcher
 * that cuts input past maxNumber characters and keeps the caret in range. onViewClicked routes
 * back and submit taps. submitFeedback builds the request from that user and the box's text, and
 * closes the page when the post succeeds. The user read in initData must be present before a
 * submit, because its id, teacher name and phone go into the body.
 */
package com.example.feng.mylovelookbaby.mvp.ui.user;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.utils.HostConstant;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈页
 */
public class FeedbackActivity extends BaseActivity {


    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.send_btn)
    TextView sendBtn;
    @BindView(R.id.content_edit)
    EditText contentEdit;
    @BindView(R.id.content_number_edit)
    TextView contentNumberEdit;
    public static final int BACK_CODE = 123;
    /**
     * Character cap for contentEdit. The watcher enforces it, and the counter shows it after the
     * slash, e.g. "37/200".
     */
    int maxNumber = 200;
    String title = "输入";

    /**
     * Current user read from PreferencesUtil. It supplies userId, name and phone for the feedback
     * body.
     */
    private User user;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void setupInjector() {
    }


    @Override
    protected void initData() {
        try {


            maxNumber = 200;

            user = PreferencesUtil.getUser();
            titleTv.setText("我要反馈");
            // Shows the starting length over the cap before any typing has happened.
            contentNumberEdit.setText(MyCommonUtil.getTextString(contentEdit).length() + "/" + maxNumber);


            contentEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // When setText runs inside this method, the watcher fires again. The second
                    // pass sees a length equal to maxNumber, skips the cut, and only refreshes the
                    // counter.
                    try {
                        Editable editable = contentEdit.getText();
                        int len = editable.length();

                        if (len > maxNumber) {
                            // The caret end is read before setText replaces the content, because
                            // afterwards the old position is gone.
                            int selEndIndex = Selection.getSelectionEnd(editable);
                            String str = editable.toString();
                            //截取新字符串
                            String newStr = str.substring(0, maxNumber);
                            contentEdit.setText(newStr);
                            // The Editable is read again, since setText gives the view new
                            // content.
                            editable = contentEdit.getText();

                            //新字符串的长度
                            int newLen = editable.length();
                            //旧光标位置超过字符串长度
                            if (selEndIndex > newLen) {
                                // E.g. pasting ten characters after 195 leaves the caret at 205.
                                // The cut text is 200 long, so the caret is clamped to 200.
                                selEndIndex = editable.length();
                            }
                            //设置新光标所在的位置
                            Selection.setSelection(editable, selEndIndex);

                        }

                        // The counter is refreshed after every edit, including the one that
                        // follows a cut.
                        contentNumberEdit.setText(MyCommonUtil.getTextString(contentEdit).length() + "/" + maxNumber);

                    } catch (Exception e) {
                        LogUtil.e("InputActivity.java", "afterTextChanged(行数：65)-->>[s]" + e);
                    }


                }
            });

        } catch (Exception e) {
            LogUtil.e("InputActivity.java", "initData(行数：49)-->>[]" + e);
        }

    }


    @OnClick({R.id.back_btn, R.id.btn_submit})
    public void onViewClicked(View view) {
        // The keyboard is hidden for every handled tap, before the branch runs.
        hideKeyboard(view);
        switch (view.getId()) {
            case R.id.back_btn: {
                finishActivity();
            }
            break;
            case R.id.btn_submit: {

                // Submit only goes ahead when the box has content. Otherwise a snackbar shows the
                // empty-input message.
                if (!MyCommonUtil.isEmpty(contentEdit)) {
                    submitFeedback();
                } else {
                    showSnackBar(R.string.error_input_empty);
                }

            }
            break;
            default:
                break;
        }
    }


    /**
     * 提交
     */
    private void submitFeedback() {
        try {

            // Inner body holds the feedback fields. Type is fixed at 1.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", user.getId());
            jsonObject.put("type", 1);
            jsonObject.put("name", user.getTeacherName());
            jsonObject.put("phone", user.getPhone());
            jsonObject.put("content", contentEdit.getText().toString());
            // The envelope carries the request code, plus the inner body as a JSON string rather
            // than a nested object, so the body arrives encoded twice.
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("requestCode", "FEED_BACK_ADD");
            jsonObject1.put("object", jsonObject.toString());

            // Posts the envelope to BASE_URL_NEW. Only onSuccess is overridden, so the page closes
            // after a toast only when the request succeeds.
            OkGo.post(HostConstant.BASE_URL_NEW)
                    .upJson(jsonObject1)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String data, Call call, Response response) {
                            showShortToast("提交反馈成功");
                            finishActivity();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
