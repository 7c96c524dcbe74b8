/*
 * Shows a saved health record read-only. The intent's "baby" extra supplies a list of BabyInfo,
 * and a horizontal pager shows one tinted card with photo and name for each entry. The first entry
 * fills the rating bar, the four select bars, the note text and a three-column grid of
 * abnormal-condition labels. initData does all setup once the views are bound; after that the
 * click handler only closes the screen or repeats the note in a toast. The pager adapter and
 * getColorPosition read selectBabyList and colors, so initData sets both before the adapter is
 * attached.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord;

import android.graphics.Color;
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

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.BabyInfo;
import com.example.feng.mylovelookbaby.support.adapter.AbnormalAdapter;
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
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class HealthRecordShowActivity extends BaseActivity {

    /**
     * abnormals holds the label texts whose indexes match the numbers stored in a record's
     * abnormal string; colors holds the color strings cycled across pager cards.
     */
    String[] abnormals, colors;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.add_btn)
    TextView addBtn;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.ultra_viewpager)
    UltraViewPager ultraViewpager;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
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
    @BindView(R.id.info_tv)
    TextView infoTv;
    AbnormalAdapter adapter;
    List<BabyInfo> selectBabyList;
    /**
     * Starts at 5 but is overwritten from the record's behavior value before the rating bar is
     * drawn.
     */
    int curStar = 5;

    @Override
    protected int setRootViewId() {
        // Reuses the add-record layout; initData hides the add button and disables the rating bar,
        // the select bars and label selection to make it view-only.
        return R.layout.activity_health_record_add;
    }

    @Override
    protected void setupInjector() {

    }

    @Override
    public void initData() {
        // Any exception in setup is caught and only logged, which leaves the screen partly filled;
        // a null or empty "baby" extra fails at get(0) this way.
        try{
            titleTv.setText("查看成长记录");
            addBtn.setVisibility(View.GONE);

            selectBabyList = (List<BabyInfo>) getIntent().getSerializableExtra("baby");

            // Only the first record drives the detail widgets; any other records appear only as
            // pager cards.
            BabyInfo babyInfo = selectBabyList.get(0);
            ratingbar.setmClickable(false);
            // Behavior is stored inverted against the star count: a stored 0 shows 5 stars, a
            // stored 2 shows 3.
            curStar = 5 - babyInfo.getBehavior();
            temperatureBar.setSelectEnable(false);
            temperatureBar.showSelect(babyInfo.getTemperature());
            sleepBar.setSelectEnable(false);
            sleepBar.showSelect(babyInfo.getSleep());
            dietBar.setSelectEnable(false);
            dietBar.showSelect(babyInfo.getDiet());
            defecateBar.setSelectEnable(false);
            defecateBar.showSelect(babyInfo.getDefecate());
            infoTv.setText(MyCommonUtil.getTextString(babyInfo.getInfo()));
            adapter = new AbnormalAdapter();
            adapter.setSelectEnable(false);//关闭选中效果
            colors = getResources().getStringArray(R.array.ColorString);
            ultraViewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
            ultraViewpager.setMultiScreen(0.5f);
            ultraViewpager.setItemRatio(1.0);
            ultraViewpager.disableIndicator();
            ultraViewpager.disableAutoScroll();
            // Exactly one record turns looping off; any other size, zero included, turns it on.
            ultraViewpager.setInfiniteLoop(selectBabyList.size() != 1);
            ultraViewpager.setAdapter(new HeaderAdapter());
            ultraViewpager.setPageTransformer(false, new UltraScaleTransformer());
            ratingbar.setStar(curStar);
            ratingbar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChange(float RatingCount) {
                    curStar = (int) RatingCount;
                }
            });
            abnormalRv.setLayoutManager(new MyGridLayoutManager(this, 3));
            abnormalRv.addItemDecoration(new SpaceDecoration(5));
            abnormalRv.setAdapter(adapter);
            abnormals = getResources().getStringArray(R.array.Abnormal);
            final List<Label> labelList = new ArrayList<>();
            if(!MyCommonUtil.isEmpty(selectBabyList.get(0).getAbnormal())){
                // The abnormal string is a comma-separated list of label indexes. For "1,3",
                // labels 1 and 3 are marked selected and all others unselected. toList emits once,
                // only after every part has parsed.
                Observable.fromArray(selectBabyList.get(0).getAbnormal().split(",")).map(new Function<String, Integer>() {
                    @Override
                    public Integer apply(@NonNull String s) throws Exception {
                        return Integer.parseInt(s);
                    }
                }).toList().subscribe(new Consumer<List<Integer>>() {
                    @Override
                    public void accept(@NonNull List<Integer> integers) throws Exception {
                        boolean isSelect;
                        for (int i = 0; i < abnormals.length; i++) {
                            isSelect = false;
                            for (int j = 0; j < integers.size(); j++) {
                                // Indexes outside the label range match no label, so they are
                                // ignored.
                                if (i == integers.get(j)) {
                                    isSelect = true;
                                }
                            }
                            labelList.add(new Label(abnormals[i], isSelect));
                        }
                        adapter.addData(labelList);
                    }
                }, new Consumer<Throwable>() {
                    // A part that is not a plain integer, such as "a" or " 3", makes parseInt
                    // throw. The success consumer has not run at that point, so labelList is still
                    // empty and every label is added unselected.
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        for (int i = 0; i < abnormals.length; i++) {
                            labelList.add(new Label(abnormals[i]));
                        }
                        adapter.addData(labelList);
                    }
                });
            }else {
                // Missing or empty abnormal data shows all labels unselected.
                for (int i = 0; i < abnormals.length; i++) {
                    labelList.add(new Label(abnormals[i]));
                }
                adapter.addData(labelList);
            }
        }catch (Exception e){
            LogUtil.e("HealthRecordShowActivity.java","initData(行数：170)-->>[]"+e);
        }
    }

    @OnClick({R.id.back_btn, R.id.info_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                this.finishActivity();
                break;
            case R.id.info_tv:
                // An empty note shows no toast.
                if(!MyCommonUtil.isEmpty(infoTv)){
                    showShortToast(MyCommonUtil.getTextString(infoTv));
                }
                break;
        }
    }

    /**
     * Builds one card per record in selectBabyList, tinted by position and showing that record's
     * photo and name. Each card is also its own page key and is matched by identity in
     * isViewFromObject.
     */
    private class HeaderAdapter extends PagerAdapter {
        @Override
        public Object instantiateItem(ViewGroup collection, int position) {
            LayoutInflater inflater = LayoutInflater.from(HealthRecordShowActivity.this);
            // The card is inflated without a parent and added to the container below, because a
            // PagerAdapter's instantiateItem must attach the page view itself.
            CardView layout = (CardView) inflater.inflate(R.layout.item_health_record_head, null, false);
            final ImageView imageview = (ImageView) layout.findViewById(R.id.baby_image);
            TextView textView = (TextView) layout.findViewById(R.id.name_tv);

            layout.setCardBackgroundColor(Color.parseColor(getColorPosition(position)));

            // The image URL joins a fixed child-image path with the record's icon name.
            ShowImageUtil.showImage(HealthRecordShowActivity.this, true, "http://203.0.113.10:9012/macs_kindy/child/" + selectBabyList.get(position).getUserIcon(), imageview, R.mipmap.ic_baby_head);

            textView.setText(MyCommonUtil.getTextString(selectBabyList.get(position).getBabyName()));

            collection.addView(layout);
            return layout;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0  == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((CardView)object);
        }

        @Override
        public int getCount() {
            // A null or empty list yields zero pages.
            return MyCommonUtil.isEmpty(selectBabyList) ? 0 : selectBabyList.size();
        }
    }

    private String getColorPosition(int position) {
        // Colors repeat by position: with five colors, position 7 uses index 2.
        return colors[position%colors.length];
    }
}
