/*
 * Shows the user's albums in a refreshable list and hands taps to an injected presenter, which
 * answers through the AlbumContract.View methods below to fill, extend or trim the adapter. The
 * injected fields must be set before initData runs. initData wires the adapter's tap, delete and
 * long-press callbacks, adds a card that starts a new album, asks the presenter for the first load
 * and subscribes to three bus streams. A long press stores the row index in preLongClickPosition.
 * The rename result in onActivityResult and the code-180 bus event both read that index back to
 * find the entry to change.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.album;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerAlbumComponent;
import com.example.feng.mylovelookbaby.inject.module.AlbumModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.album.AlbumContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.album.AlbumPresenter;
import com.example.feng.mylovelookbaby.mvp.model.AlbumInfo;
import com.example.feng.mylovelookbaby.mvp.ui.init.InputActivity;
import com.example.feng.mylovelookbaby.support.adapter.AlbumAdapter;
import com.example.feng.mylovelookbaby.support.other.OnDialogSelectListener;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.ShowDialogUtil;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.dialog.PromptButton;
import com.example.uilibrary.dialog.PromptButtonListener;
import com.example.uilibrary.dialog.PromptDialog;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class AlbumActivity extends BaseActivity implements AlbumContract.View {
    /**
     * Request code for the cover picker; onActivityResult matches it to reload the whole list.
     */
    private static final int REQUEST_FOR_CHANGE_COVER = 200;//修改封面；
    public final static int NEW_ALBUM = 200;//新建相册;

    @Inject
    AlbumPresenter presenter;
    @Inject
    AlbumAdapter adapter;
    @Inject
    FRefreshManager fRefreshManager;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.add_btn)
    ImageView addBtn;
    @BindView(R.id.top_bar)
    RelativeLayout topBar;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;

    /**
     * Card that lives inside the inflated head view, so initData looks it up by id instead of
     * binding it by annotation with the activity layout.
     */
    CardView newAlbumBtn;

    /**
     * Read later by onActivityResult and by the code-180 subscription to find the entry to update.
     * It is never reset after use, so it keeps pointing at the last long-pressed row, and it holds
     * the int default 0 before any long press.
     */
    private int preLongClickPosition;//上次点击了长按item的位置；

    @Override
    protected void initData() {
        // Inflated without a parent view; it is attached to the adapter further down in this
        // method.
        View headView = LayoutInflater.from(this)
                .inflate(R.layout.item_album_head,null,false);
        newAlbumBtn = headView.findViewById(R.id.card_view);
        // Sends a null album with position -1, the same call a row tap makes with a real album and
        // its index, so the presenter can tell the two cases apart.
        newAlbumBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //新建相册；
                presenter.loadItemAlbum(null,-1);
            }
        });
        adapter.setOnItemClick(new AlbumAdapter.OnItemClick() {
            @Override
            public void onItemClick(final AlbumInfo info, int position) {
                //跳转到详情；
                presenter.loadItemAlbum(info,position);
            }

            // Nothing is deleted until the confirm button is pressed. The dismiss callback is
            // empty, so cancelling leaves the list as it is. The position captured here is passed
            // on and comes back to deleteSuccess.
            @Override
            public void onDeleteClick(final AlbumInfo data, final int position) {
                //弹出dialog询问是否删除；
                new ShowDialogUtil(AlbumActivity.this).showDialog("您确定要删除？", new OnDialogSelectListener.OnDissmissListener() {
                    @Override
                    public void onDissmissListener() {

                    }
                }, new OnDialogSelectListener.OnSubmitListener() {
                    @Override
                    public void onSubmitListener() {
                        //确定要删除；
                        presenter.deleteAlbum(data,position);


                    }
                });
            }

            @Override
            public void onItemLongClick(final AlbumInfo data, int position) {
                // Saved before the sheet opens, because the rename and cover results arrive later
                // in other callbacks and need this row.
                preLongClickPosition = position;
                //长按出现；取消、修改名称、修改封面；
                final PromptDialog promptDialog = new PromptDialog(AlbumActivity.this);
                // Action sheet with three buttons. Only cancel acts right away; rename and cover
                // start other screens for a result and change no data here.
                promptDialog.showAlertSheet("", true //是否可取消
                        , new PromptButton("取消", new PromptButtonListener() {
                            @Override
                            public void onClick(PromptButton button) {
                                promptDialog.dismiss();
                            }
                        })
                        ,new PromptButton("修改名称", new PromptButtonListener() {
                            @Override
                            public void onClick(PromptButton button) {
                                //跳转到修改名称页面；
                                Intent intent=new Intent(AlbumActivity.this, InputActivity.class);
                                // Opens the rename screen with a title and a maxNumber of 15;
                                // onActivityResult matches request code 123 to handle its answer.
                                intent.putExtra("titile","修改相册名称");
                                intent.putExtra("maxNumber",15);
                                startActivityForResult(intent, 123);
                            }
                        })
                        ,new PromptButton("修改封面", new PromptButtonListener() {
                            @Override
                            public void onClick(PromptButton button) {
                                //跳转到封面选择页面；
                                Intent intent=new Intent(AlbumActivity.this, ShowAlbumActivity.class);
                                Bundle bundle=new Bundle();
                                // The long-pressed album is passed as a Serializable together with
                                // isChangeCover set to true, under the cover request code.
                                bundle.putSerializable("albumInfo",data);
                                bundle.putBoolean("isChangeCover",true);
                                intent.putExtras(bundle);
                                startActivityForResult(intent, REQUEST_FOR_CHANGE_COVER);
                            }
                        }));

            }
        });
        adapter.addFooterView(headView);
        // Runs after the callbacks and the card are attached to the adapter, so any data that
        // comes back has a list with working handlers.
        presenter.initData();//初始化，获取数据；

        // Bus streams 15 and 17 both reload from scratch through getData(true). Each subscription
        // is bound to this activity's lifecycle so it ends along with the activity.
        RxBus.getDefault().toObservableWithCode(15
                ,String.class)
                .compose(RxLifecycleCompact.bind(this).withObservable())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) throws Exception {
                        //刷新相册；
                        presenter.getData(true);
                    }
                });

        RxBus.getDefault().toObservableWithCode(17
                ,String.class)
                .compose(RxLifecycleCompact.bind(this).withObservable())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) throws Exception {
                        //刷新相册；
                        presenter.getData(true);
                    }
                });

        // A code-180 event carries new text for the last long-pressed album. The text is written
        // into that adapter entry with setInfo and the whole list is redrawn, with no call to the
        // presenter.
        RxBus.getDefault().toObservableWithCode(180
                ,String.class)
                .compose(RxLifecycleCompact.bind(this).withObservable())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String newInfo) throws Exception {
                        //修改描述信息成功；
                        AlbumInfo info=adapter.getData().get(preLongClickPosition);
                        info.setInfo(newInfo);
                        adapter.notifyDataSetChanged();
                    }
                });

    }

    @Override
    protected void setupInjector() {
        // Needs frefreshLayout to be bound already, because it is handed to AlbumModule. The built
        // component then fills the presenter, adapter and refresh manager.
        DaggerAlbumComponent.builder()
                .albumModule(new AlbumModule(this, frefreshLayout))
                .build().inject(this);
    }

    @OnClick({R.id.back_btn, R.id.add_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn://返回；
                finishActivity();
                break;
            case R.id.add_btn://添加照片到相册；
                // With no albums the photo screen opens without a target. Otherwise the first
                // album in the adapter is passed as albumInfo.
                if (MyCommonUtil.isEmpty(adapter.getData())) {
                    //到照片选择界面；
                    openActivity(AddAlbumPhotoActivity.class);
                } else {
                    //添加照片到第一个相册；
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("albumInfo", adapter.getData().get(0));
                    openActivity(AddAlbumPhotoActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * Ends the pull-to-refresh indicator, then replaces every row with the new list; any exception
     * is only logged.
     */
    @Override
    public void refreshSuccess(List<AlbumInfo> albumList) {
        try {
            fRefreshManager.refreshComplete();
            adapter.setNewData(albumList);
        } catch (Exception e) {
            LogUtil.e("AlbumFragment.java", "refreshSuccess(行数：72)-->>[albumList]" + e);
        }
    }

    @Override
    public void loadMoreSuccess(List<AlbumInfo> albumList) {
        try {
            // A null or empty page adds nothing. showLoadMoreNone still runs after every page, so
            // the footer reports that there is no more data once a page arrives.
            if (null != albumList && albumList.size() > 0) {
                adapter.addData(albumList);
            }
            adapter.showLoadMoreNone();
        } catch (Exception e) {
            LogUtil.e("AlbumFragment.java", "loadMoreSuccess(行数：81)-->>[albumList]" + e);
        }
    }

    /**
     * Hides the progress indicator, then removes the row at the position that onDeleteClick passed
     * to the presenter.
     */
    @Override
    public void deleteSuccess(AlbumInfo albumInfo, int position) {
        try {
            stopProgress();
            adapter.remove(position);

        } catch (Exception e) {
            LogUtil.e("AlbumFragment.java", "deleteSuccess(行数：172)-->>[albumInfo, position]" + e);
        }
    }

    /**
     * Shows the error as a toast, where AlbumListActivity uses a snack bar, and stops the refresh
     * indicator.
     */
    @Override
    public void refreshFaild(String error) {
        try {
            showShortToast(error);
            fRefreshManager.refreshComplete();
        } catch (Exception e) {
            LogUtil.e("AlbumFragment.java", "refreshFaild(行数：91)-->>[error]" + e);
        }
    }

    /**
     * Shows the message in a snack bar and switches the load-more footer to its failed state.
     */
    @Override
    public void loadMoreFaild(String error) {
        try {
            showSnackBar(error);
            adapter.showLoadMoreFaild();
        } catch (Exception e) {
            LogUtil.e("AlbumFragment.java", "loadMoreFaild(行数：101)-->>[error]" + e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful cover change reloads the whole list through initData instead of patching
        // one row.
        if (REQUEST_FOR_CHANGE_COVER==requestCode&&RESULT_OK==resultCode){
            //修改封面成功；
            presenter.initData();

        }else if (requestCode == 123 && resultCode == RESULT_OK) {  //修改相册名称；
            // The rename screen returns its text under the key "data". The entry at
            // preLongClickPosition receives it through setInfo and is then passed, with that same
            // index, to presenter.editAlbumName.
            String name = data.getStringExtra("data");

            AlbumInfo info=adapter.getData().get(preLongClickPosition);
            info.setInfo(name);

            presenter.editAlbumName(info,preLongClickPosition);
        }
    }

    @Override
    protected int setRootViewId() {
        return R.layout.activity_album;
    }
}
