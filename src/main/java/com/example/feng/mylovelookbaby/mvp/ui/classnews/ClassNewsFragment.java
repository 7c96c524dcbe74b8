/*
 * Shows one class's news feed in a refreshable list and passes likes, comments and replies between
 * the list rows and the injected presenter. newInstance stores the class id in the arguments,
 * onCreate reads it back, and setupInjector hands it to the module together with this view and the
 * bound refresh layout. initData loads the local user, wires the adapter's click callbacks and
 * asks the presenter for the first page. The presenter answers through the refresh, load-more,
 * like, comment and reply callbacks, which update the model and, when the row is on screen, its
 * view holder directly. A bottom popup editor, held in editWindow, collects the comment and reply
 * text.
 */
package com.example.feng.mylovelookbaby.mvp.ui.classnews;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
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
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseFragment;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerClassNewsComponent;
import com.example.feng.mylovelookbaby.inject.module.ClassNewsModule;
import com.example.feng.mylovelookbaby.mvp.domain.classnews.ClassNewsContract;
import com.example.feng.mylovelookbaby.mvp.model.ClassNewsInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.ClassNewsAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.MyCommonUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ClassNewsFragment extends BaseFragment implements ClassNewsContract.View {

    /**
     * Class id read from the arguments in onCreate and passed into ClassNewsModule; it stays 0
     * when the fragment has no arguments.
     */
    public int typeId;

    /**
     * Puts the id in the arguments bundle rather than a field, so the system can restore it when
     * it recreates the fragment; the int is boxed to an Integer to be stored as a Serializable.
     */
    public static ClassNewsFragment newInstance(int typeId) {
        ClassNewsFragment classNewsFragment = new ClassNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("typeId", typeId);
        classNewsFragment.setArguments(bundle);
        return classNewsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() !=null){
            // Unboxes the stored Integer; only arguments written by newInstance are certain to
            // carry the "typeId" key.
            typeId = (int) getArguments().getSerializable("typeId");
            Log.e("1111", "onCreate: 班级id是："+typeId );
        }
    }

    /**
     * Logged-in user, loaded in initData; its id is compared with comment authors and with the
     * like list.
     */
    private User user;
    Unbinder unbinder;
    /**
     * Popup shown by the latest showEdit call; each call replaces it, and the send button
     * dismisses whichever popup this field holds when it is clicked.
     */
    private PopupWindow editWindow;


    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;


    @Inject
    FRefreshManager fRefreshManager;

    @Inject
    ClassNewsAdapter adapter;

    @Inject
    ClassNewsContract.Presenter presenter;

    @Inject
    LocalRepository localRepository;

    @Inject
    RemoteRepository remoteRepository;

    @Override
    protected void setupInjector() {
        DaggerClassNewsComponent.builder()
                .classNewsModule(new ClassNewsModule(this, frefreshLayout, typeId))
                .build()
                .inject(this);
    }

    @Override
    protected int initView() {
        return R.layout.fragment_class_news;
    }

    /**
     * The click listener is set before the presenter loads anything, so rows bound from the first
     * page already have callbacks; any exception is only logged.
     */
    @Override
    protected void initData() {
        try {
            user = localRepository.getUser();

            frefreshLayout.showProgressView();

            adapter.setOnItemClick(new ClassNewsAdapter.OnItemClick() {
                @Override
                public void onItemClick(ClassNewsInfo classNewsInfo, int position) {
                }

                @Override
                public void onPointClick(ClassNewsInfo classNewsInfo, int position) {
                    presenter.pointClick(classNewsInfo, position);
                }

                @Override
                public void onCommentClick(ClassNewsInfo classNewsInfo, int position) {
                    // Comment path: isComment is true, there is no target comment, and -1 marks
                    // the missing comment position.
                    showEdit(true, classNewsInfo, position, null, -1);
                }

                @Override
                public void onReplyClick(ClassNewsInfo classNewsInfo, ClassNewsInfo.CommentInfo commentInfo, int parentPosition, int curPosition) {
                    // Also refuses comments with a negative id. The author check compares the
                    // user's string id with the comment's user id turned into a string, ignoring
                    // case.
                    if (commentInfo.getId() < 0 || user.getId().equalsIgnoreCase("" + commentInfo.getUserId())) {//本人发布的评论，不允许回复
                        return;
                    }
                    showEdit(false, classNewsInfo, parentPosition, commentInfo, curPosition);
                }
            });

            presenter.initData();
            // Requests the first page; the result comes back through refreshSuccess or
            // refreshFaild.
            presenter.getData(true);
        } catch (Exception e) {
            Log.e("111", "ClassNewsFragment-initData异常-->>[error]" + e);
        }
    }

    /**
     * Builds a new input popup on each call; isComment chooses presenter.commentClick or
     * presenter.replyClick, and the row and comment positions pass through unchanged so the
     * success callbacks can find the row again.
     */
    private void showEdit(boolean isComment, ClassNewsInfo classNewsInfo, int parentPosition, ClassNewsInfo.CommentInfo commentInfo, int curPosition) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_replay_input, null);
        EditText replyEdit = (EditText) contentView.findViewById(R.id.reply_edit);
        TextView sendBtn = (TextView) contentView.findViewById(R.id.send_btn);

        editWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        editWindow.setOutsideTouchable(true);
        // Focusable with INPUT_METHOD_NEEDED and ADJUST_RESIZE lets the EditText take keyboard
        // input and keeps the popup above the soft keyboard.
        editWindow.setFocusable(true);
        editWindow.setBackgroundDrawable(new ColorDrawable(0xffCCCCCC));
        editWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        editWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Anchored at the bottom of root, full width and only as tall as its content.
        editWindow.showAtLocation(root, Gravity.BOTTOM, 0, 0);
        replyEdit.setFocusable(true);
        replyEdit.requestFocus();

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state, so this opens it because it is
        // hidden when the popup appears.
        imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
        editWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // A dismiss caused by an outside touch also closes the keyboard.
                hideKeyboard(root);
            }
        });

        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank text sends nothing, but the keyboard is still toggled and the popup still
                // closed.
                if (!MyCommonUtil.isEmpty(replyEdit)) {
                    if (isComment) {
                        presenter.commentClick(MyCommonUtil.getTextString(replyEdit), classNewsInfo, parentPosition);
                    } else {
                        presenter.replyClick(MyCommonUtil.getTextString(replyEdit), classNewsInfo, commentInfo, parentPosition, curPosition);
                    }
                }
                // Toggles the keyboard again only while the input method is active, which normally
                // closes it.
                if (imm.isActive()) {
                    imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
                }
                if (editWindow != null) {
                    editWindow.dismiss();
                }

            }
        });
    }

    /**
     * Stops the refresh indicator first, so even a null result ends it. Null shows a toast and
     * keeps the old rows, while an empty non-null list replaces them; the list then scrolls back
     * to the top.
     */
    @Override
    public void refreshSuccess(List<ClassNewsInfo> beans) {
        try {
            fRefreshManager.refreshComplete();
            if (beans == null) {
                showShortToast("没有数据");
                return;
            }

            adapter.setNewData(beans);
            Log.e("111", "ClassNewsFragment-refreshSuccess刷新成功放入adapter数据-->>" + beans);
            frefreshLayout.getRecyclerview().scrollToPosition(0);
        } catch (Exception e) {
            Log.e("111", "ClassNewsFragment-refreshSuccess刷新成功异常-->>[error]" + e);
        }
    }

    /**
     * A null or empty page marks the end of paging; otherwise the rows are appended and the footer
     * is reset.
     */
    @Override
    public void loadMoreSuccess(List<ClassNewsInfo> beans) {
        try {
            if (MyCommonUtil.isEmpty(beans)) {
                adapter.showLoadMoreEnd();
                return;
            }
            adapter.addData(beans);
            adapter.showLoadMoreNone();
        } catch (Exception e) {
            Log.e("111", "ClassNewsFragment-loadMoreSuccess加载更多成功异常-->>[error]" + e);
        }
    }

    @Override
    public void pointSuccess(User user, ClassNewsInfo classNewsInfo, int parentPosition) {

        try {
            classNewsInfo.setPoint(!classNewsInfo.isPoint());
            // This is null for a row that is not on screen; then only the model is updated and
            // the row is rebound from it.
            ClassNewsAdapter.ClassNewsHolder holder = (ClassNewsAdapter.ClassNewsHolder) frefreshLayout.getRecyclerview().findViewHolderForAdapterPosition(parentPosition);
            if (!classNewsInfo.isPoint()) {//点赞逻辑 假的 刷新数据
                if (holder != null) {
                    holder.pointBtn.setImageResource(R.mipmap.ic_point_white);
                    holder.pointLabel.setImageResource(R.mipmap.ic_point_white);
                }
                int pointPosition;
                List<ClassNewsInfo.PointInfo> list = classNewsInfo.getPoints();
                // Removes only the first entry whose user id matches the user's id ignoring case,
                // then stops, so the loop never continues over a list that has just shrunk.
                for (int i = 0; i < list.size(); i++) {
                    if (user.getId().equalsIgnoreCase(list.get(i).getUserId() + "")) {
                        pointPosition = i;
                        list.remove(pointPosition);
                        break;
                    }
                }
                classNewsInfo.setPoints(list);
                if (holder == null) {
                    adapter.notifyItemChanged(parentPosition);
                    return;
                }
                if (MyCommonUtil.isEmpty(list)) {
                    holder.pointLabel.setImageResource(R.mipmap.ic_point_white);
                    holder.pointPersonTv.setText("");
                    holder.pointPersonLayout.setVisibility(View.GONE);
                } else {
                    holder.pointPersonLayout.setVisibility(View.VISIBLE);
                    holder.pointLabel.setImageResource(R.mipmap.ic_point_yellow);
                    StringBuffer sb = new StringBuffer();
                    for (ClassNewsInfo.PointInfo pointInfo : list) {
                        // Entries without a name are skipped, and if none has a name the anonymous
                        // label is shown instead.
                        if (MyCommonUtil.isEmpty(pointInfo.getUserName())) continue;
                        sb.append(pointInfo.getUserName() + ",");
                    }
                    // Removes the trailing separator, for example "Ann,Bob," becomes "Ann,Bob".
                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    String content = sb.toString();
                    holder.pointPersonTv.setText(MyCommonUtil.isEmpty(content) ? "匿名" : content);
                }
                holder.pointNumberTv.setText("点赞数：" + list.size());
            } else {
                if (holder != null) {
                    holder.pointBtn.setImageResource(R.mipmap.ic_point_yellow);
                    holder.pointLabel.setImageResource(R.mipmap.ic_point_yellow);
                }
                List<ClassNewsInfo.PointInfo> pointInfoList;
                // A null or empty like list is replaced with a new ArrayList so the append below
                // works.
                if (MyCommonUtil.isEmpty(classNewsInfo.getPoints())) {
                    pointInfoList = new ArrayList<>();
                } else {
                    pointInfoList = classNewsInfo.getPoints();
                }
                // The user's string id is parsed to int; a non-numeric id throws here and the
                // catch logs it, with isPoint already flipped.
                ClassNewsInfo.PointInfo pointInfo = new ClassNewsInfo().new PointInfo(Integer.parseInt(user.getId()), user.getTeacherName());
                pointInfoList.add(pointInfo);
                classNewsInfo.setPoints(pointInfoList);
                if (holder == null) {
                    adapter.notifyItemChanged(parentPosition);
                    return;
                }
                StringBuffer sb = new StringBuffer();
                for (ClassNewsInfo.PointInfo point : pointInfoList) {
                    if (MyCommonUtil.isEmpty(point.getUserName())) continue;
                    sb.append(point.getUserName() + ",");
                }
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                String content = sb.toString();
                holder.pointPersonTv.setText(MyCommonUtil.isEmpty(content) ? "匿名" : content);
                holder.pointPersonLayout.setVisibility(View.VISIBLE);
                holder.pointNumberTv.setText("点赞数：" + pointInfoList.size());
            }
        } catch (Exception e) {
            Log.e("111", "ClassNewsFragment-pointSuccess点赞成功异常-->>[error]" + e);
        }
    }

    @Override
    public void deleteSuccess(User user, ClassNewsInfo classNewsInfo, int position) {
    }

    /**
     * Appends the new comment, with an empty reply-to name, to the row's inner comment list and
     * shows that list. The row must be on screen: otherwise holder is null, the exception is
     * logged and nothing is added.
     */
    @Override
    public void commentSuccess(String userName, String commentContent, ClassNewsInfo classNewsInfo, int position) {
        try {
            ClassNewsAdapter.ClassNewsHolder holder = (ClassNewsAdapter.ClassNewsHolder) frefreshLayout.getRecyclerview().findViewHolderForAdapterPosition(position);
            holder.commentList.setVisibility(View.VISIBLE);
            holder.commentAdapter.addData(new ClassNewsInfo().new CommentInfo(userName, commentContent, ""));
        } catch (Exception e) {
            Log.e("111", "ClassNewsFragment-commentSuccess评论成功异常-->>[error]" + e);
        }
    }

    /**
     * Same as commentSuccess, except the third CommentInfo argument is the name of the author
     * being replied to.
     */
    @Override
    public void replySuccess(String userName, String replyContent, ClassNewsInfo classNewsInfo, ClassNewsInfo.CommentInfo commentInfo, int parentPosition, int curPosition) {
        try {
            ClassNewsAdapter.ClassNewsHolder holder = (ClassNewsAdapter.ClassNewsHolder) frefreshLayout.getRecyclerview().findViewHolderForAdapterPosition(parentPosition);
            holder.commentList.setVisibility(View.VISIBLE);
            holder.commentAdapter.addData(new ClassNewsInfo().new CommentInfo(userName, replyContent, commentInfo.getUserName()));
        } catch (Exception e) {
            Log.e("111", "ClassNewsFragment-replySuccess异常-->>[error]" + e);
        }
    }


    /**
     * Shows the message, switches to the empty view and stops the refresh on the layout itself.
     */
    @Override
    public void refreshFaild(String msg) {
        try {
            showSnackBar(msg);
            frefreshLayout.showEmptyView();
            frefreshLayout.refreshComplete();
        } catch (Exception e) {
            Log.e("111", "ClassNewsFragment-refreshFaild刷新失败异常(行数：109)-->>[error]" + e);
        }
    }

    /**
     * Puts the load-more footer into its failed state after showing the message.
     */
    @Override
    public void loadMoreFaild(String msg) {
        try {
            showShortToast(msg);
            adapter.showLoadMoreFaild();
        } catch (Exception e) {
            Log.e("111", "ClassNewsFragment-loadMoreFaild加载更多异常(行数：109)-->>[error]" + e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears frefreshLayout, so the view callbacks above must not run after this point.
        unbinder.unbind();
    }


    @Override
    protected boolean initIsWithViewPager() {
        return false;
    }

    @Override
    public void showImage(String imageUrl) {

    }
}
