/*
 * Screen for writing a class news post with optional photos. initData sets up the adapter with a
 * blank ImageItem at position 0, followed by any chosen photos, and a live character counter.
 * Photos come back from the image picker in onActivityResult, which rebuilds the adapter from the
 * returned list. With photos, sending takes two steps: the presenter uploads them, then calls
 * uploadImagesSuccess with the URL string, which sends the text and URLs together. Without photos,
 * the text is sent at once with null URLs.
 */
package com.example.feng.mylovelookbaby.mvp.ui.classnews;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerSendClassNewsComponent;
import com.example.feng.mylovelookbaby.inject.module.SendClassNewsModule;
import com.example.feng.mylovelookbaby.mvp.domain.classnews.SendClassNewsContract;
import com.example.feng.mylovelookbaby.mvp.domain.classnews.SendClassNewsPresenter;
import com.example.feng.mylovelookbaby.support.adapter.SendClassNewsAdapter;
import com.example.feng.mylovelookbaby.support.other.OnDialogSelectListener;
import com.example.feng.mylovelookbaby.support.utils.ShowDialogUtil;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SendClassNewsActivity extends BaseActivity implements SendClassNewsContract.View {
    @BindView(R.id.title_tv)  TextView titleTv;
    @BindView(R.id.back_btn)  ImageView backBtn;
    @BindView(R.id.send_btn)  TextView sendBtn;
    @BindView(R.id.content_edit)  EditText contentEdit;
    @BindView(R.id.content_number_edit)  TextView contentNumberEdit;
    @BindView(R.id.frefresh_layout)  FRefreshLayout frefreshLayout;

    @Inject SendClassNewsAdapter adapter;
    @Inject SendClassNewsPresenter presenter;
    @Inject FRefreshManager fRefreshManager;
    @Inject ImagePicker imagePicker;

    /**
     * Photos currently chosen, in the same order as adapter positions 1 onward; stays null until
     * the picker returns a result, and each pick replaces it wholesale.
     */
    List<ImageItem> selectImageList;


    @Override
    protected void setupInjector() {
        // The module receives frefreshLayout as it is at the moment of this call, so it only gets
        // a real layout if views were bound before injection runs.
        DaggerSendClassNewsComponent.builder()
                .sendClassNewsModule(new SendClassNewsModule(this,frefreshLayout))
                .build()
                .inject(this);
    }

    @Override
    protected int setRootViewId() {
        return R.layout.activity_send_class_news;
    }

    @Override
    protected void initData() {
        try {
            titleTv.setText("发布动态");
            adapter.setOnItemClick(new SendClassNewsAdapter.OnItemClick() {
                @Override
                public void onDeleteClick(ImageItem data, int position) {
                    new ShowDialogUtil(SendClassNewsActivity.this).showDialog("您确定要删除？", new OnDialogSelectListener.OnDissmissListener() {
                        @Override
                        public void onDissmissListener() {
                            //点击了取消

                        }
                    }, new OnDialogSelectListener.OnSubmitListener() {
                        @Override
                        public void onSubmitListener() {
                            try {
                                //点击了确定
                                selectImageList.remove(position - 1);
                                adapter.remove(position);
                            } catch (Exception e) {
                                LogUtil.e("SendClassNewsActivity.java","onDeleteClick(行数：79)-->>[data, position]"+e);
                            }
                        }
                    });
                }

                @Override
                public void onSelectClick() {
                    Intent intent1 = new Intent(getApplicationContext(), ImageGridActivity.class);
                    // Request code 101 is the value onActivityResult checks to recognise this
                    // picker result.
                    startActivityForResult(intent1, 101);
                }
            });
            contentEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Shows the current length against 200; for example, 15 typed characters
                    // display as 15/200. The count is only displayed, and nothing here limits
                    // input.
                    contentNumberEdit.setText(s.length() + "/200");
                }
            });

            // The blank item goes in first so it occupies adapter position 0, ahead of real
            // photos; the delete handler relies on this by subtracting one.
            ImageItem imageItem = new ImageItem();
            adapter.addData(imageItem);
            presenter.initData();
        } catch (Exception e) {
            LogUtil.e("SendClassNewsActivity.java","initData(行数：73)-->>[]"+e);
        }
    }

    @OnClick({R.id.back_btn, R.id.send_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.send_btn:
                // Empty text stops the send with a snackbar, even when photos are chosen.
                if(MyCommonUtil.isEmpty(contentEdit)){
                    showSnackBar("您还没写下任何内容");
                    return;
                }
                // With no photos chosen, the post goes out immediately with null URLs; otherwise
                // only the upload starts here, and sending waits for uploadImagesSuccess.
                if(MyCommonUtil.isEmpty(selectImageList)){
                    presenter.sendClassNews(MyCommonUtil.getTextString(contentEdit), null);
                }else {
                    presenter.uploadImages(selectImageList);
                }
                break;
        }
    }

    @Override
    public void uploadImagesSuccess(String urls) {
        // This is the second half of the photo path. It reads the text again at this point, so
        // edits made during the upload end up in the post.
        presenter.sendClassNews(MyCommonUtil.getTextString(contentEdit), urls);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other result codes are ignored; only a picker items result that
        // carries data is handled.
        if (data != null && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (requestCode == 101) {
                try {
                    //添加图片展示....
                    selectImageList = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    // Rebuilds from scratch: clear, re-add the blank slot at position 0, then
                    // append each picked photo so adapter position i matches selectImageList index
                    // i - 1.
                    adapter.clearData();
                    ImageItem imageItem = new ImageItem();
                    adapter.addData(imageItem);
                    for (ImageItem item : selectImageList) {
                        adapter.addData(item);
                    }
                } catch (Exception e) {
                    // A failure while reading the extra or filling the adapter lands here and
                    // leaves the adapter as it was at that point.
                    LogUtil.e("AddBabyActivity.java","onActivityResult(行数：149)-->>[requestCode, resultCode, data]"+e);
                }
            }
        }
    }
}
