/*
 * Shows school news items in a pull-to-refresh list and acts as the view side of
 * ClassNewsContract. It asks the injected presenter for data and actions, and the presenter
 * reports back through the success and failure callbacks below. initData reads the stored user,
 * listens for bus events that force a reload, wires the delete confirmation, shows a progress view
 * and starts loading. The point, comment and reply callbacks update the model object and, when the
 * row's holder is on screen, patch that row's views directly instead of rebinding the list. Most
 * callbacks catch and log their own exceptions.
 */
package com.example.feng.mylovelookbaby.mvp.ui.classnews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseFragment;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerSchoolNewsComponent;
import com.example.feng.mylovelookbaby.inject.module.SchoolNewsModule;
import com.example.feng.mylovelookbaby.mvp.domain.classnews.ClassNewsContract;
import com.example.feng.mylovelookbaby.mvp.model.ClassNewsInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.ClassNewsAdapter;
import com.example.feng.mylovelookbaby.support.adapter.SchoolNewsAdapter;
import com.example.feng.mylovelookbaby.support.other.OnDialogSelectListener;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.ShowDialogUtil;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SchoolNewsFragment extends BaseFragment implements ClassNewsContract.View{
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;

    /**
     * Filled by the Dagger component in setupInjector; none of the injected fields are usable
     * before that call.
     */
    @Inject
    FRefreshManager fRefreshManager;
    @Inject
    ClassNewsContract.Presenter presenter;
    @Inject
    LocalRepository localRepository;
    @Inject
    RemoteRepository remoteRepository;
    @Inject
    SchoolNewsAdapter adapter;

    private User user;
    /**
     * Holds the popup opened by showEdit so its send button can dismiss it.
     */
    private PopupWindow editWindow;

    @Override
    protected void setupInjector() {
        // Builds the component with this fragment as the contract view and the bound refresh
        // layout, then injects every @Inject field above.
        DaggerSchoolNewsComponent.builder()
                .schoolNewsModule(new SchoolNewsModule(this, frefreshLayout, -1)).build().inject(this);
    }

    @Override
    protected int initView() {
        return R.layout.fragment_school_news;
    }

    @Override
    protected boolean initIsWithViewPager() {
        return false;
    }

    @Override
    protected void initData() {
        try {
            user = localRepository.getUser();
            // Each event posted with code 206 triggers presenter.getData(true). The subscription
            // is bound through RxLifecycleCompact, so it is disposed along with the fragment's
            // lifecycle.
            RxBus.getDefault().toObservableWithCode(206, String.class).compose(RxLifecycleCompact.bind(this).<String>withObservable()).subscribe(new Consumer<String>() {
                @Override
                public void accept(@NonNull String s) throws Exception {
                    presenter.getData(true);
                }
            });

            adapter.setOnItemClick(new SchoolNewsAdapter.OnItemClick() {
                @Override
                public void onItemClick(ClassNewsInfo info, int position) {

                }

                @Override
                public void onDeleteClick(final ClassNewsInfo data, final int position) {
                    // The delete request runs only after the user confirms; dismissing the dialog
                    // does nothing.
                    new ShowDialogUtil(getActivity()).showDialog("您确定要删除？", new OnDialogSelectListener.OnDissmissListener() {
                        @Override
                        public void onDissmissListener() {
                        }
                    }, new OnDialogSelectListener.OnSubmitListener() {
                        @Override
                        public void onSubmitListener() {
                            // The progress shown here is stopped by stopProgress() in
                            // deleteSuccess.
                            showProgress("删除中");
                            presenter.deleteClick(data, position);
                        }
                    });
                }
            });

            // The progress view covers the list until the first refresh result arrives.
            frefreshLayout.showProgressView();
            presenter.initData();
        } catch (Exception e) {
            LogUtil.e("ClassNewsFragment.java", "initData(行数：81)-->>[]" + e);
        }
    }

    @Override
    public void showImage(String imageUrl) {

    }

    /**
     * 评论或回复的输入框
     */
    private void showEdit(final boolean isComment, final ClassNewsInfo classNewsInfo, final int parentPosition, final ClassNewsInfo.CommentInfo commentInfo, final int curPosition) {
        // Builds a full-width popup holding the input box. On send, isComment decides whether the
        // text becomes a comment on classNewsInfo or a reply to commentInfo. parentPosition
        // locates the news row and curPosition the comment within it.
        View replayInputView = LayoutInflater.from(getContext()).inflate(R.layout.view_replay_input, null);
        final EditText replyEdit = (EditText) replayInputView.findViewById(R.id.reply_edit);
        TextView sendBtn = (TextView) replayInputView.findViewById(R.id.send_btn);
        editWindow = new PopupWindow(replayInputView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Focusable plus outside-touchable lets the EditText take key input and lets a tap outside
        // close the popup; ADJUST_RESIZE keeps the box above the keyboard.
        editWindow.setOutsideTouchable(true);
        editWindow.setFocusable(true);
        editWindow.setBackgroundDrawable(new ColorDrawable(Color.LTGRAY));
        editWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        editWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        editWindow.showAtLocation(root, Gravity.BOTTOM, 0, 0);
        replyEdit.setFocusable(true);
        replyEdit.requestFocus();

        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the keyboard open as the popup appears.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        editWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every dismissal, whether from send or from an outside tap, hides the keyboard
                // through root.
                hideKeyboard(root);
            }
        });

        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input skips the presenter call, but the popup is still closed below.
                if (!MyCommonUtil.isEmpty(replyEdit)) {
                    if (isComment) {
                        presenter.commentClick(MyCommonUtil.getTextString(replyEdit), classNewsInfo, parentPosition);
                    } else {
                        presenter.replyClick(MyCommonUtil.getTextString(replyEdit), classNewsInfo, commentInfo, parentPosition, curPosition);
                    }
                }
                // toggleSoftInput flips the keyboard state, so this closes the keyboard forced
                // open in showEdit if it is still showing.
                if (imm.isActive()) {
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
                if (editWindow != null) {
                    editWindow.dismiss();
                }
            }
        });
    }

    @Override
    public void refreshSuccess(List<ClassNewsInfo> classNewsInfoList) {
        try {
            // Ends the refresh state, replaces the whole list with the new data and jumps back to
            // the top.
            fRefreshManager.refreshComplete();
            adapter.setNewData(classNewsInfoList);
            frefreshLayout.getRecyclerview().scrollToPosition(0);
        } catch (Exception e) {
            LogUtil.e("ClassNewsFragment.java", "refreshSuccess(行数：68)-->>[classNewsInfoList]" + e);
        }
    }

    @Override
    public void refreshFaild(String error) {
        try {
            showSnackBar(error);
            // A failed refresh shows a snackbar and the empty view; the adapter's data is not
            // changed here.
            frefreshLayout.showEmptyView();
            frefreshLayout.refreshComplete();
        } catch (Exception e) {
            LogUtil.e("ClassNewsFragment.java", "refreshFaild(行数：99)-->>[error]" + e);
        }
    }

    @Override
    public void loadMoreSuccess(List<ClassNewsInfo> classNewsInfoList) {
        try {
            // An empty page means there is no more data: the footer switches to its end state and
            // nothing is appended.
            if (MyCommonUtil.isEmpty(classNewsInfoList)) {
                adapter.showLoadMoreEnd();
                return;
            }
            adapter.addData(classNewsInfoList);
            adapter.showLoadMoreNone();
        } catch (Exception e) {
            LogUtil.e("ClassNewsFragment.java", "loadMoreSuccess(行数：78)-->>[classNewsInfoList]" + e);
        }
    }

    @Override
    public void loadMoreFaild(String error) {
        try {
            showShortToast(error);
            adapter.showLoadMoreFaild();
        } catch (Exception e) {
            LogUtil.e("ClassNewsFragment.java", "loadMoreFaild(行数：109)-->>[error]" + e);
        }
    }

    @Override
    public void pointSuccess(User user, ClassNewsInfo classNewsInfo, int position) {
        try {
            // The flag is flipped first, and everything below branches on the new value: true adds
            // the given user's point entry, false removes it.
            classNewsInfo.setPoint(!classNewsInfo.isPoint());

            // No holder exists when the row is off screen. Only the model's point list is then
            // updated and the row is rebound from it when shown again.
            ClassNewsAdapter.ClassNewsHolder holder = (ClassNewsAdapter.ClassNewsHolder) frefreshLayout.getRecyclerview().findViewHolderForAdapterPosition(position);
            if (holder == null) {
                List<ClassNewsInfo.PointInfo> points = MyCommonUtil.isEmpty(classNewsInfo.getPoints()) ? new ArrayList<ClassNewsInfo.PointInfo>() : classNewsInfo.getPoints();
                if (!classNewsInfo.isPoint()) {
                    for (int i = 0; i < points.size(); i++) {
                        // Ids are compared as text: the PointInfo id is turned into a string with
                        // "" + so it can match user.getId(). Only the first matching entry is
                        // removed.
                        if (user.getId().equalsIgnoreCase("" + points.get(i).getUserId())) {
                            points.remove(i);
                            break;
                        }
                    }
                } else {
                    // Integer.parseInt needs a numeric user id; a NumberFormatException here is
                    // caught and logged by the outer catch.
                    points.add(new ClassNewsInfo().new PointInfo(Integer.parseInt(user.getId()), user.getTeacherName()));
                }
                classNewsInfo.setPoints(points);
                frefreshLayout.getRecyclerview().getAdapter().notifyItemChanged(position);
                return;
            }

            // The row is on screen, so its views are patched directly from the updated list.
            if (!classNewsInfo.isPoint()) {
                holder.pointBtn.setImageResource(R.mipmap.ic_point_white);
                holder.pointLabel.setImageResource(R.mipmap.ic_point_white);

                List<ClassNewsInfo.PointInfo> pointInfoList = classNewsInfo.getPoints();
                for (int i =0;i < pointInfoList.size();i++){
                    if (user.getId().equalsIgnoreCase(""+pointInfoList.get(i).getUserId())){
                        pointInfoList.remove(i);
                        break;
                    }
                }
                classNewsInfo.setPoints(pointInfoList);
                // When the last entry is removed, the names row is hidden; otherwise it is rebuilt
                // from the remaining entries.
                if (MyCommonUtil.isEmpty(pointInfoList)){
                    holder.pointLabel.setImageResource(R.mipmap.ic_point_white);
                    holder.pointPersonTv.setText("");
                    holder.pointPersonLayout.setVisibility(View.GONE);
                }else {
                    holder.pointPersonLayout.setVisibility(View.VISIBLE);
                    holder.pointLabel.setImageResource(R.mipmap.ic_point_yellow);

                    // Joins the non-empty names with commas and then drops the trailing comma. For
                    // example, names "A", "" and "B" give "A,B"; if every name is empty, the text
                    // falls back to the fixed placeholder.
                    StringBuffer stringBuffer = new StringBuffer();
                    for (ClassNewsInfo.PointInfo info : pointInfoList){
                        if (MyCommonUtil.isEmpty(info.getUserName())){
                            continue;
                        }
                        stringBuffer.append(info.getUserName()+",");
                    }
                    if (stringBuffer.length() > 0){
                        stringBuffer.deleteCharAt(stringBuffer.length()-1);
                    }
                    String pointName = stringBuffer.toString();
                    holder.pointPersonTv.setText(MyCommonUtil.isEmpty(pointName)?"匿名":pointName);
                }
                // The count uses the list size, so entries skipped for an empty name still count;
                // in the example above it shows 3.
                holder.pointNumberTv.setText("点赞数："+pointInfoList.size());
            } else {
                holder.pointBtn.setImageResource(R.mipmap.ic_point_yellow);
                holder.pointLabel.setImageResource(R.mipmap.ic_point_yellow);

                // A null or empty list is replaced by a new one so the add below has a list to go
                // into.
                List<ClassNewsInfo.PointInfo> NewpointInfoList = MyCommonUtil.isEmpty(classNewsInfo.getPoints()) ? new ArrayList<ClassNewsInfo.PointInfo>() : classNewsInfo.getPoints();
                ClassNewsInfo.PointInfo info = new ClassNewsInfo().new PointInfo(Integer.parseInt(user.getId()), user.getTeacherName());
                NewpointInfoList.add(info);
                classNewsInfo.setPoints(NewpointInfoList);

                StringBuffer stringBuffer = new StringBuffer();
                for (ClassNewsInfo.PointInfo newpointInfo:NewpointInfoList){
                    if (MyCommonUtil.isEmpty(newpointInfo.getUserName())){
                        continue;
                    }
                    stringBuffer.append(newpointInfo.getUserName()+",");
                }
                if (stringBuffer.length() > 0){
                    stringBuffer.deleteCharAt(stringBuffer.length()-1);
                }
                String pointstr = stringBuffer.toString();

                holder.pointPersonTv.setText(MyCommonUtil.isEmpty(pointstr)?"匿名":pointstr);
                // After an add, the list holds at least one entry, so the names row is always made
                // visible here.
                holder.pointPersonLayout.setVisibility(View.VISIBLE);
                holder.pointNumberTv.setText("点赞数："+NewpointInfoList.size());
            }
        } catch (Exception e) {
            LogUtil.e("ClassNewsFragment.java", "pointSuccess(行数：178)-->>[user, classNewsInfo, position]" + e);
        }
    }

    @Override
    public void deleteSuccess(User user, ClassNewsInfo classNewsInfo, int position) {
        stopProgress();
        // Removes the row at the position captured when delete was clicked.
        adapter.remove(position);
    }

    @Override
    public void commentSuccess(String userName, String comment, ClassNewsInfo classNewsInfo, int position) {
        try {
            ClassNewsAdapter.ClassNewsHolder holder = (ClassNewsAdapter.ClassNewsHolder) frefreshLayout.getRecyclerview().findViewHolderForAdapterPosition(position);
            holder.commentList.setVisibility(View.VISIBLE);
            // A new comment gets an empty third argument, whereas replySuccess passes the name of
            // the comment being answered. Both append to the end of the row's comment list.
            holder.commentAdapter.addData(new ClassNewsInfo().new CommentInfo(userName, comment, ""));
        } catch (Exception e) {
            LogUtil.e("ClassNewsFragment.java", "commentSuccess(行数：184)-->>[userName, comment, classNewsInfo, position]" + e);
        }
    }

    @Override
    public void replySuccess(String userName, String reply, ClassNewsInfo classNewsInfo, ClassNewsInfo.CommentInfo commentInfo, int parentPosition, int curPosition) {
        try {
            // The holder is found with parentPosition, the news row; curPosition plays no part in
            // where the reply is placed.
            ClassNewsAdapter.ClassNewsHolder holder = (ClassNewsAdapter.ClassNewsHolder) frefreshLayout.getRecyclerview().findViewHolderForAdapterPosition(parentPosition);
            holder.commentList.setVisibility(View.VISIBLE);
            holder.commentAdapter.addData(new ClassNewsInfo().new CommentInfo(userName, reply, commentInfo.getUserName()));
        } catch (Exception e) {
            LogUtil.e("ClassNewsFragment.java", "replySuccess(行数：190)-->>[userName, reply, classNewsInfo, commentInfo, parentPosition, curPosition]" + e);
        }
    }
}
