/*
 * Profile tab that shows the teacher's head image and name in a list header, above three menu rows
 * that open invite, help and settings screens. setupInjector has Dagger fill the adapter, refresh
 * manager and presenter, and initData relies on them being set. initData builds the header and
 * rows, then asks the presenter to load. The presenter reports back through refreshSuccess,
 * refreshFaild, showInfo, showHeadImage and showName. An RxBus subscription sets isUpdateHead when
 * a user-update event arrives, so later resumes reload through the presenter. The subscription is
 * disposed in onDestroyView.
 */
package com.example.feng.mylovelookbaby.mvp.ui.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.feng.mylovelookbaby.Constants;
import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseFragment;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerUserComponent;
import com.example.feng.mylovelookbaby.inject.module.UserModule;
import com.example.feng.mylovelookbaby.mvp.domain.user.UserContract;
import com.example.feng.mylovelookbaby.mvp.model.TempPersonal;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.ui.init.SettingActivity;
import com.example.feng.mylovelookbaby.support.adapter.UserAdapter;
import com.example.feng.mylovelookbaby.support.other.OnDialogSelectListener;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.ShowDialogUtil;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.utils.DensityUtil;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.ninergridview.ImageInfo;
import com.example.uilibrary.ninergridview.ImagePreviewActivity;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import javax.inject.Inject;

public class UserFragment extends BaseFragment implements UserContract.View {
    @Inject
    UserAdapter adapter;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;
    @Inject
    FRefreshManager fRefreshManager;
    /**
     * Header views are looked up in the inflated header inside initData rather than bound by
     * ButterKnife, so they are null until initData runs.
     */
    private ImageView userHeadImage;
    private TextView userNameTv;
    @Inject
    UserContract.Presenter presenter;
    /**
     * Last user passed in by refreshSuccess or showInfo. The head-image click reads the icon name
     * from here.
     */
    User user;
    /**
     * Set by the RxBus event and checked in onResume to decide whether to reload.
     */
    boolean isUpdateHead = false;
    private Disposable updateHeadDisposable;

    public UserFragment() {
        // Required empty public constructor
    }

    @Override
    protected int initView() {
        return R.layout.fragment_user;
    }

    @Override
    protected boolean initIsWithViewPager() {
        return false;
    }

