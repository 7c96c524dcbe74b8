/*
 * Shows one class's attendance as two scrolling lists: children not yet at school
 * (weiqianrecyclerview) and children already at school (qianrecyclerview). initData reads the
 * class name, class id and time from the launching Intent. It fills list1 and writes the time into
 * both list headings. It then gives the same list1 object to both adapters, so both lists show the
 * same entries. Clicks on the back and time buttons arrive at onViewClicked through
 * ClassXiangKqActivity_ViewBinding.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.statistics.kaoqin;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 此页面是 教师用  点哪个班级进入哪个班级的考勤情况 and 获取不同班级的ID
 */
public class ClassXiangKqActivity extends BaseActivity {


    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.wdx)
    TextView wdx;
    @BindView(R.id.dx)
    TextView dx;
    @BindView(R.id.wdxsum)
    TextView wdxsum;
    @BindView(R.id.dxsum)
    TextView dxsum;
    @BindView(R.id.qianrecyclerview)
    RecyclerView qianrecyclerview;//早起点到的主体信息
    @BindView(R.id.weiqianrecyclerview)
    RecyclerView weiqianrecyclerview;//早起未点到的信息
    /**
     * One list backs both adapters, which keep the reference rather than a copy, so each entry
     * becomes one row in each list.
     */
    private List<String> list1 = new ArrayList<String>();
    RecyclerviewAdapterwei adapterwei;
    RecyclerviewAdapteryi adapteryi;
    /**
     * Comes from the "time" extra; if that extra is absent, string concatenation makes the
     * headings read "null 未到校名单" and "null 已到校名单".
     */
    String time;
    long curSelectTime = System.currentTimeMillis();
    String classId;
    String className;


    @Override
    protected void initData() {
        titleTv.setText("笑笑班出勤率");

        className=getIntent().getStringExtra("classname");
        // getStringExtra returns null when the extra is missing, so classId and className can be
        // null here.
        classId=getIntent().getStringExtra("classId");
        time = getIntent().getStringExtra("time");
        Log.e("111", "initData: classId是："+classId );

        // Any exception is only logged under tag "111", so a failure part way through leaves the
        // later headings or lists unset and tells the user nothing.
        try {

            // Appends 30 entries, "方木0" to "方木29"; each new initData call on this instance appends
            // 30 more.
            for (int i = 0; i < 30; i++) {
                list1.add("方木" + i);
            }


            wdx.setText(time + " 未到校名单");
            dx.setText(time + " 已到校名单");
            wdxsum.setText("2人");
            dxsum.setText("4人");

            adapterwei = new RecyclerviewAdapterwei(this, list1);
            weiqianrecyclerview.setLayoutManager(new LinearLayoutManager(this));
            // Must run before setAdapter: once the RecyclerView observes the adapter,
            // setHasStableIds throws IllegalStateException. The ids come from getItemId, which
            // returns the position.
            adapterwei.setHasStableIds(true);
            weiqianrecyclerview.setAdapter(adapterwei);

            adapteryi = new RecyclerviewAdapteryi(this, list1);
            qianrecyclerview.setLayoutManager(new LinearLayoutManager(this));
            adapteryi.setHasStableIds(true);
            qianrecyclerview.setAdapter(adapteryi);
        } catch (Exception E) {
            Log.e("111", "initData: 异常："+E );
        }

    }

    @OnClick({R.id.time_btn, R.id.back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.back_btn:
                finishActivity();
                break;
            // time_btn is bound to this method but has no action yet, so a click falls through to
            // break.
            case R.id.time_btn:


                break;
            default:
                break;
        }
    }

    @Override
    protected void setupInjector(){

}

    @Override
    protected int setRootViewId() {
        // This layout must hold every id that ClassXiangKqActivity_ViewBinding looks up, or
        // binding throws.
        return R.layout.kaoqin;
    }

}
