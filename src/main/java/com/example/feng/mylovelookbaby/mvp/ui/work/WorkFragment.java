/*
 * Shows the user's classes as a horizontally swiping carousel of cards above six shortcut buttons,
 * and keeps track of which class is current. initData sets up the pager and its listeners, then
 * asks the presenter to load. The presenter answers through refreshSuccess or refreshFaild, and
 * both stop the pull-to-refresh spinner; on success the list is replaced and a new adapter is
 * built. The current class is held in three places that move together: defaultClassData, the
 * presenter's default class id and the static SELECT_CLASS name. Shortcut clicks read the class id
 * back from the presenter and hand it to the activity they open.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseFragment;
import com.example.feng.mylovelookbaby.db.bean.ClassData;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerWorkComponent;
import com.example.feng.mylovelookbaby.inject.module.WorkModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.WorkContract;
import com.example.feng.mylovelookbaby.mvp.ui.work.addressbook.AddressBookActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.classmember.ClassMemberActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord.HealthRecordActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessageControlActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.notice.NoticeActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.VideoContorlActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.signin.SignInActivity;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.tmall.ultraviewpager.UltraViewPager;
import com.tmall.ultraviewpager.transformer.UltraScaleTransformer;

import java.util.List;

import javax.inject.Inject;

/**
 *  需求：1.没有classdata则设置空白页面
 *       2.默认显示第一种class，并存储起来使用
 */

public class WorkFragment extends BaseFragment implements WorkContract.View {

