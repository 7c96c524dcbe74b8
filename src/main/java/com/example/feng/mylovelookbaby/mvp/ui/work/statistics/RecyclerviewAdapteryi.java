/*
 * Lists baby names, one row each, and fills the other row fields (parent, class, sign-in and
 * sign-out times) with the same fixed texts on every row. Tapping a row logs its position and
 * shows a toast with the name. The list is held by reference and read on each bind and count.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.statistics;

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
    private List<String> data;
    private Context context;




    public RecyclerviewAdapteryi(Context context, List<String> data) {
        this.context = context;
        this.data=data;

    }


    //  创建ViewHolder
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false, since the RecyclerView adds the row itself.
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_recyclerview_tearchyi, parent, false);

        return new ViewHolder(convertView);
    }

    //绑定数据
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

            // Only the name comes from the data; the four texts below are the same for every row.
            holder.Baby_name.setText(data.get(position));
            holder.Parent_name.setText("家长：张三");
            holder.Baby_class.setText("哈哈班");
            holder.qian_datedao.setText("08:26:23 签到");
            holder.qian_dateli.setText("18:26:23 签离");

            // 为点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured at bind time and used to read the shared list when the
                    // row is tapped.
                    Log.e("这里是点击每一行item的响应事件",position+"");
                    Toast.makeText(context,data.get(position),Toast.LENGTH_SHORT).show();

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
    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView Baby_name;
        private TextView Parent_name;
        private TextView Baby_class;
        private TextView qian_datedao;
        private TextView qian_dateli;


        public ViewHolder(View itemview) {
            super(itemview);
            Baby_name = itemview.findViewById(R.id.Baby_name);
            Parent_name=itemview.findViewById(R.id.Parent_name);
            // The class field is looked up under the id class_name, so the row layout must define
            // that id.
            Baby_class=itemview.findViewById(R.id.class_name);
            qian_datedao=itemview.findViewById(R.id.qian_datedao);
            qian_dateli=itemview.findViewById(R.id.qian_dateli);

        }
    }
}
