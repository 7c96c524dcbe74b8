/*
 * RecyclerView adapter base that lays rows out in four sections, in order: header views, data
 * items, footer views and one optional load-more row. getItemViewType maps each adapter position
 * to a section and gives fixed rows reserved view types at or above TYPE_HEADER.
 * onCreateViewHolder and onBindViewHolder use those types to wrap fixed views in FixedViewHolder
 * or to hand data rows to the subclass. The load-more row exists only while a listener is set and
 * data is non-empty. Its text follows loadMoreState, which the showLoadMore methods set and
 * FRefreshManager reads through canLoadMore.
 */
package com.example.frecyclerviewlibrary;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView适配器基类：头部、数据、尾部、加载更多四段。
 * 子类只需实现initViewHolder，多布局时重写getItemType（参数为数据下标）。
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    //保留的类型，不会和子类的类型冲突
    private static final int TYPE_HEADER = 0x10000000;
    /**
     * Header types are TYPE_HEADER + index and footer types are TYPE_FOOTER + index. Types from
     * getItemType must therefore stay below TYPE_HEADER, or isFixedType will treat those rows as
     * fixed.
     */
    private static final int TYPE_FOOTER = 0x20000000;
    private static final int TYPE_LOAD_MORE = 0x30000000;

    //加载更多的状态
    static final int LOAD_MORE_NONE = 0;
    /**
     * Only LOAD_MORE_NONE lets canLoadMore return true. LOADING, END and FAILD all block
     * scroll-triggered loads until the state is reset.
     */
    static final int LOAD_MORE_LOADING = 1;
    static final int LOAD_MORE_END = 2;
    static final int LOAD_MORE_FAILD = 3;

    protected List<T> mData = new ArrayList<>();

    private List<View> headerViews = new ArrayList<>();
    private List<View> footerViews = new ArrayList<>();

    private OnBaseListener.OnLoadMoreListener onLoadMoreListener;
    private int loadMoreState = LOAD_MORE_NONE;
    private LinearLayout loadMoreView;
    private ProgressBar loadMoreProgress;
    private TextView loadMoreTv;

    /**
     * Called for every view type that is not a fixed one, that is, for each value getItemType
     * returns.
     */
    public abstract BaseViewHolder<T> initViewHolder(ViewGroup parent, int viewType);

    /**
     * @param position 数据下标（不含头部）
     */
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 2 headers, 3 items, 1 footer and load more on: positions 0-1 give
        // TYPE_HEADER+0 and +1, positions 2-4 give getItemType(0..2), position 5 gives TYPE_FOOTER
        // and position 6 gives TYPE_LOAD_MORE.
        if (position < headerViews.size()) {
            return TYPE_HEADER + position;
        }
        int index = position - headerViews.size();
        if (index < mData.size()) {
            return getItemType(index);
        }
        index -= mData.size();
        if (index < footerViews.size()) {
            return TYPE_FOOTER + index;
        }
        return TYPE_LOAD_MORE;
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + mData.size() + footerViews.size() + (isShowLoadMore() ? 1 : 0);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each header or footer index has its own view type, so each fixed view gets its own
        // holder and is never bound to another view.
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headerViews.size()) {
            return new FixedViewHolder(headerViews.get(viewType - TYPE_HEADER));
        }
        if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + footerViews.size()) {
            return new FixedViewHolder(footerViews.get(viewType - TYPE_FOOTER));
        }
        if (viewType == TYPE_LOAD_MORE) {
            // getLoadMoreView returns one cached view, so FixedViewHolder detaches it from any
            // former parent before reuse.
            return new FixedViewHolder(getLoadMoreView(parent));
        }
        return initViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Fixed rows have no data to bind; the load-more row only refreshes its text and spinner.
        if (isFixedType(holder.getItemViewType())) {
            if (holder.getItemViewType() == TYPE_LOAD_MORE) {
                updateLoadMoreView();
            }
            return;
        }
        int index = position - headerViews.size();
        // The holder gets the data index, not the adapter position, so subclasses can index mData
        // without subtracting headers.
        holder.setData(mData.get(index), index);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            //头部、尾部、加载更多占满一行
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isFixedType(getItemViewType(position)) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Staggered grids have no span lookup, so fixed rows are made full-span through their
        // layout params when they are attached.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams && isFixedType(holder.getItemViewType())) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    private boolean isFixedType(int viewType) {
        return viewType >= TYPE_HEADER;
    }

    private boolean isShowLoadMore() {
        // With empty data there is no load-more row, and canLoadMore stays false.
        return onLoadMoreListener != null && !mData.isEmpty();
    }

    /*---------------------------------- 数据 ----------------------------------*/

    public void setNewData(List<T> data) {
        // The given list itself is kept, not a copy, so changes the caller later makes to it show
        // up after the next notify; null becomes an empty list. The load-more state is reset so a
        // new first page can load more again.
        mData = data == null ? new ArrayList<T>() : data;
        loadMoreState = LOAD_MORE_NONE;
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * @param position 数据下标
     */
    public void remove(int position) {
        // position is a data index passed to List.remove(int); an out-of-range index throws.
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void addHeaderView(View view) {
        headerViews.add(fullWidth(view));
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footerViews.add(fullWidth(view));
        notifyDataSetChanged();
    }

    /**
     * 没有布局参数的View（inflate时parent为null）默认宽度占满
     */
    private View fullWidth(View view) {
        // Without params the layout manager would supply its own defaults, which for a linear
        // manager wrap the width.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    /*---------------------------------- 加载更多 ----------------------------------*/

    void setOnLoadMoreListener(OnBaseListener.OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
        // Notifying adds or removes the load-more row at once, since getItemCount depends on the
        // listener.
        notifyDataSetChanged();
    }

    /**
     * 是否可以开始加载更多（不在加载中，也没有到底或失败）
     */
    boolean canLoadMore() {
        return isShowLoadMore() && loadMoreState == LOAD_MORE_NONE;
    }

    public void showLoadMoreLoding() {
        loadMoreState = LOAD_MORE_LOADING;
        updateLoadMoreView();
    }

    public void showLoadMoreNone() {
        loadMoreState = LOAD_MORE_NONE;
        updateLoadMoreView();
    }

    public void showLoadMoreEnd() {
        loadMoreState = LOAD_MORE_END;
        updateLoadMoreView();
    }

    public void showLoadMoreFaild() {
        loadMoreState = LOAD_MORE_FAILD;
        updateLoadMoreView();
    }

    private View getLoadMoreView(ViewGroup parent) {
        // Built once and shared by every load-more holder. Sizes are dp converted to px: the row
        // is 44dp high and the spinner is 18dp.
        if (loadMoreView == null) {
            loadMoreView = new LinearLayout(parent.getContext());
            loadMoreView.setOrientation(LinearLayout.HORIZONTAL);
            loadMoreView.setGravity(Gravity.CENTER);
            loadMoreView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dp2px(parent.getContext(), 44)));
            loadMoreProgress = new ProgressBar(parent.getContext(), null, android.R.attr.progressBarStyleSmall);
            int size = DensityUtil.dp2px(parent.getContext(), 18);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.rightMargin = DensityUtil.dp2px(parent.getContext(), 8);
            loadMoreView.addView(loadMoreProgress, lp);
            loadMoreTv = new TextView(parent.getContext());
            loadMoreTv.setTextColor(Color.GRAY);
            loadMoreTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            loadMoreView.addView(loadMoreTv);
            //加载失败时点击重试
            loadMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks in other states do nothing. A retry calls the listener directly and
                    // leaves the state for the listener to change.
                    if (loadMoreState == LOAD_MORE_FAILD && onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                }
            });
        }
        // Refreshes the texts so a newly created view already shows the current state.
        updateLoadMoreView();
        return loadMoreView;
    }

    private void updateLoadMoreView() {
        // The showLoadMore methods may run before the row was ever created; the state is kept and
        // applied when the view is built.
        if (loadMoreView == null) {
            return;
        }
        switch (loadMoreState) {
            case LOAD_MORE_LOADING:
                loadMoreProgress.setVisibility(View.VISIBLE);
                loadMoreTv.setText("正在加载...");
                break;
            case LOAD_MORE_END:
                loadMoreProgress.setVisibility(View.GONE);
                loadMoreTv.setText("没有更多数据了");
                break;
            case LOAD_MORE_FAILD:
                loadMoreProgress.setVisibility(View.GONE);
                loadMoreTv.setText("加载失败，点击重试");
                break;
            default:
                loadMoreProgress.setVisibility(View.GONE);
                loadMoreTv.setText("上拉加载更多");
                break;
        }
    }

    /**
     * 头部、尾部、加载更多使用的ViewHolder
     */
    private static class FixedViewHolder extends BaseViewHolder<Object> {

        FixedViewHolder(View itemView) {
            // RecyclerView cannot add a view that still sits in another parent, so any former
            // parent is removed first.
            super(detach(itemView));
        }

        private static View detach(View view) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return view;
        }

        @Override
        public void setData(Object data, int position) {
        }
    }
}
