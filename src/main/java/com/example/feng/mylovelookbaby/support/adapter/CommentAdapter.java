/*
 * Renders a flattened comment list in a plain list adapter, one TextView row per comment. getView
 * formats each row as "user:text", or as user, reply word, target, then ":text" for replies, and
 * colours the names light blue. Row taps go to the optional OnItemClick along with the comment and
 * its index. addData appends to the list passed to the constructor, so the caller's list grows
 * too; if that list was null, addData creates one.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.feng.mylovelookbaby.Fapp;
import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.model.ClassNewsInfo;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseAdapter {

    /**
     * Held by reference and may be null; while it is null, getCount returns 0.
     */
    List<ClassNewsInfo.CommentInfo> data;
    OnItemClick onItemClick;

    public CommentAdapter(@Nullable List<ClassNewsInfo.CommentInfo> data) {
        this.data = data;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CommentAdapter.ViewHolder viewHolder;
        // Inflates a row only when no recycled view is given; otherwise the holder stored in the
        // view's tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(Fapp.application).inflate(R.layout.view_text, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        try {
            final ClassNewsInfo.CommentInfo comentInfo = data.get(position);
            // Rows without a user name show empty text and lose any click listener left over from
            // a recycled row.
            if (!MyCommonUtil.isEmpty(comentInfo.getUserName())) {
                if (MyCommonUtil.isEmpty(comentInfo.getReplyName())) {
                    SpannableStringBuilder spannableText = new SpannableStringBuilder(comentInfo.getUserName() + ":" + comentInfo.getInfo());
                    // The span covers only the user name, so the colon and the comment text keep
                    // the default colour.
                    spannableText.setSpan(new ForegroundColorSpan(Fapp.application.getResources().getColor(R.color.light_blue)), 0, comentInfo.getUserName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ((TextView) viewHolder.view).setText(spannableText);
                } else {//回复评论
                    SpannableStringBuilder spannableText = new SpannableStringBuilder(comentInfo.getUserName() + "回复" + comentInfo.getReplyName() + ":" + comentInfo.getInfo());
                    spannableText.setSpan(new ForegroundColorSpan(Fapp.application.getResources().getColor(R.color.light_blue)), 0, comentInfo.getUserName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The second span skips the user name plus the two-character reply word.
                    // Example: user "Li" replying to "Wang" colours characters 0–2 and 4–8.
                    spannableText.setSpan(new ForegroundColorSpan(Fapp.application.getResources().getColor(R.color.light_blue)), comentInfo.getUserName().length() + 2, comentInfo.getUserName().length() + comentInfo.getReplyName().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ((TextView) viewHolder.view).setText(spannableText);
                }
                // Set on every bind so the listener captures this row's comment and position.
                viewHolder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onItemClick(comentInfo, position);
                        }
                    }
                });
            } else {
                ((TextView) viewHolder.view).setText("");
                viewHolder.view.setOnClickListener(null);
            }

        } catch (Exception e) {
            LogUtil.e("CommentAdapter.java", "getView(行数：74)-->>[position, convertView, parent]" + e);
        }
        return convertView;
    }


    /**
     * Appends one comment and refreshes the rows. Creating the list here covers an adapter that
     * was built with null.
     */
    public void addData(ClassNewsInfo.CommentInfo commentInfo) {
        try {
            if (data == null) {
                data = new ArrayList<>();
            }
            data.add(commentInfo);
            notifyDataSetChanged();
        } catch (Exception e) {
            LogUtil.e("CommentAdapter.java", "addData(行数：108)-->>[commentInfo]" + e);
        }

    }

    public class ViewHolder {
        View view;

        ViewHolder(View view) {
            this.view = view;
        }
    }

    public interface OnItemClick {

        void onItemClick(ClassNewsInfo.CommentInfo commentInfo, int position);
    }

}
