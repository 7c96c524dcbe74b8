/*
 * Lets the user edit one piece of text, capped at a maximum length that is shown as a live
 * "count/max" counter, and hands the result back in one of two ways. initData reads the school id
 * and the caller's extras (title, starting text, cap and an optional VideoInfo), fills the views
 * and installs the length-enforcing watcher. On send, if no VideoInfo was passed, the text goes
 * straight back through RxBus and the activity result. If a VideoInfo was passed, checkName asks
 * the server about the name first, and only a "0" reply leads on to editChannelName, which saves
 * the name and returns it.
 */
package com.example.feng.mylovelookbaby.mvp.ui.init;

import android.content.Intent;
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
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class InputActivity extends BaseActivity {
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

    /**
     * RxBus code under which the entered text is posted when the screen returns without a
     * VideoInfo.
     */
    public final static int BACK_CODE = 123;
    /**
     * Character cap used by the watcher and the counter; it is replaced by the "maxNumber" extra,
     * which itself falls back to 200.
     */
    int maxNumber = 200;
    String title = "输入";
    String content;
    /**
     * Non-null only when the caller passed a "data" extra; it decides whether send does the server
     * rename path or the plain return.
     */
    private VideoInfo videoInfo;
    /**
     * Read once in initData and sent with both server requests.
     */
    private int schoolId;

    @Override
    protected void setupInjector() {
    }

    @Override
    protected void initData() {
        try {
            schoolId = PreferencesUtil.getUser().getSchoolId();
            //获取传过来的Intent
            Intent intent = getIntent();
            title = intent.getStringExtra("titile");
            content = intent.getStringExtra("content");
            // With no extra the cap stays 200, so a starting text of "abc" shows the counter
            // "3/200".
            maxNumber = intent.getIntExtra("maxNumber", 200);
            videoInfo = (VideoInfo) intent.getSerializableExtra("data");
            titleTv.setText(MyCommonUtil.getTextString(title));
            contentEdit.setText(MyCommonUtil.getTextString(content));
            contentNumberEdit.setText((MyCommonUtil.getTextString(contentEdit).length() + "/" + maxNumber));
            // Truncates any edit that goes past maxNumber and refreshes the counter after every
            // change.
            contentEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        Editable et = contentEdit.getText();
                        // Example: maxNumber 200, a paste gives 205 characters with the cursor at
                        // 205; the text is cut to the first 200 and the cursor is clamped to 200.
                        if (et.length() > maxNumber) {
                            int selEndIndex = Selection.getSelectionEnd(et);
                            String newStr = et.toString().substring(0, maxNumber);
                            // setText fires this watcher again. The second pass sees 200
                            // characters, which is not more than the cap, so it only updates the
                            // counter and cannot recurse further.
                            contentEdit.setText(newStr);
                            // Re-read after setText so the selection is applied to the text now in
                            // the field, not to the replaced Editable.
                            et = contentEdit.getText();
                            int newLen = et.length();
                            // The saved cursor may lie past the cut-off point, and setting it
                            // beyond the length would be out of range, so it is clamped to the new
                            // end.
                            if (selEndIndex > newLen) {
                                selEndIndex = et.length();
                            }
                            Selection.setSelection(et, selEndIndex);
                        }
                        contentNumberEdit.setText((MyCommonUtil.getTextString(contentEdit).length() + "/" + maxNumber));
                    } catch (Exception e) {
                        LogUtil.e("InputActivity.java", "afterTextChanged(行数：65)-->>[s]" + e);
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.e("InputActivity.java", "initData(行数：49)-->>[]" + e);
        }
    }

    @Override
    protected int setRootViewId() {
        return R.layout.activity_input;
    }

    @OnClick({R.id.back_btn, R.id.send_btn})
    public void onViewClicked(View view) {
        // The keyboard is hidden before either action, so it does not stay up over the previous
        // screen.
        hideKeyboard(view);
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.send_btn:
                // Blank input is refused with a snackbar, and neither send path runs.
                if (!MyCommonUtil.isEmpty(contentEdit)) {
                    if (videoInfo != null) {
                        checkName();
                    } else {
                        String data = MyCommonUtil.getTextString(contentEdit);
                        // The text is delivered both as an RxBus event under BACK_CODE and as the
                        // activity result under "data", so both bus subscribers and result callers
                        // receive it.
                        RxBus.getDefault().postWithCode(BACK_CODE, data);
                        Intent intent = new Intent();
                        intent.putExtra("data", data);
                        setResult(RESULT_OK, intent);
                        finishActivity();
                    }
                } else {
                    showSnackBar(R.string.error_input_empty);
                }
                break;
            default:
                break;
        }
    }

    /**
     * First of two chained requests: it sends the school id and the typed name with request code
     * IS_ONLY_CHANNEL_NAME. Only a result_code of "0" moves on to editChannelName; any other code
     * leaves the screen open with no message.
     */
    private void checkName() {
        try {
            JSONObject json = new JSONObject();
            json.put("schoolId", schoolId);
            json.put("channelName", contentEdit.getText().toString());
            json.put("requestCode", "IS_ONLY_CHANNEL_NAME");
            ((PostRequest) OkGo.post().upJson(json)).execute(new StringCallback() {
                @Override
                public void onSuccess(String o, Call call, Response response) {
                    try {
                        // A reply that is not JSON or lacks result_code lands in the catch below
                        // and only prints a stack trace.
                        JSONObject jsonObject = new JSONObject(o);
                        String code = jsonObject.getString("result_code");
                        if ("0".equals(code)) {
                            editChannelName();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the rename with the channel id and service code from videoInfo. videoInfo is non-null
     * here because this is reached only through checkName, which onViewClicked calls only when
     * videoInfo is set.
     */
    private void editChannelName() {
        try {
            // Captured once as a final local so the callback returns the same name that was sent,
            // even if the field changes while the request is running.
            final String channelname = contentEdit.getText().toString();
            JSONObject json = new JSONObject();
            json.put("schoolId", schoolId);
            json.put("channelName", channelname);
            json.put("channelId", videoInfo.getChannelId());
            json.put("serviceCode", videoInfo.getServiceCode());
            json.put("requestCode", "UPDATE_CHANNEL_NAME");
            ((PostRequest) OkGo.post().upJson(json)).execute(new StringCallback() {
                @Override
                public void onSuccess(String o, Call call, Response response) {
                    try {
                        JSONObject jsonObject = new JSONObject(o);
                        String code = jsonObject.getString("result_code");
                        // On "0" it toasts success, returns the new name under "data" and closes;
                        // any other code keeps the screen open.
                        if ("0".equals(code)) {
                            showShortToast("修改成功");
                            Intent intent = new Intent();
                            intent.putExtra("data", channelname);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

}
