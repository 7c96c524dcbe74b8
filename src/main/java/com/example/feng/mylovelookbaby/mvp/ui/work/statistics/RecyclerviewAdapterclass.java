/*
 * Lists class names, one row each, with the same fixed attendance summary on every row. Tapping a
 * row shows a toast with the name and opens ClassXiangKqActivity with extras for the class name, a
 * fixed class id and the Time string given to the constructor. The list is held by reference and
 * read on each bind and count.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.statistics;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.ui.work.statistics.kaoqin.ClassXiangKqActivity;

import java.util.List;

public class RecyclerviewAdapterclass extends RecyclerView.Adapter<RecyclerviewAdapterclass.ViewHolder> {
    private List<String> data;
    private Context context;
    /**
     * One time string shared by every row and passed on to the detail screen.
     */
    private String Time;

    public RecyclerviewAdapterclass(Context context, List<String> data,String Time) {
        this.context = context;
        this.data = data;
        this.Time=Time;
    }


    //  创建ViewHolder
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false, since the RecyclerView adds the row itself.
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_recyclerview_class, parent, false);

        return new ViewHolder(convertView);
    }

    //绑定数据
    @Override

    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
                holder.class_name.setText(data.get(position));
                // Fixed text, identical on every row whatever the data says.
                holder.sum_class.setText("未到 3 人，已到 30 人");
                // 为点击事件
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is captured when the row is bound, and the click reads the item
                        // at that position in the shared list.
                        Log.e("这里是点击每一行item的响应事件", position + "");
                        Toast.makeText(context, data.get(position), Toast.LENGTH_SHORT).show();

                        Intent   intent=new Intent(context, ClassXiangKqActivity.class);
                        intent.putExtra("classname",data.get(position));
                        // The id extra is the literal "id" for every row.
                        intent.putExtra("classId","id");  //暂时不传
                        intent.putExtra("time",Time);
                        context.startActivity(intent);
                    }
                });
    }

    // 总数量
    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, or counting throws.
        return data.size();
    }

    @Override
    public long getItemId(int position) {

        // The id is the position itself, so ids follow positions rather than items.
        return position;
    }

    //内部类------用来获取每一行的控件
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView class_name;
        private TextView sum_class;


        public ViewHolder(View itemview) {
            super(itemview);
            class_name = itemview.findViewById(R.id.class_name);
            sum_class = itemview.findViewById(R.id.sum_class);

        }
    }
}
