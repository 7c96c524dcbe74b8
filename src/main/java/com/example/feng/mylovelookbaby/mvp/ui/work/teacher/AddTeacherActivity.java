/*
 * Builds a form that creates a teacher, or edits one when a TeacherInfo arrives in the intent
 * extra "teacher". initData checks the stored user and sets up the shared ImagePicker for one
 * cropped photo. In edit mode it also fills the fields and locks the phone. A picked avatar comes
 * back through onActivityResult, which shows it and uploads it, and the server's reply becomes
 * teacherHeadUrl. Submitting validates the fields in order, then posts one ADD_OR_UPDATE_TEACHER
 * JSON request built from the views and from the sex, education and teacherHeadUrl fields, which
 * the pick handlers keep in step with their labels.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.teacher;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.TeacherInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.other.GlideImageLoader;
import com.example.feng.mylovelookbaby.support.other.OnDialogSelectListener;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.feng.mylovelookbaby.support.utils.ShowDialogUtil;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.feng.mylovelookbaby.support.utils.TextVerifyTools;
import com.example.feng.mylovelookbaby.support.utils.TimeUtil;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 添加老师
 */
public class AddTeacherActivity extends BaseActivity {


    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.teacher_head_image)
    ImageView teacherHeadImage;
    @BindView(R.id.name_edit)
    EditText nameEdit;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.birthday_tv)
    TextView birthdayTv;
    @BindView(R.id.birthday_btn)
    LinearLayout birthdayBtn;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.sex_btn)
    LinearLayout sexBtn;
    @BindView(R.id.education_tv)
    TextView educationTv;
    @BindView(R.id.education_btn)
    LinearLayout educationBtn;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    ImagePicker imagePicker;
    TeacherInfo teacherInfo;
    List<String> educationList;
    /**
     * Filled in initData with two labels, so the valid sex values are 0 and 1.
     */
    List<String> sexList= new ArrayList<>();
    /**
     * Icon name: the existing teacherIcon in edit mode, or the body returned by a successful
     * upload; submit is refused while it is empty.
     */
    String teacherHeadUrl;
    /**
     * Index into sexList, set from teacherInfo or the sex dialog and sent to the server as-is.
     */
    int sex;
    /**
     * One-based: the label shown is educationList.get(education - 1), so education 2 shows the
     * second array entry; the number itself is sent unchanged.
     */
    int education;
    User user;

    @Override
    protected void setupInjector() {
    }


    @Override
    protected int setRootViewId() {
        return R.layout.activity_add_teacher;
    }

    @Override
    protected void initData() {
        new PreferencesUtil(this);
        user = PreferencesUtil.getUser();
        // Without a stored user that has an id, loginOutTime() is called and all setup below is
        // skipped, leaving the picker, lists and form unset.
        if (user == null || MyCommonUtil.isEmpty(user.getId())) {
            loginOutTime();
            return;
        }
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);  //不显示拍照按钮
        imagePicker.setMultiMode(false);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        // 280 dp is converted to pixels with the screen density; at density 2.0 the crop frame is
        // 560 x 560 px, while the saved file is always 800 x 800 px.
        Integer width=280 ;
        Integer height=280 ;
        int focusWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, getResources().getDisplayMetrics());
        int focusHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, getResources().getDisplayMetrics());
        imagePicker.setFocusWidth(focusWidth);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(focusHeight);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(800);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(800);//保存文件的高度。单位像素
        educationList = Arrays.asList(getResources().getStringArray(R.array.Education));
        sexList.add("女");
        sexList.add("男");
        // A non-null extra selects edit mode; without it the screen adds a new teacher.
        teacherInfo = (TeacherInfo) getIntent().getSerializableExtra("teacher");
        if (teacherInfo != null) {
            // An exception in any step, for example a sex value outside 0..1 making sexList.get
            // throw, is logged and the later fields stay blank, but the title, phone lock and
            // dialog below still apply.
            try {
                teacherHeadUrl = teacherInfo.getTeacherIcon();
                // The stored icon name is appended to the teacher image path on the server.
                ShowImageUtil.showImage(this, true, "http://203.0.113.13:9012/macs_kindy/teacher/" + teacherHeadUrl, teacherHeadImage, R.mipmap.ic_parent_head);
                nameEdit.setText(MyCommonUtil.getTextString(teacherInfo.getTeacherName()));
                phoneEdit.setText(MyCommonUtil.getTextString(teacherInfo.getPhone()));
                birthdayTv.setText(DateUtil.getStrTime(DateUtil.FORMAT_YMD, teacherInfo.getDateTime()));
                sex = teacherInfo.getSex();
                sexTv.setText(sexList.get(sex));
                education = teacherInfo.getEducation();
                // Education is stored one-based, so a stored 3 displays educationList.get(2).
                educationTv.setText(educationList.get(education - 1));
            } catch (Exception e) {
                LogUtil.e("AddTeacherActivity.java", "initData(行数：116)-->>[]" + e);
            }
            titleTv.setText("修改教师");
            // The phone can't be edited when modifying; showNormalDialog explains why to the user.
            phoneEdit.setFocusable(false);
            showNormalDialog();
        } else {
            titleTv.setText("添加教师");
        }
    }
    /**
     * 正常的AlertDialog
     */
    private void showNormalDialog(){
        // Notice that the phone number is the teacher's login account and cannot be changed, so
        // changing it means deleting the teacher and creating a new one; both buttons just close
        // the dialog.
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setTitle("提示：");
        normalDialog.setMessage("教师手机号为登陆账号即不可更改，\n如需更改请删除此教师另行创建即可！");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        normalDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // 显示
        normalDialog.show();
    }


    /**
     * Handles the six clicks wired by the binding class: each picker writes back into its label
     * and field, and submit validates before calling addTeacher.
     */
    @OnClick({R.id.back_btn, R.id.birthday_btn, R.id.sex_btn, R.id.education_btn, R.id.submit_btn, R.id.teacher_head_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.birthday_btn:
                Date date = null;
                try {
                    // Lower bound of the birthday wheel; the picker opens at the current time.
                    date = TimeUtil.DateToStamp("1960-01-01");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                // The chosen millis are formatted into the label, which is later
                                // sent with a fixed time of day appended.
                                birthdayTv.setText(DateUtil.getDay(millseconds));
                            }
                        })
                        .setCancelStringId("" + getText(R.string.cancel))
                        .setSureStringId("" + getText(R.string.submit))
                        .setTitleStringId("" + getText(R.string.birth_date))
                        .setYearText("" + getText(R.string.year))
                        .setMonthText("" + getText(R.string.month))
                        .setDayText("" + getText(R.string.day))
                        .setCyclic(false)
                        .setMinMillseconds(date.getTime())
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.colorAccent))
                        .setType(Type.YEAR_MONTH_DAY)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.text_hint))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.red))
                        .setWheelItemTextSize(12)
                        .build();
                mDialogAll.show(getSupportFragmentManager(), "年月日");
                break;
            case R.id.sex_btn:
                new ShowDialogUtil(this).showDialog("", sexList, null, new OnDialogSelectListener.OnSelectListener() {
                    @Override
                    public void onSelectListener(int position) {
                        LogUtil.e("AddBabyActivity.java", "onSelectListener(行数：173)-->>[position]" + position);
                        // The listener's position is one more than the list index and position 0
                        // is ignored, so position 1 gives sex 0 and the first label.
                        if (position > 0) {
                            sexTv.setText(sexList.get(position - 1));
                            sex = position - 1;
                        }
                    }
                });
                break;
            case R.id.education_btn:
                new ShowDialogUtil(this).showDialog("", educationList, null, new OnDialogSelectListener.OnSelectListener() {
                    @Override
                    public void onSelectListener(int position) {
                        LogUtil.e("AddBabyActivity.java", "onSelectListener(行数：173)-->>[position]" + position);
                        if (position > 0) {
                            educationTv.setText(educationList.get(position - 1));
                            // Same offset, but education keeps the one-based position: picking
                            // position 2 shows educationList.get(1) and stores 2, which matches
                            // the education - 1 lookup in initData.
                            education = position;
                        }
                    }
                });
                break;
            case R.id.teacher_head_image:
                Intent intent = new Intent(this, ImageGridActivity.class);
                // Request code 104 is matched in onActivityResult; initData set the picker to
                // single mode without a camera button.
                startActivityForResult(intent, 104);
                break;
            case R.id.submit_btn:
                // Checks stop at the first failure with a toast; the avatar must already be
                // uploaded, or carried over in edit mode.
                if(MyCommonUtil.isEmpty(teacherHeadUrl)){
                    showShortToast("请选择头像");
                    return;
                }if(MyCommonUtil.isEmpty(nameEdit)){
                    showShortToast("请填写姓名");
                    return;
                }if(MyCommonUtil.isEmpty(phoneEdit)){
                    showShortToast("请填写手机号码");
                    return;
                }if(!TextVerifyTools.checkTextEditView("手机号码",phoneEdit,false, "^1(3|4|5|7|8)\\d{9}$")){
                    return;
                }if(MyCommonUtil.isEmpty(birthdayTv)){
                    showShortToast("请选择出生日期");
                    return;
                }if(MyCommonUtil.isEmpty(sexTv)){
                    showShortToast("请选择性别");
                    return;
                }if(MyCommonUtil.isEmpty(educationTv)){
                    showShortToast("请选择学历");
                    return;
                }
                addTeacher();
                break;
        }
    }

    private void addTeacher() {
        // Builds the inner teacher object, then wraps it with the request code; type is always 0
        // and info always empty.
        JSONObject json = new JSONObject();
        JSONObject json2 = new JSONObject();
        Log.e("111", "addTeacher: phone===" + phoneEdit);
        try {
            json2.put("teacherName", MyCommonUtil.getTextString(nameEdit));
            json2.put("type", 0);
            json2.put("phone", MyCommonUtil.getTextString(phoneEdit));
            json2.put("sex", sex);
            json2.put("schoolId", user.getSchoolId());
            // A fixed time of day is appended to the birthday label text.
            json2.put("birthTime", MyCommonUtil.getTextString(birthdayTv) + " 01:01:01");
            json2.put("info", "");
            json2.put("education", education);
            json2.put("teacherIcon", teacherHeadUrl);
            // Only in edit mode are the existing id, grade ids and password included; add mode
            // leaves them out.
            if (teacherInfo != null) {
                json2.put("gradeIds", teacherInfo.getGradeIds());
                json2.put("id", teacherInfo.getId());
                json2.put("password", teacherInfo.getPassword());
            }
            json.put("requestCode", "ADD_OR_UPDATE_TEACHER");
            // The inner object goes out as a JSON string, not as a nested object.
            json.put("object", json2.toString());
        } catch (Exception e) {
            // A JSON error is only logged, and the request is still sent with the keys put so far.
            LogUtil.e("AddBabyPresenter.java", "addBaby(行数：76)-->>[userIcon, babyName, babySex, height, weight, birthDate, type]" + e);
        }

        showProgress();
        OkGo.<String>post()//
                .tag(getViewTag())//
                .upJson(json)
                .execute(new MyCallback<String>(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Posts code 212 on RxBus before closing, so subscribers to that code are
                        // told the teacher list changed.
                        RxBus.getDefault().postWithCode(212, "更新了");
                        finishActivity();
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request 104 that carries the picker's items is handled; cancelled
        // picks are ignored.
        if (data != null && resultCode == ImagePicker.RESULT_CODE_ITEMS && requestCode == 104) {
            try {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // The first item is used because multi mode is off; the local file is shown at
                // once, before the upload finishes.
                ShowImageUtil.showImage(this, true, images.get(0).path, teacherHeadImage, R.mipmap.ic_parent_head);
                uploadBabyHeadImage(images.get(0).path);
            } catch (Exception e) {
                LogUtil.e("AddBabyActivity.java", "onActivityResult(行数：149)-->>[requestCode, resultCode, data]" + e);
            }
        }
    }

    /**
     * 上传头像
     */
    private void uploadBabyHeadImage(String path) {
        // Uploads the file as the "teacher" form part. teacherHeadUrl changes only on success, so
        // a failed upload keeps the old value even though the preview already shows the new image.
        showProgress("开始上传");
        OkGo.<String>post("http://203.0.113.13:9012/macs_kindy/api/teacher/uploadTeacher")//
                .params("teacher", new File(path))//
                .execute(new StringCallback() {

                    @Override
                    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        super.upProgress(currentSize, totalSize, progress, networkSpeed);
                        // progress is a 0..1 fraction, so 0.456 is shown as 45%.
                        updateProgress((int) (progress * 100) + "%");
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        showSnackBar("头像上传成功");
                        teacherHeadUrl = s;
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showSnackBar("上传失败");
                    }
                });
    }


}
