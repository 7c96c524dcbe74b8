/*
 * Feeds an ExpandableListView with five fixed abnormality groups (temperature, sleep, diet,
 * defecation, other) and the baby records under each. The caller supplies, through
 * setHealthRecordMap, a map from the group number as a string ("1" to "5") to a list of records.
 * getChildrenCount and getChildView both read group N from key N+1. Group rows show the title and
 * the child count, and child rows show the date, the baby name and a description chosen per group,
 * reusing recycled views through holders kept in the view tag.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.model.BabyInfo;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import java.util.List;
import java.util.Map;

public class HealthRecordExpandableListAdapter extends BaseExpandableListAdapter {
    Context context;
    /**
     * Group count and order come from this array, so a title's position must match both the switch
     * in getChildView and the map key (position plus one).
     */
    String[] titles = new String[]{"体温异常", "睡眠异常", "饮食异常", "排便异常", "其他异常"};
    private String[] abnormals;


    public HealthRecordExpandableListAdapter(Context context) {
        this.context = context;
        // Loaded once here. Child rows of the last group use the numbers stored in a record as
        // indices into this array.
        abnormals = context.getResources().getStringArray(R.array.Abnormal);
    }

    /**
     * Null until set, and with a null map every group reports zero children.
     */
    Map<String, List<BabyInfo>> healthRecordMap;

    public Map<String, List<BabyInfo>> getHealthRecordMap() {
        return healthRecordMap;
    }

    public void setHealthRecordMap(Map<String, List<BabyInfo>> healthRecordMap) {
        this.healthRecordMap = healthRecordMap;
    }

    @Override
    public int getGroupCount() {
        return titles.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (null == healthRecordMap) return 0;
        List<BabyInfo> list = null;
        try {
            try {
                // Group 0 reads key "1" and group 4 reads key "5". A key that is absent yields
                // null from the map.
                list = healthRecordMap.get("" + (groupPosition + 1));
            } catch (Exception e) {
                LogUtil.e("SignExpandableListAdapter.java", "getChildrenCount(行数：60)-->>" + "[groupPosition]" + e);
            }
            return !MyCommonUtil.isEmpty(list) ? list.size() : 0;
        } finally {
            return !MyCommonUtil.isEmpty(list) ? list.size() : 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return MyCommonUtil.getTextString(titles[groupPosition]);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        if (convertView == null) {
            // The row is inflated only when no recycled view is given. The holder is stored as the
            // tag, so later calls with the same convertView skip the view lookups.
            convertView = LinearLayout.inflate(context, R.layout.item_sign_in_parent, null);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        try {
            holder.titleTv.setText(titles[groupPosition]);
            // Shows the group's record count followed by a unit, e.g. 3 records become "3 次".
            holder.numberTv.setText(getChildrenCount(groupPosition) + " 次");
        } catch (Exception e) {
            LogUtil.e("SignExpandableListAdapter.java", "getGroupView(行数：141)-->>" + "[groupPosition, isExpanded, convertView, parent]" + e);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Group ids and child ids are just their positions.
        return true;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ChildHolder childHolder;
        if (convertView == null) {
            convertView = LinearLayout.inflate(context, R.layout.item_health_child, null);
            childHolder = new ChildHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        try {
            // Uses the same key rule as getChildrenCount. A null map or an absent key throws here;
            // the outer catch logs it, and the row keeps whatever text it already had.
            BabyInfo babyInfo = healthRecordMap.get("" + (groupPosition + 1)).get(childPosition);
            childHolder.dateTv.setText(MyCommonUtil.getTextString(babyInfo.getAddTime()));
            childHolder.nameTv.setText(MyCommonUtil.getTextString(babyInfo.getBabyName()));

            switch (groupPosition) {
                case 0:
                    // For groups 0 to 3, a field value of 1 selects the first label and any other
                    // value selects the second. For example, temperature 1 shows low fever and 2
                    // shows high fever.
                    childHolder.illTv.setText(babyInfo.getTemperature() == 1 ? "低烧" : "高烧");
                    break;
                case 1:
                    childHolder.illTv.setText(babyInfo.getSleep() == 1 ? "睡眠不足" : "睡眠过多");
                    break;
                case 2:
                    childHolder.illTv.setText(babyInfo.getDiet() == 1 ? "少食" : "多食");
                    break;
                case 3:
                    childHolder.illTv.setText(babyInfo.getDefecate() == 1 ? "便秘" : "腹泻");
                    break;
                case 4:
                    StringBuilder sb = new StringBuilder();
                    // Abnormal holds comma-separated indices into abnormals, so "0,2" becomes
                    // abnormals[0] + "," + abnormals[2]. An entry that is not a number, or is out
                    // of range, is logged and skipped.
                    if (!MyCommonUtil.isEmpty(babyInfo.getAbnormal())) {
                        String s = babyInfo.getAbnormal();
                        String[] ss = s.split(",");
                        if (!MyCommonUtil.isEmpty(ss)) {
                            for (int i = 0; i < ss.length; i++) {
                                try {
                                    int index = Integer.parseInt(ss[i]);
                                    sb.append(abnormals[index] + ",");
                                } catch (Exception e) {
                                    LogUtil.e("HealthRecordPresenter.java", "onSuccess(行数：109)-->>" + "[childDailyInfos, call, response]" + e);
                                }
                            }
                            // drop the trailing separator
                            if(sb.length() > 0){
                                sb.deleteCharAt(sb.length() - 1);
                            }
                        }
                    }
                    childHolder.illTv.setText(MyCommonUtil.getTextString("" + sb));
                    break;
            }
        } catch (Exception e) {
            LogUtil.e("HealthRecordExpandableListAdapter.java", "getChildView(行数：176)-->>" + "[groupPosition, childPosition, isLastChild, convertView, parent]" + e);
        }
        return convertView;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return "";
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    static class GroupHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.number_tv)
        TextView numberTv;
        @BindView(R.id.label)
        ImageView label;

        GroupHolder(View view) {
            // Fills the annotated fields through the GroupHolder binding class.
            ButterKnife.bind(this, view);
        }
    }

    static class ChildHolder {
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.ill_tv)
        TextView illTv;

        ChildHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