    /**
     * Static, so other classes can read the selected class name without this fragment. It stays ""
     * until the first non-empty load and is overwritten on each successful load and each page
     * change.
     */
    public static String SELECT_CLASS = "";
    ClassData defaultClassData;
    /**
     * Card background colours from a string resource array; they are parsed with Color.parseColor
     * and used in turn by getColorPosition.
     */
    String[] colors;
    /**
     * Null until the first refreshSuccess. Both HeaderAdapter and the page listener index into it.
     */
    List<ClassData> classDataList;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.top_bar)
    RelativeLayout topBar;
    @BindView(R.id.ultra_viewpager)
    UltraViewPager ultraViewpager;
    @BindView(R.id.sign_in_btn)
    LinearLayout signInBtn;
    @BindView(R.id.health_record_btn)
    LinearLayout healthRecordBtn;
    @BindView(R.id.notice_btn)
    LinearLayout noticeBtn;
    @BindView(R.id.message_btn)
    LinearLayout messageBtn;
    @BindView(R.id.play_control_btn)
    LinearLayout playControlBtn;
    @BindView(R.id.address_book_btn)
    LinearLayout addressBookBtn;
    @BindView(R.id.frefresh_layout)
    SwipeRefreshLayout frefreshLayout;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    /**
     * Filled in by setupInjector through Dagger. It must be set before initData runs, because
     * initData's listeners and its last call use it.
     */
    @Inject
    WorkContract.Presenter presenter;

    @Override
    protected int initView() {
        return R.layout.fragment_work;
    }

    @Override
    protected boolean initIsWithViewPager() {
        return false;
    }

    @Override
    protected void initData() {
        try {
            // All setup shares one try, so an exception at any step is logged and skips the steps
            // after it, including presenter.initData, which means no load starts.
            colors = getResources().getStringArray(R.array.ColorString);
            ultraViewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
            // Each page is shown at 0.7 of the pager's width so neighbouring cards show at the
            // edges, and the scale transformer shrinks the cards that are off centre.
            ultraViewpager.setMultiScreen(0.7f);
            ultraViewpager.setItemRatio(1.0);
            ultraViewpager.disableIndicator();
            ultraViewpager.disableAutoScroll();
            ultraViewpager.setPageTransformer(false, new UltraScaleTransformer());
            frefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Pull-to-refresh reloads through the presenter, whose answer arrives in
                    // refreshSuccess or refreshFaild; each of those turns the spinner off.
                    presenter.getData();
                }
            });
            ultraViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int position) {
                    try {
                        LogUtil.e("WorkFragment.java", "onPageSelected(行数：112)-->>[position]" + position +
                                "   [wo]" + ultraViewpager.getCurrentItem());
                        // Reads the pager's current item rather than the callback's position. A
                        // null list or an index outside it throws, and the exception is only
                        // logged, so the previous selection stays in force.
                        defaultClassData = classDataList.get(ultraViewpager.getCurrentItem());
                        presenter.setDefaultClassId(defaultClassData);
                        SELECT_CLASS = defaultClassData.getName();
                    } catch (Exception e) {
                        LogUtil.e("WorkFragment.java","onPageSelected(行数：111)-->>[position]" + e);
                    }


                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

            // Starts the first load; its result comes back through refreshSuccess or refreshFaild.
            presenter.initData();


        } catch (Exception e) {
            LogUtil.e("WorkFragment.java","initData(行数：64)-->>[]" + e);

        }


    }

    @Override
    protected void setupInjector() {
        DaggerWorkComponent.builder()
                .workModule(new WorkModule(this))
                .build()
                .inject(this);

    }

    @OnClick({R.id.sign_in_btn, R.id.health_record_btn, R.id.notice_btn, R.id.message_btn, R.id.play_control_btn, R.id.address_book_btn})
    public void onViewClicked(View view) {
        // If getDefaultClassId throws, the error is only logged and the bundle goes out without a
        // classId.
        Bundle bundle = new Bundle();
        try {
            bundle.putString("classId", presenter.getDefaultClassId());
        } catch (Exception e) {
            LogUtil.e("WorkFragment.java","onViewClicked(行数：146)-->>[view]" + e);
        }
        switch (view.getId()) {
            case R.id.sign_in_btn:
                openActivity(SignInActivity.class, bundle);
                break;
            case R.id.health_record_btn:
                openActivity(HealthRecordActivity.class, bundle);
                break;
            case R.id.notice_btn:
                openActivity(NoticeActivity.class, bundle);
                break;
            case R.id.message_btn:
                // The message screen is opened without the bundle, so it receives no classId.
                openActivity(MessageControlActivity.class);
                break;
            case R.id.play_control_btn:
                openActivity(VideoContorlActivity.class, bundle);
                break;
            case R.id.address_book_btn:
                openActivity(AddressBookActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    private class HeaderAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Reports zero pages while the list is null or empty, so an adapter can exist before
            // any data has loaded.
            return MyCommonUtil.isEmpty(classDataList) ? 0 : classDataList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the CardView itself, returned from instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            // Inflated with no parent and not attached, then added to the container by hand below,
            // which is what PagerAdapter expects.
            CardView headerView = (CardView) LayoutInflater.from(getActivity()).inflate(R.layout.item_work_head, null, false);
            TextView classNameTv = (TextView) headerView.findViewById(R.id.class_name_tv);
            TextView memberNumberTv = (TextView) headerView.findViewById(R.id.member_number_tv);

            headerView.setCardBackgroundColor(Color.parseColor(getColorPosition(position)));
            classNameTv.setText(MyCommonUtil.getTextString(classDataList.get(position).getName()));
            memberNumberTv.setText("成员数：" + MyCommonUtil.getTextString(classDataList.get(position).getNumber() + ""));

            headerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The whole ClassData goes to the member screen through putSerializable, which
                    // requires ClassData to be Serializable.
                    bundle.putSerializable("classData", classDataList.get(position));
                    openActivity(ClassMemberActivity.class, bundle);
                }
            });
            container.addView(headerView);
            return headerView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((CardView) object);
        }
    }

    private String getColorPosition(int position) {
        // The modulo cycles positions through the colours. For example, with four colours,
        // position 5 gets colors[1].
        String s = colors[position % colors.length];
        return s;
    }

    @Override
    public void refreshSuccess(List<ClassData> allClassDatas, @Nullable String msg) {
        frefreshLayout.setRefreshing(false);
        // A null or empty result hides the pager and shows the empty layout. The earlier selection
        // and SELECT_CLASS are left unchanged.
        if (MyCommonUtil.isEmpty(allClassDatas)) {
            ultraViewpager.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            // The first class becomes the default, in step with the newly set adapter, which
            // starts at its first page.
            defaultClassData = allClassDatas.get(0);
            presenter.setDefaultClassId(defaultClassData);
            SELECT_CLASS=defaultClassData.getName();
            ultraViewpager.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
        classDataList = allClassDatas;
        // Infinite looping is turned on only when there is more than one class, so a single card
        // does not wrap around to itself.
        ultraViewpager.setInfiniteLoop(allClassDatas.size() == 1 ? false : true);
        // A new adapter on every success makes the pager rebuild its pages from the replaced list.
        ultraViewpager.setAdapter(new HeaderAdapter());
    }

    @Override
    public void refreshFaild(String msg) {
        // On failure only the spinner stops; the shown list and the selection stay as they were.
        frefreshLayout.setRefreshing(false);
    }

}
