/*
 * Supplies the left column of a course table, where each row shows its own position counted from
 * 1; the String item itself is never displayed.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;

public class CourseTableLeftAdapter extends BaseAdapter<String> {

    @Override
    public BaseViewHolder<String> initViewHolder(ViewGroup viewGroup, int i) {
        return new ClassTableLeftHolder(viewGroup, i);
    }

    class ClassTableLeftHolder extends BaseViewHolder<String> {

        public ClassTableLeftHolder(ViewGroup itemView, int type) {
            super(itemView, R.layout.item_table_left);
            ButterKnife.bind(this, this.itemView);

        }

        /**
         * Example: position 0 shows "1" and position 4 shows "5", whatever the item string is.
         */
        @Override
        public void setData(String s, int position) {
            ((TextView) itemView).setText((position + 1) + "");
        }
    }
}