    @Override
    protected void initData() {
        try {
            // The header is inflated with no parent, so it has no layout params until the ones
            // built below are set.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_header_user, null, false);
            // The header is full width and 250 dp tall with a 100 dp bottom margin, converted to
            // pixels for the current screen density.
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            DensityUtil.dp2px(getContext(), 250.0F));
            layoutParams.setMargins(0, 0, 0, DensityUtil.dp2px(getContext(), 100.0F));
            view.setLayoutParams(layoutParams);
            userHeadImage = (ImageView) view.findViewById(R.id.user_head_image);
            userNameTv = (TextView) view.findViewById(R.id.user_name_tv);
            userHeadImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // ImagePreviewActivity receives a list of images and the index to show
                        // first. Here the list has one item and the index is 0. Thumbnail and
                        // large image use the same server path plus the teacher icon name.
                        ArrayList<ImageInfo> imageInfos = new ArrayList<ImageInfo>();
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.setThumbnailUrl("http://203.0.113.10:9012/macs_kindy/teacher/" + user.getTeacherIcon());
                        imageInfo.setBigImageUrl("http://203.0.113.10:9012/macs_kindy/teacher/" + user.getTeacherIcon());
                        imageInfos.add(imageInfo);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("IMAGE_INFO", imageInfos);
                        bundle.putInt("CURRENT_ITEM", 0);
                        openActivity(ImagePreviewActivity.class, bundle);
                        // Passing zero for both animations opens the preview with no transition.
                        getActivity().overridePendingTransition(0, 0);
                    }catch (Exception error)
                    {
                        LogUtil.e("UserFragment.java", "onClick(行数：97)-->>[v]" + error);
                    }
                }
            });
            adapter.addHeaderView(view);
            // The switch in onItemClick maps positions 0, 1 and 2 to these rows in the order they
            // are added here. Reordering these calls means changing the switch too.
            adapter.addData(new TempPersonal(R.mipmap.ic_baby_info, "邀请家长"));
            adapter.addData(new TempPersonal(R.mipmap.feedback, "帮助反馈"));
            adapter.addData(new TempPersonal(R.mipmap.ic_setting, "软件设置"));
            adapter.setOnItemClick(new UserAdapter.OnItemClick() {
                @Override
                public void onItemClick(String name, int position) {
                    switch (position) {
                        case 0:
                            //邀请家长
                            openActivity(TwoCodeActivity.class);
                            break;
                        case 1:
                            //帮助
                            openActivity(HelpAndFeedbackActivity.class);
                            break;
                        case 2:
                            //软件设置
                            openActivity(SettingActivity.class);
                            break;
                    }
                }
            });
            // Cleared before loading so that an event seen by an earlier view does not force an
            // extra reload.
            isUpdateHead = false;
            presenter.initData();
            // Any older subscription is disposed first, so repeated initData calls leave only one
            // live subscriber.
            if (updateHeadDisposable != null) {
                updateHeadDisposable.dispose();
            }
            // Only events with CODE_SUCCESS_UPDATE_USER and a String payload reach the consumer.
            // The payload itself is ignored; only the flag is set.
            updateHeadDisposable = RxBus.getDefault().toObservableWithCode(Constants.CODE_SUCCESS_UPDATE_USER, String.class)
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(@NonNull String s) throws Exception {
                            isUpdateHead = true;
                        }
                    });
        }catch (Exception error)
        {
            LogUtil.e("UserFragment.java", "initData(行数：60)-->>[]" + error);
        }
    }

    @Override
    protected void setupInjector() {
        // The module receives this view and frefreshLayout, so the layout field must be bound
        // before injection runs. After inject, adapter, fRefreshManager and presenter are set.
        DaggerUserComponent.builder()
                .userModule(new UserModule(this, frefreshLayout))
                .build()
                .inject(this);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Hiding the tab stops any progress indicator still showing.
        stopProgress();
    }

    @Override
    public void onResume() {
        super.onResume();
        //刷新信息
        if (isUpdateHead) {
            presenter.getData();
        }
    }

    @Override
    public void onDestroyView() {
        // Disposing stops the event stream from reaching a fragment whose views are gone. Nulling
        // the reference lets initData start fresh.
        if (updateHeadDisposable != null) {
            updateHeadDisposable.dispose();
            updateHeadDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public void refreshSuccess(User user) {
        try {
            // The refresh indicator is completed before the user is shown, so it stops even if
            // showInfo throws; any such error is logged.
            fRefreshManager.refreshComplete();
            this.user = user;
            showInfo(user);
        }catch (Exception error)
        {
            LogUtil.e("UserFragment.java", "refreshFaild(行数：106)-->>[error]" + error);
        }
    }

    @Override
    public void refreshFaild(String error) {
        try {
            // On failure only the indicator stops. The error text is not shown, and the current
            // header stays as it is.
            fRefreshManager.refreshComplete();
        }catch (Exception e)
        {
            LogUtil.e("UserFragment.java", "refreshFaild(行数：106)-->>[error]" + e);
        }
    }

    @Override
    public void showInfo(User user) {
        this.user = user;
        // With no icon name, a dialog offers to open settings and a local placeholder is shown.
        // Otherwise the icon is loaded from the server path, with the same placeholder as
        // fallback.
        if (MyCommonUtil.isEmpty(user.getTeacherIcon())) {
            ShowDialogUtil dialogUtil = new ShowDialogUtil(getActivity());
            dialogUtil.showDialog("去选择一个头像", null, new OnDialogSelectListener.OnSubmitListener() {
                @Override
                public void onSubmitListener() {
                    openActivity(SettingActivity.class);
                }
            });
            ShowImageUtil.showImage(this, true, R.mipmap.ic_parent_head, userHeadImage, R.mipmap.ic_parent_head, false);
        }
        else {
            ShowImageUtil.showImage(this, true, "http://203.0.113.10:9012/macs_kindy/teacher/" + user.getTeacherIcon(), userHeadImage, R.mipmap.ic_parent_head, false);
        }
        userNameTv.setText(MyCommonUtil.getTextString(user.getTeacherName()));
    }

    @Override
    public void showHeadImage(String headImage) {
        // Builds the same server path as showInfo for a head image name sent separately by the
        // presenter. The user field is not updated here.
        ShowImageUtil.showImage(this, true, "http://203.0.113.10:9012/macs_kindy/teacher/" + headImage, userHeadImage, R.mipmap.ic_parent_head, false);
    }

    @Override
    public void showName(String name) {
        // Unlike showInfo, this changes only the label and leaves the stored user as it is.
        userNameTv.setText(MyCommonUtil.getTextString(name));
    }

}
