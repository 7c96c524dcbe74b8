/*
 * Turns a list of strings into rows of item_recyclerview_tearchwei, one row per entry;
 * ClassXiangKqActivity uses it for weiqianrecyclerview. Each row shows its entry as the child's
 * name next to fixed parent and class text. Tapping a row logs the position and shows the entry in
 * a Toast. getItemId returns the position, which gives each row its id under the stable-ids
 * setting the activity turns on.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.statistics.kaoqin;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.example.feng.mylovelookbaby.R;

import java.util.List;

public class RecyclerviewAdapterwei extends RecyclerView.Adapter<RecyclerviewAdapterwei.ViewHolder> {
  /**
   * Holds the caller's list, not a copy; the caller must notify the adapter after changing it.
   */
  private List<String> data;
  private Context context;

    public RecyclerviewAdapterwei(Context context, List<String> data){
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the XML layout params while leaving the
        // attaching to RecyclerView.
        View view= LayoutInflater.from(context).inflate(R.layout.item_recyclerview_tearchwei,parent,false);
        return new ViewHolder(view);
     }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.Baby_name.setText(data.get(position));
        holder.Baby_parent.setText("小猫咪他娘");
        holder.class_Tvname.setText("小花班");

        // A fresh listener is set on each bind and captures that bind's position, which the Toast
        // uses to index data.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("这里是点击每一行item的响应事件",position+"");
                Toast.makeText(context,data.get(position),Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so onBindViewHolder is never called and data.get cannot
        // go out of range there.
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView class_Tvname;
        private TextView Baby_parent;
        private TextView Baby_name;

        public  ViewHolder(View view) {
            super(view);
            Baby_name= view.findViewById(R.id.Baby_name);
            Baby_parent= view.findViewById(R.id.Baby_parent);
            class_Tvname= view.findViewById(R.id.class_Tvname);
        }
    }

    @Override
    public long getItemId(int position) {
        // Position 0 gets id 0, position 1 gets id 1, and so on, so ids are unique only while rows
        // stay in their order.
        return position;
    }
}
