/*
 * Collects one health record for one or more selected babies and hands it to the presenter. The
 * babies arrive as a serialized list under baby and fill a scaling horizontal pager of coloured
 * cards; their ids are joined for the request. The star rating, four selector bars, the chosen
 * abnormal labels and a note typed in InputActivity supply the other fields. Note text comes back
 * on bus code 123. After a successful add, the activity posts code 203, which HealthRecordActivity
 * listens for, and closes half a second later.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerHealthRecordAddComponent;
import com.example.feng.mylovelookbaby.inject.module.HealthRecordAddModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.healthrecordadd.HealthRecordAddContract;
import com.example.feng.mylovelookbaby.mvp.model.BabyInfo;
import com.example.feng.mylovelookbaby.mvp.ui.init.InputActivity;
import com.example.feng.mylovelookbaby.support.adapter.AbnormalAdapter;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.frecyclerviewlibrary.decoration.SpaceDecoration;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;
import com.example.uilibrary.ratingbar.RatingBar;
import com.example.uilibrary.select.MySelectBar;
import com.example.uilibrary.tag.cloudtag.Label;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.tmall.ultraviewpager.UltraViewPager;
import com.tmall.ultraviewpager.transformer.UltraScaleTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

/**
 * 添加健康纪录
 */
public class HealthRecordAddActivity extends BaseActivity implements HealthRecordAddContract.View {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.add_btn)
    TextView addBtn;
    @BindView(R.id.info_tv)
    TextView infoTv;
    @BindView(R.id.temperature_bar)
    MySelectBar temperatureBar;
    @BindView(R.id.sleep_bar)
    MySelectBar sleepBar;
    @BindView(R.id.diet_bar)
    MySelectBar dietBar;
    @BindView(R.id.defecate_bar)
    MySelectBar defecateBar;
    @BindView(R.id.abnormal_rv)
    RecyclerView abnormalRv;
    @BindView(R.id.ultra_viewpager)
    UltraViewPager ultraViewpager;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;


    @Inject HealthRecordAddContract.Presenter presenter;
    @Inject AbnormalAdapter adapter;
    /**
     * Read once from the intent in initData and used by the pager, getBabyId and getCount; if the
     * extra is missing, the size call in initData throws and the rest of setup is skipped after
     * the log.
     */
    List<BabyInfo> selectBabyList;
    /**
     * Colour strings that getColorPosition cycles through for card backgrounds; each must be in a
     * form Color.parseColor accepts.
     */
    String[] colors;
    /**
     * Starts at 5 and follows each rating change, truncated to an int, so a rating of 3.5 is
     * stored as 3.
     */
    int curStar = 5;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_health_record_add;
    }


    @Override
    public void initData() {
        try {
            titleTv.setText("添加成长记录（当日）");
            selectBabyList = (List<BabyInfo>) getIntent().getSerializableExtra("baby");
            colors = getResources().getStringArray(R.array.ColorString);

            //水平滚动
            ultraViewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
            //设置多屏模式
            ultraViewpager.setMultiScreen(0.5f);
            // 设置Item的宽高比
            ultraViewpager.setItemRatio(1.0d);
            // 禁止indicator显示
            ultraViewpager.disableIndicator();
            // 禁用自动循环功能
            ultraViewpager.disableAutoScroll();
            // 只有一个宝宝时不无限循环
            ultraViewpager.setInfiniteLoop(!(selectBabyList.size() == 1));
            //设置适配器
            ultraViewpager.setAdapter(new HeaderAdapter());
            //设置切换transformer
            ultraViewpager.setPageTransformer(false, new UltraScaleTransformer());


            // Turns each string of the Abnormal array into a Label and gathers them into one list
            // that is added to the adapter in a single call; concatMap keeps the array order.
            Observable.fromArray(getResources().getStringArray(R.array.Abnormal))
                    .concatMap(new Function<String, ObservableSource<Label>>() {
                        @Override
                        public ObservableSource<Label> apply(@NonNull String s) throws Exception {
                            return Observable.just(new Label(s));
                        }
                    }).toList()
                    .compose(RxLifecycle.bind(this).<List<Label>>withSingle())
                    .subscribe(new Consumer<List<Label>>() {
                        @Override
                        public void accept(@NonNull List<Label> labelList) throws Exception {
                            adapter.addData(labelList);
                        }
                    });
            ratingbar.setStar(curStar);

            ratingbar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChange(float RatingCount) {
                    curStar = (int) RatingCount;

                }
            });



            // Lays the labels out in three columns with a spacing of 5 between items.
            abnormalRv.setLayoutManager(new MyGridLayoutManager(this, 3));
            abnormalRv.addItemDecoration(new SpaceDecoration(5));
            abnormalRv.setAdapter(adapter);

            presenter.initData();


            // A string posted with code 123 replaces the note text; observeOn moves the update to
            // the main thread because it changes a view.
            RxBus.getDefault().toObservableWithCode(123, String.class)
                    .compose(RxLifecycle.bind(this).<String>withObservable())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(@NonNull String s) throws Exception {
                            infoTv.setText(MyCommonUtil.getTextString(s));
                        }
                    });
        } catch (Exception e) {
            LogUtil.e("HealthRecordAddActivity.java","initData(行数：156)-->>[]"+e);
        }
    }


    @Override
    protected void setupInjector() {
        DaggerHealthRecordAddComponent.builder()
                .healthRecordAddModule(new HealthRecordAddModule(this))
                .build().inject(this);
    }

    @OnClick({R.id.back_btn, R.id.add_btn,R.id.info_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.add_btn:
                // Sends the joined baby ids, the star count, each bar's selected position, the
                // adapter's selected labels and the note text; success is reported back through
                // addSuccess.
                presenter.addHealthRecord(getBabyId(), curStar, temperatureBar.getCurPosition(), sleepBar.getCurPosition(),
                        dietBar.getCurPosition(), defecateBar.getCurPosition(), adapter.getSelect(), MyCommonUtil.getTextString(infoTv));
                break;


            case R.id.info_tv:
                // Opens the text editor with the current note and a limit of 100; the key is
                // spelled titile, and the keys must match what InputActivity reads.
                Bundle bundle1=new Bundle();
                bundle1.putString("titile","备注");
                bundle1.putInt("maxNumber",100);
                bundle1.putString("content",MyCommonUtil.getTextString(infoTv));
                openActivity(InputActivity.class,bundle1);
                break;

        }
    }

    /**
     * 按位置循环取颜色
     */
    private String getColorPosition(int position) {
        // The position wraps around the array: with 4 colours, position 5 gets colors[1]. An empty
        // array would make this a division by zero.
        return colors[position % colors.length];
    }

    @Override
    public void addSuccess() {
        // Posts 203 so the list screen reloads, then waits 500 ms before closing the activity.
        progressDialog.showSuccess("添加成功");
        RxBus.getDefault().postWithCode(203,"添加成功");
        backBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishActivity();
            }
        },500);

    }
    public String getBabyId() {
        // Joins the ids with commas and drops the trailing one, so ids 7 and 9 give "7,9" and an
        // empty list gives an empty string. An exception such as a null list is logged, and
        // whatever was built so far is returned.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            for (int i = 0; i < selectBabyList.size(); i++) {
                stringBuilder.append(selectBabyList.get(i).getId() + ",");
            }
            if (stringBuilder.length() > 0) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
        } catch (Exception e) {
            LogUtil.e("HealthRecordAddActivity.java","getBabyId(行数：214)-->>[]"+e);
        }
        return stringBuilder + "";
    }

    /**
     * 头部滚动适配器
     */
    private class HeaderAdapter extends PagerAdapter {
        /**
         * Each page is inflated fresh, coloured by its position, filled with that baby's icon and
         * name, and added to the container; position indexes selectBabyList directly.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = LayoutInflater.from(HealthRecordAddActivity.this).inflate(R.layout.item_health_record_head, null, false);
            CardView cardView = (CardView) view;
            ImageView babyImage = (ImageView) view.findViewById(R.id.baby_image);
            TextView nameTv = (TextView) view.findViewById(R.id.name_tv);
            cardView.setCardBackgroundColor(Color.parseColor(getColorPosition(position)));
            ShowImageUtil.showImage(HealthRecordAddActivity.this, true, "http://203.0.113.13:9012/macs_kindy/child/" + selectBabyList.get(position).getUserIcon(), babyImage, R.mipmap.ic_baby_head);
            nameTv.setText(MyCommonUtil.getTextString(selectBabyList.get(position).getBabyName()));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same card that instantiateItem added; isViewFromObject can compare by
            // identity because the view itself is the page key.
            container.removeView((CardView) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            // Returns 0 when MyCommonUtil.isEmpty reports the list empty, otherwise its size, so
            // there is one page per selected baby.
            return MyCommonUtil.isEmpty(selectBabyList) ? 0 : selectBabyList.size();
        }
    }
}
