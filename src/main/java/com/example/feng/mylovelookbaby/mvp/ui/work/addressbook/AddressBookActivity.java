/*
 * Shows an address book of users loaded by the injected presenter, with a search box that filters
 * the users already loaded by name and a confirmation dialog before placing a phone call. The
 * module receives `frefreshLayout` as it stands when `setupInjector` runs. After that, `initData`
 * wires the listeners, shows progress, asks the presenter to load and subscribes to search text
 * changes. The presenter answers through `refreshSuccess` or `refreshFaild`, and each of them ends
 * the refresh before filling the list or showing the error. Taps in both lists pass through the
 * same dialog into `call`, which clears the search and dials only if CALL_PHONE is granted.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.addressbook;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerAddressBookComponent;
import com.example.feng.mylovelookbaby.inject.module.AddressBookModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.addressbook.AddressBookContract;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.adapter.AddressBookAdapter;
import com.example.feng.mylovelookbaby.support.adapter.SearchListAdapter;
import com.example.feng.mylovelookbaby.support.other.MyTextWatcher;
import com.example.feng.mylovelookbaby.support.other.OnDialogSelectListener;
import com.example.feng.mylovelookbaby.support.utils.ShowDialogUtil;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class AddressBookActivity extends BaseActivity implements AddressBookContract.View {

    /**
     * Loads the user list on `initData` and reports back through the View callbacks below.
     */
    @Inject
    AddressBookContract.Presenter presenter;

    /**
     * Told to end its refresh state on both the success path and the failure path.
     */
    @Inject
    FRefreshManager fRefreshManager;
    /**
     * Holds the full user list, which is also the only source the search filter reads from.
     */
    @Inject
    AddressBookAdapter adapter;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.clean_account_btn)
    ImageView cleanAccountBtn;
    @BindView(R.id.frame_layout)
    LinearLayout frameLayout;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.search_rv)
    RecyclerView searchRv;
    /**
     * Created in `initData` rather than injected, and shows the filtered users inside
     * `searchLayout`.
     */
    SearchListAdapter searchAdapter;
    @BindView(R.id.other_view)
    View otherView;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_address_book;
    }

    @Override
    protected void setupInjector() {

        // Passes this activity as the contract View together with the refresh layout, so the
        // injected objects can reach both.
        DaggerAddressBookComponent.builder()
                .addressBookModule(new AddressBookModule(this, frefreshLayout))
                .build()
                .inject(this);

    }

    @Override
    public void initData() {
        try {
            titleTv.setText(R.string.address_book);
            // The progress view stays up until the presenter answers through one of the refresh
            // callbacks.
            frefreshLayout.showProgressView();

            searchEdit.addTextChangedListener(new MyTextWatcher(cleanAccountBtn));

            searchAdapter = new SearchListAdapter(this);
            searchRv.setLayoutManager(new LinearLayoutManager(this));
            searchRv.setAdapter(searchAdapter);

            adapter.setOnItemClickListener(new AddressBookAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(final User user, int item) {
                    // Hides the keyboard first so it does not cover the dialog.
                    hideKeyboard(getRoot());
                    new ShowDialogUtil(AddressBookActivity.this)
                            .showDialog("您要拨打此电话吗？", null, new OnDialogSelectListener.OnSubmitListener() {
                                @Override
                                public void onSubmitListener() {
                                    // Dials only after the user confirms; dismissing the dialog
                                    // does nothing.
                                    call(user);
                                }
                            });

                }

                @Override
                public void onSelectClickListener(User user, int item) {

                }

                @Override
                public void onItemLongClickListener(User user, int item) {

                }
            });


            searchAdapter.setOnItemClickListener(new SearchListAdapter.OnItemClickListener() {
                @Override
                public void onClick(View view, final User user) {
                    hideKeyboard(view);
                    new ShowDialogUtil(AddressBookActivity.this).showDialog("您要拨打此电话吗？", null, new OnDialogSelectListener.OnSubmitListener() {
                        @Override
                        public void onSubmitListener() {
                            call(user);
                        }
                    });
                }
            });


            // Called after both adapters have their listeners, so the first results land in a list
            // that is already configured.
            presenter.initData();

            // A one-second debounce means only a pause in typing runs the filter; typing "Li"
            // quickly and then pausing filters once, for "Li".
            RxTextView.textChanges(searchEdit)
                    .debounce(1, TimeUnit.SECONDS)
                    .map(new Function<CharSequence, List<User>>() {
                        @Override
                        public List<User> apply(@NonNull CharSequence charSequence) throws Exception {
                            List<User> users = new ArrayList<>();
                            // Empty text or an empty loaded list yields an empty result, which
                            // hides the search panel in the subscriber.
                            if (charSequence != null && charSequence.length() != 0 && !MyCommonUtil.isEmpty(adapter.getData())) {
                                for (User user : adapter.getData()) {
                                    // Plain `contains` is a case-sensitive substring match: "an"
                                    // matches "Zhang" but not "ZHANG". Users with empty names are
                                    // skipped.
                                    if (!MyCommonUtil.isEmpty(user.getUserName()) && user.getUserName().contains(charSequence)) {
                                        users.add(user);
                                    }
                                }
                            }
                            return users;
                        }
                    })
                    .compose(RxLifecycle.bind(this).<List<User>>withObservable())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<User>>() {
                        @Override
                        public void accept(@NonNull List<User> users) throws Exception {
                            LogUtil.e("AddressBookActivity.java", "accept(行数：127)-->>[users]  " + users.size());
                            // On an empty result the panel is hidden and `searchAdapter` keeps its
                            // previous rows out of sight.
                            if (MyCommonUtil.isEmpty(users)) {
                                searchLayout.setVisibility(View.GONE);
                            } else {
                                searchLayout.setVisibility(View.VISIBLE);
                                searchAdapter.setNewData(users);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // The error is only logged, and once an error arrives the stream ends,
                            // so later typing no longer filters.
                            LogUtil.e("AddressBookActivity.java", "accept(行数：123)-->>[throwable]" + throwable);
                        }
                    });

        } catch (Exception e) {
            LogUtil.e("AddressBookActivity.java", "initData(行数：61)-->>[]" + e);
        }
    }

    @OnClick({R.id.back_btn, R.id.clean_account_btn, R.id.frame_layout, R.id.frefresh_layout, R.id.other_view})
    public void onViewClicked(View view) {
        // Every bound click hides the keyboard, whichever view was tapped.
        hideKeyboard(view);
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.clean_account_btn:
                // Clearing the text also feeds the search stream, which after the debounce emits
                // an empty list and hides the search panel.
                searchEdit.setText("");
                frameLayout.setVisibility(View.VISIBLE);
                break;
            // Tapping outside the results restores the list header and closes the search at once,
            // without waiting for the debounce.
            case R.id.other_view:
                frameLayout.setVisibility(View.VISIBLE);
                searchLayout.setVisibility(View.GONE);
                searchEdit.setText("");
                break;
            case R.id.frefresh_layout:
                searchLayout.setVisibility(View.GONE);
                searchEdit.setText("");
                break;
            // Hides the tappable header and moves focus into the search box.
            case R.id.frame_layout:
                frameLayout.setVisibility(View.GONE);
                searchEdit.requestFocus();
                break;
        }
    }


    @Override
    public void refreshSuccess(List<User> userList) {
        try {
            // Ends the refresh before replacing the data, so the pull-to-refresh state clears even
            // if the list is empty.
            fRefreshManager.refreshComplete();
            adapter.setNewData(userList);
        } catch (Exception e) {
            LogUtil.e("AddressBookActivity.java", "refreshSuccess(行数：128)-->>[userList]" + e);
        }
    }

    @Override
    public void refreshFaild(String error) {
        try {
            // Ends the refresh here as well, so a failed load does not leave the progress running.
            fRefreshManager.refreshComplete();
            showSnackBar(error);
        } catch (Exception e) {
            LogUtil.e("AddressBookActivity.java", "refreshFaild(行数：138)-->>[error]" + e);
        }
    }

    /**
     * No-op: this screen does not add users.
     */
    @Override
    public void addSuccess(User user) {

    }

    /**
     * No-op: this screen does not delete users.
     */
    @Override
    public void deleteSuccess(User user, int item) {

    }


    /**
     * Closes the search panel and starts a direct call to the user's phone.
     */
    private void call(User user) {
        try {
            searchLayout.setVisibility(View.GONE);
            searchEdit.setText("");
            // ACTION_CALL with a "tel:" URI dials directly, without stopping at the dialer screen.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + user.getPhone()));
            // Without CALL_PHONE granted it shows a toast and returns; no permission request is
            // made here.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                showShortToast("您没有授予本软件打电话的权限");
                return;
            }
            startActivity(intent);
        } catch (Exception e) {
            LogUtil.e("AddressBookActivity.java", "call(行数：248)-->>[user]" + e);
        }
    }


}
