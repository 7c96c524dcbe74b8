/*
 * Shows the address-book user list and, when launched with the isSelect extra set to true, lets
 * the user pick message recipients. The injected presenter loads users and reports back through
 * refreshSuccess or refreshFaild, which end the refresh state and then either fill the adapter or
 * show the error. In pick mode a plain tap returns one user at once. A long press or the select
 * button enters multi-select, where taps toggle each user's isSelected flag and submit collects
 * the flagged users. Either way the chosen users are posted on RxBus under code 205 as a
 * SelectUser, and the screen closes.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerMessagePersonListComponent;
import com.example.feng.mylovelookbaby.inject.module.MessagePersonListModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.addressbook.AddressBookContract;
import com.example.feng.mylovelookbaby.mvp.model.SelectUser;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.adapter.MessagePersonListAdapter;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MessagePersonListActivity extends BaseActivity implements AddressBookContract.View {

    @Inject
    AddressBookContract.Presenter presenter;
    @Inject
    MessagePersonListAdapter adapter;
    @Inject
    FRefreshManager fRefreshManager;

    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.select_btn)
    TextView selectBtn;
    @BindView(R.id.select_bar)
    RelativeLayout selectBar;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.cancel_btn)
    TextView cancelBtn;
    @BindView(R.id.select_all_btn)
    TextView selectAllBtn;
    @BindView(R.id.submit_btn)
    TextView submitBtn;

    /**
     * Copied from the launching intent. When false, every tap and long press is a no-op and the
     * select button is hidden, leaving a read-only list.
     */
    boolean isSelect = false;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_message_person_list;
    }

    @Override
    protected void setupInjector() {
        // Builds the component with this view and the refresh layout, then fills the presenter,
        // adapter and refresh-manager fields that initData depends on.
        DaggerMessagePersonListComponent
                .builder()
                .messagePersonListModule(new MessagePersonListModule(this, frefreshLayout))
                .build()
                .inject(this);
    }

    @Override
    public void initData() {
        try {
            titleTv.setText(R.string.address_book);
            // The progress view stays up until one of the presenter callbacks calls
            // refreshComplete.
            frefreshLayout.showProgressView();
            isSelect = getIntent().getBooleanExtra("isSelect", false);
            selectBtn.setVisibility(isSelect ? View.VISIBLE : View.GONE);
            adapter.setOnItemClickListener(new MessagePersonListAdapter.OnItemClickListener() {

                @Override
                public void onItemClickListener(User user, int position) {
                    if (!isSelect) {
                        return;
                    }
                    // In multi-select mode the tap only toggles the flag and redraws the row at
                    // position. For example, an unflagged user becomes flagged and stays on screen
                    // for further picks.
                    if(adapter.isSelectEnble) {
                        user.isSelected = !user.isSelected;
                        adapter.notifyItemChanged(position);
                    } else {
                        // Outside multi-select a tap is a direct pick: a one-element list is
                        // posted under the same code 205 that submit uses, so listeners receive a
                        // SelectUser in both cases.
                        List<User> selectUserList = new ArrayList<>();
                        selectUserList.add(user);
                        RxBus.getDefault().postWithCode(205, new SelectUser(selectUserList));
                        finishActivity();
                    }
                }

                @Override
                public void onItemLongClickListener(User user, int position) {
                    if (!isSelect) {
                        return;
                    }
                    // Long press toggles multi-select. The first long press enters it, and the
                    // next one leaves it and clears all flags through quitSelect.
                    adapter.isSelectEnble = !adapter.isSelectEnble;
                    if (adapter.isSelectEnble) {
                        enterSelect();
                    } else {
                        quitSelect();
                    }
                }

                @Override
                public void onSelectClickListener(User user, int position) {

                }
            });
            presenter.initData();
        } catch (Exception e) {
            LogUtil.e("AddressBookActivity.java", "initData(行数：61)-->>" + "[]" + e);
        }
    }

    @OnClick({R.id.back_btn, R.id.select_btn, R.id.cancel_btn, R.id.select_all_btn, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.select_btn:
                enterSelect();
                break;
            case R.id.cancel_btn:
                quitSelect();
                break;
            case R.id.select_all_btn:
                selectAll();
                break;
            case R.id.submit_btn:
                getSelected();
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshSuccess(List<User> userList) {
        try {
            // The refresh state is ended before the data swap, so the indicator stops even if
            // setNewData throws; that exception is then only logged.
            fRefreshManager.refreshComplete();
            adapter.setNewData(userList);
        } catch (Exception e) {
            LogUtil.e("AddressBookActivity.java", "refreshSuccess(行数：128)-->>" + "[userList]" + e);
        }
    }

    @Override
    public void refreshFaild(String error) {
        try {
            fRefreshManager.refreshComplete();
            showSnackBar(error);
        } catch (Exception e) {
            LogUtil.e("AddressBookActivity.java", "refreshFaild(行数：138)-->>" + "[error]" + e);
        }
    }

    @Override
    public void addSuccess(User user) {
        
    }

    @Override
    public void deleteSuccess(User user, int position) {
       
    }

    /**
     * Swaps the toolbar for the selection bar and redraws every row so the adapter can reflect the
     * mode. Existing isSelected flags are left as they are.
     */
    private void enterSelect() {
        toolBar.setVisibility(View.GONE);
        selectBar.setVisibility(View.VISIBLE);
        adapter.isSelectEnble = true;
        adapter.notifyDataSetChanged();
    }

    private void quitSelect() {
        toolBar.setVisibility(View.VISIBLE);
        selectBar.setVisibility(View.GONE);
        adapter.isSelectEnble = false;
        // Clears every user's isSelected in place so picks do not carry over into the next
        // selection. The list emitted by toList is not used; it only signals that the rows can be
        // redrawn.
        Observable.fromIterable(adapter.getData())
                .map(new Function<User, User>() {
                    @Override
                    public User apply(@NonNull User user) throws Exception {
                        user.isSelected = false;
                        return user;
                    }
                })
                .toList()
                .compose(RxLifecycle.bind(MessagePersonListActivity.this).<List<User>>withSingle())
                .subscribe(new SingleObserver<List<User>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        
                    }

                    @Override
                    public void onSuccess(@NonNull List<User> users) {
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The toast reads as an unknown error, and no other recovery is tried.
                        showShortToast("未知异常");
                    }
                });
    }

    /**
     * Flags every loaded user and turns on multi-select in the adapter, but leaves the toolbar and
     * selection bar as they are. For example, with three users loaded, all three become flagged
     * and a following submit returns all three.
     */
    private void selectAll() {
        adapter.isSelectEnble = true;
        Observable.fromIterable(adapter.getData())
                .map(new Function<User, User>() {
                    @Override
                    public User apply(@NonNull User user) throws Exception {
                        user.isSelected = true;
                        return user;
                    }
                })
                .toList()
                .compose(RxLifecycle.bind(MessagePersonListActivity.this).<List<User>>withSingle())
                .subscribe(new SingleObserver<List<User>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull List<User> users) {
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        showShortToast("未知异常");
                    }
                });
    }

    private void getSelected() {
        // Collects the flagged users in adapter order. With users A, B and C where only A and C
        // are flagged, the posted list is A then C.
        Observable.fromIterable(adapter.getData())
                .filter(new Predicate<User>() {
                    @Override
                    public boolean test(@NonNull User user) throws Exception {
                        return user.isSelected;
                    }
                })
                .toList()
                .compose(RxLifecycle.bind(MessagePersonListActivity.this).<List<User>>withSingle())
                .subscribe(new SingleObserver<List<User>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull List<User> userList) {
                        // When nothing is flagged, including when no users are loaded, a snack bar
                        // asks for a recipient and the screen stays open.
                        if (MyCommonUtil.isEmpty(userList)) {
                            showSnackBar("您没有选择收件人");
                            return;
                        }
                        // Posts the picked users under code 205, the same code as the single-tap
                        // path, and only then closes the screen.
                        RxBus.getDefault().postWithCode(205, new SelectUser(userList));
                        finishActivity();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        showShortToast("未知异常");
                    }
                });
    }
}
