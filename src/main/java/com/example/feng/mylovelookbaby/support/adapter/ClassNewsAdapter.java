/*
 * Shows class news posts in a recycler list, one ClassNewsHolder per post, and sends taps to a
 * single OnItemClick listener. setData fills in the author, time and text, the likes, a flattened
 * comment thread and an image grid. It then attaches click listeners that pass the post and its
 * position back out. The BaseView given at construction supplies the activity used to load head
 * images. Every listener reads the onItemClick field when it is tapped, not when it is bound, so
 * setOnItemClick can be called at any time.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.ClassNewsInfo;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.expandview.ExpandListView;
import com.example.uilibrary.ninergridview.ImageInfo;
import com.example.uilibrary.ninergridview.NineGridView;
import com.example.uilibrary.ninergridview.NineGridViewClickAdapter;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.example.uilibrary.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ClassNewsAdapter extends BaseAdapter<ClassNewsInfo> {
    /**
     * Read when a tap happens by every listener in the holder; while it is null, taps are ignored.
     */
    private OnItemClick onItemClick;
    /**
     * setData casts its attachView() result to BaseActivity, so it must return an activity of that
     * type.
     */
    private BaseView baseView;

    public ClassNewsAdapter(BaseView baseView) {

        this.baseView = baseView;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public BaseViewHolder<ClassNewsInfo> initViewHolder(ViewGroup viewGroup, int i) {

        // The view type i is passed on, but the holder always inflates the same item layout.
        return new ClassNewsHolder(viewGroup, i);
    }

    /**
     * position is the adapter position given to setData. commentPosition indexes the flattened
     * comment list built there, not the post's own comment list.
     */
    public interface OnItemClick {
        void onItemClick(ClassNewsInfo newsInfo, int position);

        void onPointClick(ClassNewsInfo newsInfo, int position);

        void onCommentClick(ClassNewsInfo newsInfo, int position);

        void onReplyClick(ClassNewsInfo newsInfo, ClassNewsInfo.CommentInfo commentInfo, int position, int commentPosition);

    }

    public class ClassNewsHolder extends BaseViewHolder<ClassNewsInfo> {


        @BindView(R.id.head_image)
        ImageView headImage;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.createTime_tv)
        TextView createTimeTv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.nine_grid)
        NineGridView nineGrid;
        @BindView(R.id.point_number_tv)
        public TextView pointNumberTv;
        @BindView(R.id.point_btn)
        public ImageView pointBtn;
        @BindView(R.id.comment_btn)
        ImageView commentBtn;
        @BindView(R.id.point_label)
        public ImageView pointLabel;
        @BindView(R.id.point_person_tv)
        public TextView pointPersonTv;
        @BindView(R.id.point_person_layout)
        public LinearLayout pointPersonLayout;
        @BindView(R.id.comment_list)
        public ExpandListView commentList;
        /**
         * Flattened comment thread of the current post, rebuilt on each setData call. It is in
         * depth-first order: a top-level comment followed by all of its replies.
         */
        List<ClassNewsInfo.CommentInfo> commentInfoList;
        public CommentAdapter commentAdapter;
        /**
         * Current user's id, read once when the holder is created and compared with each like's
         * user id. parseInt throws on a non-numeric stored id, which makes holder construction
         * fail.
         */
        private int id;

        public ClassNewsHolder(ViewGroup parent, int type) {
            super(parent, R.layout.item_class_news);
            ButterKnife.bind(this, itemView);
            id = Integer.parseInt(PreferencesUtil.getUser().getId());
            Log.e("111", "ClassNewsHolder: 班级中的fragment里这一个id是：" + id);
        }


        /**
         * Walks info's replies depth-first and appends a clone of each one, tagged with info's id
         * and user name as its parent and reply target. Example: A has reply B, and B has reply C.
         * After setData adds A, this call adds B (replying to A) and then C (replying to B). An
         * exception stops the loop at that level and is only logged.
         */
        private void ishasComment(ClassNewsInfo.CommentInfo info) {//递归
            try {
                if (MyCommonUtil.isEmpty(info.getComments())) {
                    return;
                }
                for (ClassNewsInfo.CommentInfo commentInfo : info.getComments()) {
                    // The parent id and reply name are set on the clone, so the post's own comment
                    // objects are left unchanged.
                    ClassNewsInfo.CommentInfo commentInfo1 = commentInfo.clone();
                    commentInfo1.setParentId(info.getId());
                    commentInfo1.setReplyName(info.getUserName());
                    commentInfoList.add(commentInfo1);
                    ishasComment(commentInfo);
                }
            } catch (Exception e) {
                Log.e("111", "ClassNewsAdapter.java动态班级公用adapter异常ishasComment(行数：102)-->>[commentInfo]" + e);
            }
        }

        @Override
        public void setData(ClassNewsInfo data, int position) {
            Log.e("data", "ClassNewsAdapter-setData得到的数据-->>" + data);
            try {
                // A new list on every bind, so comments from a post previously shown in this
                // recycled holder do not carry over.
                commentInfoList = new ArrayList<>();
                if (data.getInfo() != null) {
                    contentTv.setText(MyCommonUtil.getTextString(data.getInfo()));
                } else {
                    contentTv.setText("");
                }
                // Type 0 loads the head image from the parents folder on the server; any other
                // type loads it from the teacher folder.
                if (data.getType() == 0) {
                    ShowImageUtil.showHeadImage((BaseActivity) baseView.attachView(), "http://203.0.113.13:9012/macs_kindy/parents/" + data.getUserIcon(), headImage);
                } else {//老师
                    ShowImageUtil.showHeadImage((BaseActivity) baseView.attachView(), "http://203.0.113.13:9012/macs_kindy/teacher/" + data.getUserIcon(), headImage);
                }
                // When the user name is empty, the phone number is shown after passing through
                // StringUtil.hidePhone.
                nameTv.setText(MyCommonUtil.isEmpty(data.getUserName()) ? StringUtil.hidePhone(data.getPhone()) : data.getUserName());
                createTimeTv.setText(DateUtil.getMillon(data.getCreateTime()));
                /**
                 * 判断是否存在有点赞的人名--》getuserId和当前用户id比较
                 */
                List<ClassNewsInfo.PointInfo> points = data.getPoints();
                // Marks the post as liked on the model if any like belongs to the current user.
                // This code only sets the flag to true and never clears it.
                int size = points == null ? 0 : points.size();
                if (points != null && size > 0) {
                    for (int i = 0; i < size; i++) {
                        if (points.get(i).getUserId() == id) {
                            data.setPoint(true);
                            break;
                        }
                    }
                }
                // The button icon follows the model's like flag, while the label icon below
                // follows whether the like list is empty.
                pointBtn.setImageResource(data.isPoint() ? R.mipmap.ic_point_yellow : R.mipmap.ic_point_white);
                if (MyCommonUtil.isEmpty(data.getPoints())) {//点赞数0
                    pointNumberTv.setText("点赞数：0");
                    pointLabel.setImageResource(R.mipmap.ic_point_white);
                    pointPersonLayout.setVisibility(View.GONE);
                } else {//点赞数不为0 点赞人不为空
                    pointNumberTv.setText("点赞数：" + data.getPoints().size());
                    pointLabel.setImageResource(R.mipmap.ic_point_yellow);
                    pointPersonLayout.setVisibility(View.VISIBLE);
                    // Joins the non-empty liker names with commas and then drops the trailing
                    // comma. Example: likes from Ann, an unnamed user and Bob give "Ann,Bob",
                    // while the count still shows 3. If no like has a name, the anonymous
                    // placeholder is shown.
                    StringBuffer stringBuffer = new StringBuffer();
                    for (ClassNewsInfo.PointInfo pointInfo : data.getPoints()) {
                        if (MyCommonUtil.isEmpty(pointInfo.getUserName())) {
                            continue;
                        }
                        stringBuffer.append(pointInfo.getUserName() + ",");
                    }
                    if (stringBuffer.length() > 0) {
                        stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                    }
                    String s = stringBuffer.toString();
                    pointPersonTv.setText(MyCommonUtil.isEmpty(s) ? "匿名" : s);
                }
                // Each top-level comment is added as a clone with no parent and is followed
                // straight away by its reply tree, giving the list that CommentAdapter indexes.
                if (!MyCommonUtil.isEmpty(data.getComments())) {
                    for (ClassNewsInfo.CommentInfo commentInfo : data.getComments()) {
                        commentInfoList.add(commentInfo.clone());
                        ishasComment(commentInfo);
                    }
                }
                commentList.setVisibility(MyCommonUtil.isEmpty(commentInfoList) ? View.GONE : View.VISIBLE);
                // A new CommentAdapter is made for each bind. Its reply taps are forwarded with
                // this post and position, plus the index into commentInfoList.
                commentAdapter = new CommentAdapter(commentInfoList);
                commentList.setAdapter(commentAdapter);
                commentAdapter.setOnItemClick(new CommentAdapter.OnItemClick() {
                    @Override
                    public void onItemClick(ClassNewsInfo.CommentInfo commentInfo, int commentPosition) {
                        if (onItemClick != null) {
                            onItemClick.onReplyClick(data, commentInfo, position, commentPosition);
                        }

                    }
                });
                // Thumbnail and large image use the same address. A null image list leaves the
                // grid empty.
                ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                // Each image address is appended to the gradeGroup folder path on the server.
                for (int j = 0; data.getImages() != null && j < data.getImages().size(); j++) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl("http://203.0.113.13:9012/macs_kindy/gradeGroup/" + data.getImages().get(j).getImageAddress());
                    info.setBigImageUrl("http://203.0.113.13:9012/macs_kindy/gradeGroup/" + data.getImages().get(j).getImageAddress());
                    imageInfo.add(info);
                }
                NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(getContext(), imageInfo);
                nineGrid.setAdapter(adapter);
                // These three listeners are replaced on every bind so that they capture the
                // current data and position, not those of a post previously shown in this holder.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onItemClick(data, position);
                        }
                    }
                });
                pointBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onPointClick(data, position);
                        }

                    }
                });
                commentBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onCommentClick(data, position);
                        }

                    }
                });

            } catch (Exception e) {
                // Any exception while binding is only logged, which can leave this row partly
                // filled with the previous post's values.
                LogUtil.e("ClassNewsAdapter.java", "setData(行数：79)-->>[data, position]" + e);
            }
        }


    }
}
