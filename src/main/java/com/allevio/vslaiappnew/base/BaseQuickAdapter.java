/*
 * RecyclerView adapter that shows a header row, the data rows or an empty-view row, a footer row
 * and a load-more row, and fills data rows through the subclass's convert. Every header view goes
 * into one vertical LinearLayout and every footer view into another, so each counts as at most one
 * row, and click positions subtract that one header row. Load-more runs as a cycle: binding the
 * last row while the load-more row shows sets the status to loading and asks the listener (posted
 * on the RecyclerView when one is known), and the caller then reports with loadMoreComplete or
 * loadMoreEnd. The context, inflater and DataManager come from the first parent or RecyclerView
 * the adapter sees.
 */
package com.allevio.vslaiappnew.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.allevio.vslaiappnew.MyApplication;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.common.DataManager;
import com.allevio.vslaiappnew.views.loadmore.LoadMoreView;

import com.chad.library.adapter.base.entity.IExpandable;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows: the header row, the items (or the empty view), the footer row, the load-more row.
 * Click listeners get item positions, the header row not counted.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    protected static final String TAG = BaseQuickAdapter.class.getSimpleName();

    /**
     * View-type ids for the fixed rows; any type a subclass returns from getDefItemViewType must
     * differ from these four values, or onCreateViewHolder treats the row as a fixed one and
     * builds no data layout for it.
     */
    public static final int HEADER_VIEW = 0x10000111;
    public static final int LOADING_VIEW = 0x10000222;
    public static final int FOOTER_VIEW = 0x10000333;
    public static final int EMPTY_VIEW = 0x10000555;

    // null until the adapter is attached to a RecyclerView
    protected Context mContext;
    /**
     * Set together with mContext and mLayoutInflater by useContext, so it is also null until then.
     */
    protected DataManager mDataManager;
    protected LayoutInflater mLayoutInflater;
    /**
     * Layout for every data row unless getLayoutId is overridden; BaseMultiItemQuickAdapter passes
     * 0 here and maps types instead.
     */
    protected int mLayoutResId;
    /**
     * The caller's list object itself, not a copy; expand and collapse insert and remove in it, so
     * it must be a mutable list.
     */
    protected List<T> mData;

    /**
     * Set by onAttachedToRecyclerView, bindToRecyclerView, or setOnLoadMoreListener when still
     * null; used to post load requests and as the context for the empty view.
     */
    private RecyclerView mRecyclerView;
    /**
     * Header, footer and empty layouts are created on first use, and stay null until then.
     */
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    /**
     * Default load-more row built from this app's load_more_view layout; setLoadMoreView replaces
     * it.
     */
    private LoadMoreView mLoadMoreView = new LoadMoreView() {
        @Override
        public int getLayoutId() {
            return R.layout.load_more_view;
        }

        @Override
        protected int getLoadingViewId() {
            return R.id.load_more_loading_view;
        }

        @Override
        protected int getLoadFailViewId() {
            return R.id.load_more_load_fail_view;
        }

        @Override
        protected int getLoadEndViewId() {
            return R.id.load_more_load_end_view;
        }
    };
    /** Switched by setEnableLoadMore; setting a load-more listener turns it on. */
    private boolean mLoadMoreEnable = false;
    /** false after loadMoreEnd, until loadMoreComplete or setNewData. */
    private boolean mNextLoadEnable = false;
    /** true from the moment the listener is asked for a page until the page is reported. */
    private boolean mLoading = false;

    /**
     * A null list becomes a new empty ArrayList, so mData is never null.
     */
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    /**
     * Called for each data row with the item at the row's adapter position minus the header row.
     */
    protected abstract void convert(K helper, T item);

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public List<T> getData() {
        return mData;
    }

    /** Replaces the list and starts load-more afresh. */
    public void setNewData(List<T> data) {
        // Load-more is reset to the default status but mLoadMoreEnable is left as it was; the
        // whole list is redrawn.
        this.mData = data == null ? new ArrayList<T>() : data;
        mLoading = false;
        mNextLoadEnable = true;
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        notifyDataSetChanged();
    }

    /**
     * Out-of-range positions give null, so expand and collapse on a header, footer or load-more
     * position return without change.
     */
    private T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    public int getHeaderLayoutCount() {
        // Counts 0 or 1 however many header views were added, since they all stack in one layout.
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int getEmptyViewCount() {
        // 1 only when an empty view has been set and the list is empty; once any item exists the
        // empty row drops out.
        return mEmptyLayout == null || mEmptyLayout.getChildCount() == 0 || !mData.isEmpty() ? 0 : 1;
    }

    /** 1 while the load-more row shows. */
    private int getLoadMoreViewCount() {
        // Needs both a listener and loading switched on.
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable) {
            return 0;
        }
        // After loadMoreEnd(true) the row disappears; after loadMoreEnd(false) it stays and shows
        // the end state.
        if (!mNextLoadEnable && mLoadMoreView.isLoadEndGone()) {
            return 0;
        }
        // An empty list never shows the load-more row, so it cannot appear beside the empty view.
        return mData.isEmpty() ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // Example: a header, 10 items, a footer and the load-more row give 1 + 11 + 1 = 13 rows;
        // with no items and an empty view set, a header and footer give 1 + 1 + 1 = 3.
        int middle = getEmptyViewCount() == 1 ? 1 : mData.size() + getLoadMoreViewCount();
        return getHeaderLayoutCount() + middle + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Example with one header, 3 items, a footer and the load-more row: position 0 gives p =
        // -1, the header; positions 1 to 3 give p = 0 to 2, data; position 4 gives p = 0 after
        // subtracting 3, the footer; position 5 gives p = 1, the load-more row.
        int p = position - getHeaderLayoutCount();
        if (p < 0) {
            return HEADER_VIEW;
        }
        if (getEmptyViewCount() == 1) {
            if (p == 0) {
                return EMPTY_VIEW;
            }
            // With the empty row shown the load-more count is 0, so what follows it can only be
            // the footer.
            p -= 1;
        } else {
            if (p < mData.size()) {
                return getDefItemViewType(p);
            }
            p -= mData.size();
        }
        return p < getFooterLayoutCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    /**
     * One data view type, 0, unless a subclass overrides this.
     */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    /**
     * The default ignores viewType and uses the constructor's layout for every data row.
     */
    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    private boolean isFixedViewType(int type) {
        return type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW || type == LOADING_VIEW;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // Must run first so mLayoutInflater exists for the inflations below.
        useContext(parent.getContext());
        K holder;
        switch (viewType) {
            case HEADER_VIEW:
                // Header, footer and empty holders wrap the shared layouts themselves rather than
                // inflated copies.
                holder = createBaseViewHolder(mHeaderLayout);
                break;
            case FOOTER_VIEW:
                holder = createBaseViewHolder(mFooterLayout);
                break;
            case EMPTY_VIEW:
                holder = createBaseViewHolder(mEmptyLayout);
                break;
            case LOADING_VIEW:
                holder = createBaseViewHolder(mLayoutInflater.inflate(mLoadMoreView.getLayoutId(), parent, false));
                break;
            default:
                holder = createBaseViewHolder(mLayoutInflater.inflate(getLayoutId(viewType), parent, false));
                // Only data rows get the item click listener.
                bindItemClick(holder);
                break;
        }
        // Lets BaseViewHolder.addOnClickListener reach this adapter's child click listener.
        holder.setAdapter(this);
        return holder;
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    private void bindItemClick(final K holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read at tap time, so it stays right after rows move; the
                    // listener is looked up then too and may be set after binding.
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, holder.getLayoutPosition() - getHeaderLayoutCount());
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        // Checked on every bind, so binding the last row is what starts a page request.
        autoLoadMore(position);
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
            case EMPTY_VIEW:
                break;
            case LOADING_VIEW:
                mLoadMoreView.convert(holder);
                break;
            default:
                // Adapter position minus the header row indexes mData.
                convert(holder, mData.get(position - getHeaderLayoutCount()));
                break;
        }
    }

    /** Header, footer, empty and load-more rows span a whole grid row. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The layout manager is read now, so a GridLayoutManager must already be set on the
        // RecyclerView for the full-width rows to apply.
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        useContext(recyclerView.getContext());
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            // The earlier lookup is kept and still sizes data rows.
            final GridLayoutManager.SpanSizeLookup oldLookup = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isFixedViewType(getItemViewType(position))) {
                        return gridManager.getSpanCount();
                    }
                    return oldLookup.getSpanSize(position);
                }
            });
        }
    }

    /**
     * The first context wins; later calls with another context change nothing.
     */
    private void useContext(Context context) {
        if (mContext == null) {
            mContext = context;
            mLayoutInflater = LayoutInflater.from(context);
            mDataManager = DataManager.getInstance(context);
        }
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        // mRecyclerView is set before setAdapter, which triggers onAttachedToRecyclerView.
        mRecyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Each call appends to the same vertical layout and redraws the whole list.
     */
    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = newStackLayout(header.getContext());
        }
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = newStackLayout(footer.getContext());
        }
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
    }

    private LinearLayout newStackLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /** Shown in place of the items while the list is empty. */
    public void setEmptyView(int layoutResId) {
        // Falls back from the RecyclerView's context to the adapter's, then to the application
        // context, so this works before the adapter is attached.
        Context context = mRecyclerView != null ? mRecyclerView.getContext() : mContext;
        if (context == null) {
            context = MyApplication.getContext();
        }
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(context);
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // A second call replaces the earlier empty content rather than stacking it.
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(LayoutInflater.from(context).inflate(layoutResId, mEmptyLayout, false));
        // While items exist the empty row is not shown, so no redraw is needed.
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    public View getEmptyView() {
        return mEmptyLayout;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.mOnItemChildClickListener = listener;
    }

    OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    /** The listener is asked for the next page when the last row is bound. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        // Resets the flags so paging starts enabled and not loading; the RecyclerView argument is
        // used only when none is known yet.
        this.mRequestLoadMoreListener = listener;
        mLoadMoreEnable = true;
        mNextLoadEnable = true;
        mLoading = false;
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        this.mLoadMoreView = loadMoreView;
    }

    public void setEnableLoadMore(boolean enable) {
        // The row count is measured before and after so updateLoadMoreRow can send the right
        // notification.
        int oldCount = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        updateLoadMoreRow(oldCount);
    }

    /** The page has arrived and more may follow. */
    public void loadMoreComplete() {
        int oldCount = getLoadMoreViewCount();
        // Returning to STATUS_DEFAULT lets the next bind of the last row request again.
        mLoading = false;
        mNextLoadEnable = true;
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        updateLoadMoreRow(oldCount);
    }

    /** No more pages; with gone the load-more row disappears. */
    public void loadMoreEnd(boolean gone) {
        int oldCount = getLoadMoreViewCount();
        mLoading = false;
        // With mNextLoadEnable false autoLoadMore sends no more requests until loadMoreComplete or
        // setNewData.
        mNextLoadEnable = false;
        mLoadMoreView.setLoadMoreEndGone(gone);
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_END);
        updateLoadMoreRow(oldCount);
    }

    private void updateLoadMoreRow(int oldCount) {
        // getItemCount already reflects the new state: example with one header, 3 items and the
        // row removed, the count drops from 5 to 4 and position 4, the old last row, is reported
        // removed; when added, the new last position is reported inserted.
        int newCount = getLoadMoreViewCount();
        if (oldCount == 1 && newCount == 1) {
            notifyItemChanged(getItemCount() - 1);
        } else if (oldCount == 0 && newCount == 1) {
            notifyItemInserted(getItemCount() - 1);
        } else if (oldCount == 1 && newCount == 0) {
            notifyItemRemoved(getItemCount());
        }
    }

    private void autoLoadMore(int position) {
        // Only the last row, and only while the load-more row is part of the list, triggers a
        // request.
        if (getLoadMoreViewCount() == 0 || position < getItemCount() - 1) {
            return;
        }
        if (!mNextLoadEnable || mLoadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_DEFAULT) {
            return;
        }
        // The status changes before the request, so rebinding the last row while loading asks
        // nothing more.
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
        if (!mLoading) {
            mLoading = true;
            Runnable request = new Runnable() {
                @Override
                public void run() {
                    mRequestLoadMoreListener.onLoadMoreRequested();
                }
            };
            // Posting defers the listener until after the current bind, so it can change data and
            // notify the adapter; without a RecyclerView it runs at once, inside the bind.
            if (mRecyclerView != null) {
                mRecyclerView.post(request);
            } else {
                request.run();
            }
        }
    }

    /** Inserts the sub items of a closed IExpandable item after it. */
    @SuppressWarnings("unchecked")
    public void expand(int position) {
        // position counts the header row; itemPosition indexes mData.
        int itemPosition = position - getHeaderLayoutCount();
        T item = getItem(itemPosition);
        if (!(item instanceof IExpandable)) {
            return;
        }
        IExpandable expandable = (IExpandable) item;
        if (expandable.isExpanded()) {
            return;
        }
        List<T> subItems = expandable.getSubItems();
        // The item is marked open even when it has no sub items, and its own row is redrawn.
        expandable.setExpanded(true);
        if (subItems != null && !subItems.isEmpty()) {
            mData.addAll(itemPosition + 1, subItems);
            // Example: one header and the item at mData index 2 (adapter position 3) with 2 sub
            // items puts them at indexes 3 and 4 and reports rows 4 and 5 inserted.
            notifyItemRangeInserted(position + 1, subItems.size());
        }
        notifyItemChanged(position);
    }

    /** Removes the sub items that follow an opened IExpandable item. */
    public void collapse(int position) {
        int itemPosition = position - getHeaderLayoutCount();
        T item = getItem(itemPosition);
        if (!(item instanceof IExpandable)) {
            return;
        }
        IExpandable expandable = (IExpandable) item;
        if (!expandable.isExpanded()) {
            return;
        }
        expandable.setExpanded(false);
        List subItems = expandable.getSubItems();
        int removed = 0;
        if (subItems != null) {
            // Removes only the run of rows right after the item whose entries are in the sub item
            // list, compared with equals; the first row not in it stops the loop.
            while (itemPosition + 1 < mData.size() && subItems.contains(mData.get(itemPosition + 1))) {
                mData.remove(itemPosition + 1);
                removed++;
            }
        }
        if (removed > 0) {
            notifyItemRangeRemoved(position + 1, removed);
        }
        notifyItemChanged(position);
    }

    public void gotoActivity(Class<?> cls) {
        gotoActivity(cls, null);
    }

    public void gotoActivity(Class<?> cls, Bundle bundle) {
        // Uses mContext, so it needs the adapter to have received a context first.
        DataManager.getInstance(mContext).gotoActivity(cls, bundle);
    }
}
