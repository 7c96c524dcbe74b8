/*
 * Adds a dish to the school's dish library in two network steps. initData loads the stored user
 * and configures the shared ImagePicker. Tapping the image opens the picker, and onActivityResult
 * keeps the chosen path in selectImage and previews it. Submitting checks the name and image;
 * uploadImage then sends the file as multipart, and the response body becomes the image address
 * that dealImage sends, together with the name, in an ADD_MENU request. On success the activity
 * broadcasts RxBus code 209, which DishesListActivity listens for to reload its list, and closes
 * itself one second later.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.recipes;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.http.NetConstant;
import com.example.feng.mylovelookbaby.support.other.GlideImageLoader;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class DishesAddActivity extends BaseActivity{

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.name_edit)
    EditText nameEdit;
    @BindView(R.id.dishes_image)
    ImageView dishesImage;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    ImagePicker imagePicker;
    User user;
    PreferencesUtil preferenceUtil;
    /**
     * Local file path of the chosen picture. It is null until onActivityResult stores one, and
     * while it is null, submit stops with a toast.
     */
    String selectImage;
    @Override
    protected void setupInjector() {

    }

    @Override
    protected int setRootViewId() {
        return R.layout.activity_add_dishes;
    }

    @Override
    protected void initData() {
        titleTv.setText("添加菜品");
        preferenceUtil = new PreferencesUtil(this);
        user = preferenceUtil.getUser();
        // A stored user without an id triggers loginOutTime, but initData does not return here, so
        // the picker setup below still runs.
        if(MyCommonUtil.isEmpty(user.getId())){
            loginOutTime();
        }
        // getInstance returns one shared picker, so these settings also apply to any later picker
        // launch in the app until something changes them.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);                      //不显示拍照按钮
        // Single mode means the picker result holds one item, which onActivityResult reads at
        // index 0.
        imagePicker.setMultiMode(false);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        Integer width = 280;
        Integer height = 280;
        // Converts the 280 dp crop frame to pixels for this screen: a density of 2.0 gives 560 px
        // and 3.0 gives 840 px, and the cast drops any fraction.
        Integer focusWidth = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, getResources().getDisplayMetrics()));
        Integer focusHeight = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, getResources().getDisplayMetrics()));
        imagePicker.setFocusWidth(focusWidth);
        imagePicker.setFocusHeight(focusHeight);
        // The cropped output is saved at 800 by 800 pixels, whatever size the frame has on screen.
        imagePicker.setOutPutX(800);
        imagePicker.setOutPutY(800);
    }

    @OnClick({R.id.back_btn, R.id.dishes_image, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.dishes_image:
                //选择路径
                Intent intent = new Intent(
                        getApplicationContext(),
                        ImageGridActivity.class);
                // Request code 103 is the one onActivityResult checks before it reads the picked
                // images.
                startActivityForResult(intent, 103);
                break;
            case R.id.submit_btn:
                // Both checks must pass before any upload starts; a missing name or a missing
                // image stops here with a toast.
                if (MyCommonUtil.isEmpty(nameEdit)){
                    showShortToast("请填写菜品名");
                    return;
                }
                if (MyCommonUtil.isEmpty(selectImage)){
                    showShortToast("请选择菜品图片");
                    return;
                }
                uploadImage();
                break;
        }
    }

    /**
     * Registers the dish once its image is on the server; image is the raw body returned by the
     * upload. The dish fields are serialized to a string and nested under "object", next to the
     * request code.
     */
    public void dealImage(String recipeName,String image){
        JSONObject json = new JSONObject();
        final JSONObject jsonmap = new JSONObject();
        try {
            jsonmap.put("name", recipeName);
            jsonmap.put("imageAddress", MyCommonUtil.getTextString(image));
            jsonmap.put("schoolId",user.getSchoolId());
            jsonmap.put("teacherId",user.getId());
            json.put("requestCode", "ADD_MENU");
            json.put("object", jsonmap.toString());
        } catch (Exception e) {
            LogUtil.e("SendClassNewsPresenter.java", "sendClassNews(行数：71)-->>[info, grdeImages, gradeId, type]" + e);
        }
        showProgress("处理中");
        OkGo.<String>post(NetConstant.SERVER_IP).upJson(json).execute(new MyCallback<String>(this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    RxBus.getDefault().postWithCode(209, "发布成功");
                    // Waits one second before closing. The timer is bound to this activity's
                    // lifecycle, so it does not fire after the activity is destroyed, and
                    // observeOn moves the finish call to the main thread because the timer emits
                    // on RxJava's computation scheduler.
                    Flowable.timer(1, TimeUnit.SECONDS)
                            .compose(RxLifecycle.bind(DishesAddActivity.this).withFlowable())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(@NonNull Long aLong) throws Exception {
                                    finishActivity();
                                }
                            });
                } catch (Exception e) {
                    LogUtil.e("DishesAddActivity.java", "onSuccess(行数：155)-->>[s, call, response]" + e);
                }
            }
        });
    }

    /**
     * First step of submit: posts selectImage as a multipart file field named menuImage, reports
     * upload progress, and hands over to dealImage on success.
     */
    public void uploadImage() {
        showProgress("开始上传");
        OkGo.<String>post("http://203.0.113.10:9012/macs_kindy/api/menu/uploadMenuImage")
                .params("menuImage", new File(selectImage))
                .execute(new StringCallback() {
                    @Override
                    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        super.upProgress(currentSize, totalSize, progress, networkSpeed);
                        // progress runs from 0 to 1; for 0.457 the text is 45%, because the cast
                        // truncates.
                        String prprogressStr =  (int)(progress * 100) + "%";
                        updateProgress(prprogressStr);
                    }

                    @Override
                    public void onSuccess(String response, Call call, Response response2) {
                        // The name is read when the upload finishes, so whatever text is in the
                        // field at that moment is what gets saved.
                        dealImage(MyCommonUtil.getTextString(nameEdit),response);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A failed upload ends the flow here: dealImage is not called and nothing
                        // is broadcast.
                        showSnackBar("上传失败");
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results for request 103 that carry the picker's result code are handled; any
        // other result leaves selectImage unchanged.
        if (data != null && resultCode == ImagePicker.RESULT_CODE_ITEMS
                && requestCode == 103) {
            try {
                ArrayList<ImageItem> items = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (MyCommonUtil.isEmpty(items)) {
                    showShortToast("您沒有选择图片");
                    return;
                }
                // Single mode yields one item; its path replaces any earlier selection and is
                // shown in dishesImage.
                selectImage = items.get(0).path;
                ShowImageUtil.showNomalImage(this,selectImage,dishesImage);
            } catch (Exception e) {
                LogUtil.e("AddBabyActivity.java", "onActivityResult(行数：149)-->>[requestCode, resultCode, data]" + e);
            }
        }
    }
}
