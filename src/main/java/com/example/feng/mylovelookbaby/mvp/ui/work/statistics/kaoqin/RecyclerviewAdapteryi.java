/*
 * Turns a list of strings into rows of item_recyclerview_tearchyi; ClassXiangKqActivity uses it
 * for qianrecyclerview. Each row shows its entry as the child's name, plus fixed parent and class
 * text and fixed sign-in ("签到") and sign-out ("签离") times. Tapping a row logs its position and
 * shows the entry in a Toast. Row ids equal positions, which suits the stable-ids setting the
 * activity turns on before attaching this adapter.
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

public class RecyclerviewAdapteryi extends RecyclerView.Adapter<RecyclerviewAdapteryi.ViewHolder> {
  /**
   * The caller's list is held as is; the activity passes the same list1 it gives to
   * RecyclerviewAdapterwei.
   */
  private List<String> data;
  private Context context;

    public RecyclerviewAdapteryi(Context context,List<String> data){
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This layout must contain all five ids the ViewHolder looks up; findViewById returns null
        // for a missing one, and setText on it then throws.
        View view= LayoutInflater.from(context).inflate(R.layout.item_recyclerview_tearchyi,parent,false);
        return new ViewHolder(view);
     }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.Baby_name.setText(data.get(position));
        holder.Parent_name.setText("张三");
        holder.class_name.setText("小花班");
        // Each time is a preformatted string; only the text after it, 签到 or 签离, marks which event
        // it is.
        holder.qian_datedao.setText("08:26:23 签到");
        holder.qian_dateli.setText("18:26:23 签离");

        // The listener is replaced on every bind, and the position it captures is the one from
        // that bind.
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
        // The row count follows data.size(), so new entries appear only after the adapter is
        // notified.
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView qian_dateli;
        private TextView qian_datedao;
        private TextView Parent_name;
        private TextView Baby_name;
        private TextView class_name;

        public  ViewHolder(View view) {
            super(view);
            Baby_name= view.findViewById(R.id.Baby_name);
            Parent_name= view.findViewById(R.id.Parent_name);
            qian_datedao= view.findViewById(R.id.qian_datedao);
            qian_dateli= view.findViewById(R.id.qian_dateli);
            class_name= view.findViewById(R.id.class_name);
        }
    }
    @Override
    public long getItemId(int position) {
        // The id is the position, for example 5 for the sixth row, so the id moves with the row's
        // place in the list.
        return position;
    }
}
