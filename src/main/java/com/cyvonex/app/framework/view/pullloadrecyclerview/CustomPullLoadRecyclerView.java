/*
 * A pull-to-load RecyclerView that gives the base class its own refresh-header and loading-footer
 * creators and sets focus handling so the list itself is offered focus before its children.
 */
package com.cyvonex.app.framework.view.pullloadrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.cyvonex.widget.pulltorefresh.PullToLoad.PullToLoadRecyclerView;

import creator.CustomLoadingFooterCreator;
import creator.CustomRefreshHeaderCreator;

import loading.LoadingFooterCreator;

import refresh.RefreshHeaderCreator;

public class CustomPullLoadRecyclerView extends PullToLoadRecyclerView {

    /**
     * Both shorter constructors chain to the three-argument one, so the focus setting applies
     * however the view is built.
     */
    public CustomPullLoadRecyclerView(Context context) {
        this(context, null);
    }

    public CustomPullLoadRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomPullLoadRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
    }

    @Override
    public RefreshHeaderCreator getRefreshHeaderCreator() {
        return new CustomRefreshHeaderCreator();
    }

    @Override
    public LoadingFooterCreator getLoadingFooterCreator() {
        // A new footer creator is built on each call and gets this view's context.
        return new CustomLoadingFooterCreator(getContext());
    }
}
