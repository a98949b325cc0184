package com.cyvonex.widget.pulltorefresh.PullToLoad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonex.widget.pulltorefresh.AutoLoad.AutoLoadAdapter;

import loading.LoadingFooterCreator;
import refresh.RefreshHeaderCreator;

/**
 * RecyclerView with pull-to-refresh at the top and load-more at the bottom. Subclasses give the
 * header and footer views through their creators; the adapter set on it is wrapped so that the
 * header comes first and the footer last. Pulling the header down past its own height and letting
 * go starts a refresh; scrolling to the last row loads more.
 */
public class PullToLoadRecyclerView extends RecyclerView {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadListener {
        void onLoad();
    }

    private final RefreshHeaderCreator headerCreator;
    private final LoadingFooterCreator footerCreator;
    private FrameLayout headerContainer;
    private View refreshView;
    private AutoLoadAdapter<Adapter> wrapper;
    private OnRefreshListener refreshListener;
    private OnLoadListener loadListener;
    private boolean refreshing;
    private boolean loading;
    private boolean noMore;
    private float downY = -1;

    public PullToLoadRecyclerView(Context context) {
        this(context, null);
    }

    public PullToLoadRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToLoadRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        headerCreator = getRefreshHeaderCreator();
        footerCreator = getLoadingFooterCreator();
        setLayoutManager(new LinearLayoutManager(context));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    loadMoreIfAtEnd();
                }
            }
        });
    }

    /** The creator of the refresh header; none by default, which turns pull-to-refresh off. */
    public RefreshHeaderCreator getRefreshHeaderCreator() {
        return null;
    }

    /** The creator of the load-more footers; none by default, which shows no footer. */
    public LoadingFooterCreator getLoadingFooterCreator() {
        return null;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.loadListener = listener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter == null) {
            wrapper = null;
            super.setAdapter(null);
            return;
        }
        wrapper = new AutoLoadAdapter<>(getContext(), adapter);
        if (headerCreator != null) {
            headerContainer = new FrameLayout(getContext());
            headerContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            refreshView = headerCreator.getRefreshView(getContext(), this);
            headerContainer.addView(refreshView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            wrapper.addHeaderView(headerContainer);
        }
        super.setAdapter(wrapper);
    }

    /** Ends a refresh: the header folds away. */
    public void completeRefresh() {
        refreshing = false;
        if (headerCreator != null) {
            headerCreator.onStopRefresh();
        }
        setHeaderHeight(0);
    }

    /** Ends a load; the footer goes until the list is scrolled to its end again. */
    public void completeLoad() {
        loading = false;
        if (wrapper != null && wrapper.footerView != null && !noMore) {
            wrapper.footerView = null;
            wrapper.notifyItemRemoved(wrapper.getItemCount());
        }
    }

    /** With noMore set, the end shows the no-more footer and no load starts. */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        if (wrapper == null || footerCreator == null) {
            return;
        }
        if (noMore) {
            wrapper.setFooterView(footerCreator.getNoMoreView(getContext(), this));
        } else if (wrapper.footerView != null) {
            wrapper.footerView = null;
            wrapper.notifyDataSetChanged();
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (headerContainer == null || refreshing) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY < 0) {
                    downY = e.getRawY();
                }
                float distance = (e.getRawY() - downY) / 2;
                if (distance > 0 && isAtTop()) {
                    setHeaderHeight((int) distance);
                    headerCreator.onPullingDown(distance);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                if (headerContainer.getLayoutParams().height > 0) {
                    release();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    private void release() {
        int height = headerContainer.getLayoutParams().height;
        refreshView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int full = refreshView.getMeasuredHeight();
        if (height >= full && full > 0) {
            refreshing = true;
            setHeaderHeight(full);
            headerCreator.onStartRefreshing();
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        } else {
            setHeaderHeight(0);
        }
    }

    private boolean isAtTop() {
        return !canScrollVertically(-1) || (getChildCount() > 0 && getChildAt(0) == headerContainer);
    }

    private void setHeaderHeight(int height) {
        if (headerContainer == null) {
            return;
        }
        ViewGroup.LayoutParams params = headerContainer.getLayoutParams();
        params.height = Math.max(0, height);
        headerContainer.setLayoutParams(params);
    }

    private void loadMoreIfAtEnd() {
        if (loading || noMore || loadListener == null || wrapper == null || refreshing) {
            return;
        }
        LayoutManager manager = getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        if (last >= wrapper.getItemCount() - 1) {
            loading = true;
            if (footerCreator != null) {
                wrapper.setFooterView(footerCreator.getLoadingView(getContext(), this));
            }
            loadListener.onLoad();
        }
    }
}
