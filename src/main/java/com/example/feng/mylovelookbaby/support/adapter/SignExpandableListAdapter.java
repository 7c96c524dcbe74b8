/*
 * Turns one month's attendance summary into five expandable groups whose headers show a count and
 * whose children list the matching days. getList is the single source of each group's rows and is
 * called again by every count and view method. The normal group is rebuilt from all records on
 * every call, while the other four come straight from lists the summary already holds.
 * setSignInMonthInfo only stores the summary and does not notify the list view.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.model.SignInInfo;
import com.example.feng.mylovelookbaby.mvp.model.SignInMonthInfo;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 月考勤统计：正常、迟到、早退、缺卡、外勤五组，每组展开是该月对应的打卡记录
 */
public class SignExpandableListAdapter extends BaseExpandableListAdapter {
    Context context;
    /**
     * Group order is fixed here and must stay aligned, index by index, with status and with the
     * cases in getList.
     */
    String[] titles = new String[]{"正常", "迟到", "早退", "缺卡", "外勤"};
    /**
     * 每组对应的打卡状态：0缺卡 1正常 2迟到 3早退 4外勤
     */
    int[] status = new int[]{1, 2, 3, 0, 4};

    /**
     * Stays null until it is set, and while it is null getList returns null for every group.
     */
    SignInMonthInfo signInMonthInfo;

    public SignExpandableListAdapter(Context context) {
        this.context = context;
    }

    public void setSignInMonthInfo(SignInMonthInfo signInMonthInfo) {
        this.signInMonthInfo = signInMonthInfo;
    }

    private List<SignInInfo> getList(int groupPosition) {
        if (null == signInMonthInfo) return null;
        switch (groupPosition) {
            case 0: {
                //上班和下班都正常打卡的记录
                List<SignInInfo> normal = new ArrayList<>();
                if (null != signInMonthInfo.getRecords()) {
                    for (SignInInfo info : signInMonthInfo.getRecords()) {
                        // A day counts as normal only when both the start and end punch have
                        // status 1. A day with one late punch is left out here even if its other
                        // half is normal.
                        if (info.getWorkStatus() == 1 && info.getOffWorkStatus() == 1) normal.add(info);
                    }
                }
                return normal;
            }
            case 1:
                // These lists are taken as the summary holds them and may be null, which
                // getChildrenCount turns into 0.
                return signInMonthInfo.getLate();
            case 2:
                return signInMonthInfo.getLeaveEarly();
            case 3:
                return signInMonthInfo.getLack();
            default:
                // Any index above 3 falls through to the outside list.
                return signInMonthInfo.getOutside();
        }
    }

    @Override
    public int getGroupCount() {
        return titles.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<SignInInfo> list = getList(groupPosition);
        return !MyCommonUtil.isEmpty(list) ? list.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return titles[groupPosition];
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LinearLayout.inflate(context, R.layout.item_sign_in_parent, null);
        }
        // The header count comes from getChildrenCount, so a month with three late days shows "3
        // 次" on the late group.
        try {
            ((TextView) convertView.findViewById(R.id.title_tv)).setText(titles[groupPosition]);
            ((TextView) convertView.findViewById(R.id.number_tv)).setText(getChildrenCount(groupPosition) + " 次");
        } catch (Exception e) {
            LogUtil.e("SignExpandableListAdapter.java", "getGroupView(行数：88)-->>" + "[groupPosition, isExpanded, convertView, parent]" + e);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The date_tv, name_tv and ill_tv fields of item_health_child receive the date, the
            // matching punch times and the group title.
            convertView = LinearLayout.inflate(context, R.layout.item_health_child, null);
        }
        try {
            SignInInfo info = getList(groupPosition).get(childPosition);
            // Only the halves whose status equals the group's code are printed. In the late group
            // (code 2), a day with start status 2 and end status 1 shows only "上班 " plus the start
            // time; if both were 2, both parts appear, separated by two spaces.
            int s = status[groupPosition];
            StringBuilder sb = new StringBuilder();
            if (info.getWorkStatus() == s) {
                sb.append("上班 " + getTime(info.getWorkTime()));
            }
            if (info.getOffWorkStatus() == s) {
                if (sb.length() > 0) sb.append("  ");
                sb.append("下班 " + getTime(info.getOffWorkTime()));
            }
            ((TextView) convertView.findViewById(R.id.date_tv)).setText(info.getDate());
            ((TextView) convertView.findViewById(R.id.name_tv)).setText("" + sb);
            ((TextView) convertView.findViewById(R.id.ill_tv)).setText(titles[groupPosition]);
        } catch (Exception e) {
            LogUtil.e("SignExpandableListAdapter.java", "getChildView(行数：123)-->>" + "[groupPosition, childPosition, isLastChild, convertView, parent]" + e);
        }
        return convertView;
    }

    /**
     * 打卡时间 HH:mm，没有打卡显示 --
     */
    private String getTime(Long time) {
        // Null or non-positive timestamps print "--". In the lack group (code 0), a day with no
        // start punch therefore shows "上班 --".
        return time != null && time > 0 ? DateUtil.getStrTime(DateUtil.FORMAT_HM, time) : "--";
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Uses the same list lookup as getChildView, so childPosition must be below
        // getChildrenCount for that group.
        return getList(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Group and child ids are simply their positions.
        return childPosition;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
