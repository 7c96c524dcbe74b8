/*
 * Builds the home screen, a two-column grid of feature tiles topped by a header with the user's
 * avatar and name. The tile set and the click routing both depend on the stored user's school
 * type. initData wires everything and is run again from onNewIntent, so it rebuilds the adapter
 * and replaces the single user-update subscription, which is also disposed in onDestroy. Bottom
 * tabs call showTab to switch between the grid and two fragments. The back key finishes the
 * activity only when pressed twice within two seconds.
 */
package com.example.feng.mylovelookbaby.mvp.ui.init;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.example.feng.mylovelookbaby.Constants;
import com.example.feng.mylovelookbaby.DemoIntentService;
import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.TempPersonal;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.ui.classnews.NewsActivity;
import com.example.feng.mylovelookbaby.mvp.ui.user.UserFragment;
import com.example.feng.mylovelookbaby.mvp.ui.videoground.VideoGroundActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AlbumActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.classcontrol.ClassControlListActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.course.CourseTableActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessageControlActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.VideoContorlActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.recipes.RecipesActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.statistics.StatisticsActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.teacher.TeacherListActivity;
import com.example.feng.mylovelookbaby.support.adapter.MainAdapter;
import com.example.feng.mylovelookbaby.support.other.OnDialogSelectListener;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.update.MyCPCheckUpdateCallback;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.feng.mylovelookbaby.support.utils.ShowDialogUtil;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;
import com.example.frecyclerviewlibrary.utils.DensityUtil;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.igexin.sdk.PushManager;
import com.example.uilibrary.ninergridview.ImageInfo;
import com.example.uilibrary.ninergridview.ImagePreviewActivity;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity {

    /**
     * Filled in by MainActivity_ViewBinding, and must be bound before initData hands it to
     * FRefreshManager.
     */
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;

    /**
     * A fresh adapter is created on every initData, so rerunning it from onNewIntent replaces the
     * tiles and header rather than appending duplicates.
     */
    MainAdapter adapter;

    PreferencesUtil preferencesUtil;
    /**
     * Cached copy of the stored user, reread from PreferencesUtil in initData and on each update
     * event and stored again by showInfo; the avatar click reads it.
     */
    User user;

    /*用户头像*/
    private ImageView userHeadImage;
    /*用户姓名*/
    private TextView userNameTv;

    /**
     * The only live subscription to the user-updated bus event; kept so it can be disposed before
     * resubscribing and on destroy.
     */
    private Disposable userChangeDisposable;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void setupInjector() {
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Rerunning initData rebuilds the grid and header, registers push again, runs the update
        // check and resubscribes to user changes.
        initData();
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy so the consumer stops calling showInfo on this
        // activity's views.
        if (userChangeDisposable != null) {
            userChangeDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        adapter = new MainAdapter();
        new FRefreshManager(MainActivity.this, adapter, frefreshLayout)
                .setLayoutManager(new MyGridLayoutManager(MainActivity.this, 2))
                .spaceDecoration(2)
                .build();

        /*获取用户数据*/
        user = PreferencesUtil.getUser();
        // 个推：用户已登录，注册推送服务，DemoIntentService 收到 clientid 后上传
        PushManager.getInstance().initialize(getApplicationContext());
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), DemoIntentService.class);
        // School type 0 gets ten tiles; any other value gets seven, in a different order. Each
        // switch below maps a position to an activity by the order of its addData calls, so
        // reordering tiles requires reordering the matching cases.
        if (user.getSchoolType() == 0)
        {
            adapter.addData(new TempPersonal(R.mipmap.ic_label1,"园所动态","掌握园所最新资讯"));
            adapter.addData(new TempPersonal(R.mipmap.ic_label2,"园长信箱","接收广大家长意见"));
            adapter.addData(new TempPersonal(R.mipmap.ic_label3,"校园相册","发布校园活动照片"));
            adapter.addData(new TempPersonal(R.mipmap.ic_label4,"营养食谱","制定孩子每周食谱"));
            adapter.addData(new TempPersonal(R.mipmap.ic_label5,"班级课表","编排孩子学习计划"));
            adapter.addData(new TempPersonal(R.mipmap.ic_label6,"教师管理","管理学校教师资源"));
            adapter.addData(new TempPersonal(R.mipmap.ic_label7,"设备管理","控制校园设备权限"));
            adapter.addData(new TempPersonal(R.mipmap.ic_label8,"班级管理","管理班级园所信息"));
            adapter.addData(new TempPersonal(R.mipmap.ic_label9,"园所统计","获取各项统计数据"));
            adapter.addData(new TempPersonal(R.mipmap.ic_label10,"视频广场","查看视频广场信息"));

            adapter.setOnItemClick(new MainAdapter.OnItemClick() {
                @Override
                public void onItemClick(String data, int position) {
                    // For example, position 6 opens VideoContorlActivity, the device-control tile;
                    // positions outside 0 to 9 do nothing.
                    switch (position)
                    {
                        case 0:
                            openActivity(NewsActivity.class);
                            break;
                        case 1:
                            openActivity(MessageControlActivity.class);
                            break;
                        case 2:
                            openActivity(AlbumActivity.class);
                            break;
                        case 3:
                            openActivity(RecipesActivity.class);
                            break;
                        case 4:
                            openActivity(CourseTableActivity.class);
                            break;
                        case 5:
                            openActivity(TeacherListActivity.class);
                            break;
                        case 6:
                            openActivity(VideoContorlActivity.class);
                            break;
                        case 7:
                            openActivity(ClassControlListActivity.class);
                            break;
                        case 8:
                            openActivity(StatisticsActivity.class);
                            break;
                        case 9:
                            openActivity(VideoGroundActivity.class);
                            break;
                    }
                }
            });
        }
        else
        {
            // This set has no mailbox, timetable or device tiles, and recipes moves to index 1
            // while album stays at 2.
            adapter.addData(new TempPersonal(R.mipmap.ic_label1,"园所动态","掌握园所最新资讯"));
            adapter.addData(new TempPersonal(R.mipmap.ic_label4,"营养食谱","制定孩子每周食谱"));
            adapter.addData(new TempPersonal(R.mipmap.ic_label3,"校园相册","发布校园活动照片"));
            adapter.addData(new TempPersonal(R.mipmap.ic_label6,"教师管理","管理学校教师资源"));
            adapter.addData(new TempPersonal(R.mipmap.shipingc,"视频广场","查看视频广场信息"));
            adapter.addData(new TempPersonal(R.mipmap.ic_label8,"班级管理","管理班级园所信息"));
            adapter.addData(new TempPersonal(R.mipmap.ic_label9,"园所统计","获取各项统计数据"));

            adapter.setOnItemClick(new MainAdapter.OnItemClick() {
                @Override
                public void onItemClick(String data, int position) {
                    // The same position maps differently per branch: here 4 opens
                    // VideoGroundActivity, while in the school-type-0 branch it opens
                    // CourseTableActivity.
                    switch (position)
                    {
                        case 0:
                            openActivity(NewsActivity.class);
                            break;
                        case 1:
                            openActivity(RecipesActivity.class);
                            break;
                        case 2:
                            openActivity(AlbumActivity.class);
                            break;
                        case 3:
                            openActivity(TeacherListActivity.class);
                            break;
                        case 4:
                            openActivity(VideoGroundActivity.class);
                            break;
                        case 5:
                            openActivity(ClassControlListActivity.class);
                            break;
                        case 6:
                            openActivity(StatisticsActivity.class);
                            break;
                    }
                }
            });
        }

        // Inflated with no parent, so its layout params are set by hand; the height of 250dp is
        // converted to pixels for the current screen density.
        RelativeLayout headView = (RelativeLayout)
                LayoutInflater.from(MainActivity.this).inflate(R.layout.view_header_user, null, false);
        RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this,250));
        headView.setLayoutParams(ll);

        /*用户头像*/
        userHeadImage = (ImageView) headView.findViewById(R.id.user_head_image);
        /*用户姓名*/
        userNameTv = (TextView) headView.findViewById(R.id.user_name_tv);

        userHeadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception while building the preview, such as a null user, is logged instead
                // of crashing the click.
                try
                {
                    ArrayList<ImageInfo> imageList = new ArrayList<ImageInfo>();
                    ImageInfo image = new ImageInfo();
                    // The image address is a fixed teacher-image base URL plus the stored icon
                    // file name; the same address serves as both thumbnail and full image.
                    image.setThumbnailUrl("http://203.0.113.13:9012/macs_kindy/teacher/" + user.getTeacherIcon());
                    image.setBigImageUrl("http://203.0.113.13:9012/macs_kindy/teacher/" + user.getTeacherIcon());
                    imageList.add(image);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("IMAGE_INFO", imageList);
                    // The preview opens at index 0, the only entry in the list.
                    bundle.putInt("CURRENT_ITEM", 0);
                    openActivity(ImagePreviewActivity.class, bundle);
                    // Both transition animations are set to 0, so the preview appears without the
                    // usual activity animation.
                    overridePendingTransition(0, 0);
                }
                catch (Exception e)
                {
                    LogUtil.e("UserFragment.java","onClick(行数：97)-->>[v]"+e);
                }
            }
        });

        headView.findViewById(R.id.set_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(SettingActivity.class);
            }
        });
        // The header is attached after the tiles are added, and showInfo further down fills its
        // avatar and name views.
        adapter.addHeaderView(headView);
        /*工具类的封装*/
        preferencesUtil = new PreferencesUtil(MainActivity.this);
        user = PreferencesUtil.getUser();
        // showInfo needs userHeadImage and userNameTv, so it can only run after the header has
        // been inflated.
        showInfo(user);

        /*百度云检测更新*/
        BDAutoUpdateSDK.cpUpdateCheck(this,new MyCPCheckUpdateCallback(this));

        //用户数据更改
        if (userChangeDisposable != null) {
            // Disposing the old subscription first keeps a single subscriber; otherwise each
            // onNewIntent would add one more, and the header would refresh once per extra
            // subscriber.
            userChangeDisposable.dispose();
        }
        // The String payload is ignored; the handler rereads the user from preferences and
        // refreshes the header.
        userChangeDisposable = RxBus.getDefault().toObservableWithCode(Constants.CODE_SUCCESS_UPDATE_USER, String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String loginSchool) throws Exception {
                        user = PreferencesUtil.getUser();
                        showInfo(user);
                    }
                });

        /*底部标签：首页、工作（WorkFragment）、我的（UserFragment）*/
        RadioGroup tabGroup = (RadioGroup) findViewById(R.id.tab_group);
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(checkedId);
            }
        });
        // Applies the initially checked button so the visibility matches it from the start; if no
        // button is checked, the id is -1 and both the grid and the work fragment end up hidden.
        showTab(tabGroup.getCheckedRadioButtonId());
    }

    /*显示选中标签的页面，隐藏其余的*/
    private void showTab(int tabId) {
        // The work fragment is looked up from the layout, while the user fragment may not exist
        // yet.
        FragmentManager manager = getSupportFragmentManager();
        Fragment workFragment = manager.findFragmentById(R.id.work_fragment);
        Fragment userFragment = manager.findFragmentById(R.id.user_fragment);
        FragmentTransaction transaction = manager.beginTransaction();
        // The work fragment is shown for the work tab and hidden for every other tab.
        transaction = tabId == R.id.work_tab ? transaction.show(workFragment) : transaction.hide(workFragment);
        if (userFragment != null) {
            // Once the user fragment exists, it is only shown or hidden, never added again.
            transaction = tabId == R.id.user_tab ? transaction.show(userFragment) : transaction.hide(userFragment);
        } else if (tabId == R.id.user_tab) {
            //我的页面第一次显示时才创建，首页只弹一次头像提示
            transaction.add(R.id.user_fragment, new UserFragment());
        }
        // For example, the first time the user tab is selected, the work fragment is hidden, a new
        // UserFragment is added and the grid becomes GONE.
        transaction.commit();
        // The tile grid is visible only while the home tab is selected.
        frefreshLayout.setVisibility(tabId == R.id.home_tab ? View.VISIBLE : View.GONE);
    }


    /*显示所有的数据*/
    public void showInfo(User user)
    {
        // Stores the passed user so that later avatar clicks use the latest data.
        this.user = user;
        try
        {
            // With no icon, a prompt dialog whose confirm button opens SettingActivity is shown
            // and the default head drawable is loaded. Because showInfo runs on every initData and
            // every update event, the prompt reappears each time until an icon is set.
            if(MyCommonUtil.isEmpty(user.getTeacherIcon()))
            {
                new ShowDialogUtil(MainActivity.this).showDialog("去选择一个头像", null, new OnDialogSelectListener.OnSubmitListener() {
                    @Override
                    public void onSubmitListener() {
                        openActivity(SettingActivity.class);
                    }
                });
                ShowImageUtil.
                        showImage(MainActivity.this,
                                true,
                                Integer.valueOf(R.mipmap.ic_parent_head),
                                userHeadImage,
                                R.mipmap.ic_parent_head,false);
            }
            else
            {
                // Loads the avatar from the teacher-image base URL plus the icon name, with the
                // default head drawable as the placeholder.
                ShowImageUtil.showImage(MainActivity.this,true, "http://203.0.113.13:9012/macs_kindy/teacher/"+user.getTeacherIcon(),userHeadImage,R.mipmap.ic_parent_head,false);
            }

            // When the teacher name is empty, the fixed label "园长" is shown instead.
            userNameTv.setText((MyCommonUtil.isEmpty(user.getTeacherName())?"园长":user.getTeacherName()));
        }
        catch (Exception e)
        {
            // Any failure, such as a null user, is only logged, so the header keeps whatever it
            // showed before.
            LogUtil.e("MainActivity.java","showInfo(行数：177)-->>[user]"+e);
        }
    }



    /**
     * Ten values, the same count and broadly the same order as the school-type-0 tiles.
     */
    public enum MainType{
        NEWS,
        MESSAGE,
        ALBUM,
        RECIPES,
        TIMETABLE,
        TEACHER_CONTROL,
        DEVICE_CONTROL,
        CLASS_CONTROL,
        STATISTICS,
        PLAYBACK
    }


    /**
     * Static, so the flag is shared by every instance of this activity; it is set on the UI thread
     * and cleared from the Timer's thread.
     */
    private static boolean isExit = false;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than back get the default handling. Back never reaches super.onKeyDown, so
        // its default finish does not run and only exitByTwoClick can close the screen.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        exitByTwoClick(); //调用双击退出函数
        return false;
    }

    /**
     * 双击退出函数
     */
    private void exitByTwoClick() {

        // The first press sets the flag, shows a toast and arms a 2000 ms timer that clears it.
        // For example, a second press at 1.5 s finishes the activity, while a press at 2.5 s
        // counts as a new first press.
        if(!isExit) {
            isExit = true; // 准备退出
            Toast.makeText(MainActivity.this,
                    "再按一次退出",
                    Toast.LENGTH_SHORT).show();
            final Timer timer = new Timer();
            TimerTask task = null;
            task = new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                    // Cancelling the timer after its single task ends its background thread, so no
                    // thread is left behind on each first press.
                    timer.cancel();
                }
            };

            timer.schedule(task, 2000); // 2秒后取消退出状态
        } else {
            finish();
        }

    }

}
