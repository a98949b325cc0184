/*
 * Generic RecyclerView adapter that inflates rows from a list of layout ids indexed by view type
 * and tags each bound row with its adapter position. Every row shares this adapter as click
 * listener, so onClick reads that tag and passes the position to the one optional
 * OnItemClickListener. Subclasses fill rows in onBindData, which onBindViewHolder calls after
 * tagging. Holders cache child views by id, so repeated binds avoid findViewById. setNeedScaleView
 * has to be called before holders are created, because it is read in the holder constructor.
 */
package com.zalnotra.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.classroomsdk.tools.ScreenScale;
import com.zalnotra.tools.HttpTextView;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewAdapter.RecyclerViewHolder>
        implements View.OnClickListener {

    public Context mContext;
    public List<T> mData;
    public OnItemClickListener mListener;
    /**
     * Index in this list is the view type. The constructor's layout sits at index 0.
     * getItemViewType is not overridden here, so RecyclerView's default type 0 selects it unless a
     * subclass overrides that method.
     */
    private List<Integer> mLayoutIds;
    /**
     * Read only when a holder is constructed, so changing it affects holders created afterwards
     * and not rows already on screen.
     */
    private boolean isNeedScaleView = true;

    public BaseRecyclerViewAdapter(Context context, List<T> data, int layout) {
        this.mContext = context;
        this.mData = data;
        mLayoutIds = new ArrayList<> ();
        mLayoutIds.add (layout);
    }

    @Override
    public int getItemCount() {
        // mData must be non-null, and the count follows whichever list updateData last set.
        return mData.size ();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        MethodInfo.onClickEventEnter (v, BaseRecyclerViewAdapter.class);
        if (mListener != null) {
            // The tag is the position written in onBindViewHolder, or one a subclass puts on child
            // views it also routes here. A clicked view with no Integer tag would fail this cast.
            mListener.onItemClick (BaseRecyclerViewAdapter.this, v, (Integer) v.getTag ());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick (v);
        MethodInfo.onClickEventEnd ();
    }

    public void setNeedScaleView(boolean flag) {
        isNeedScaleView = flag;
    }

    public void setOnItemClickListener(OnItemClickListener Listener) {
        mListener = Listener;
    }

    /**
     * Appends rather than replaces: the first call adds view type 1, the next adds type 2, and so
     * on.
     */
    public void setmLayoutIds(Integer mLayoutIds) {
        this.mLayoutIds.add (mLayoutIds);
    }

    public void updateData(List<T> data) {
        this.mData = data;
        notifyDataSetChanged ();
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewAdapter.RecyclerViewHolder holder, int position) {
        // Tagging before onBindData lets onClick and subclasses read the row's current position
        // straight from the view.
        holder.itemView.setTag (position);
        onBindData (holder, mData.get (position), position);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = XMLParseInstrumentation.inflate (LayoutInflater.from (mContext), mLayoutIds.get (viewType), parent, false);
        // A single listener serves every row, and the row is told apart by its tag rather than by
        // the holder.
        itemView.setOnClickListener (this);
        return new RecyclerViewHolder (itemView);
    }

    public abstract void onBindData(RecyclerViewHolder holder, T data, int position);

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.Adapter adapter, View view, int position);
    }

    /**
     * Inner rather than static, so its constructor can read the adapter's isNeedScaleView.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private SparseArray<View> mViews;

        public View RootView;

        public RecyclerViewHolder(View itemView) {
            super (itemView);
            RootView = itemView;
            /*这里如果布局中有inflate的布局,最终的itemView是最外层布局还是其中的某一部分*/
            if (isNeedScaleView) {
                // With no id set, getId returns View.NO_ID, so the key becomes
                // "RecyclerViewHolder-1".
                ScreenScale.scaleView (RootView, "RecyclerViewHolder" + RootView.getId ());
            }
            mViews = new SparseArray<> ();
        }

        public HttpTextView getHttpTextView(int resId) {
            // The cache is keyed by id and shared by all four getters, so asking for one id as two
            // incompatible types throws ClassCastException. A null lookup is stored but looked up
            // again on the next call.
            HttpTextView httpTextView = (HttpTextView) mViews.get (resId);
            if (null == httpTextView) {
                httpTextView = (HttpTextView) itemView
                        .findViewById (resId);
                mViews.put (resId, httpTextView);
            }
            return httpTextView;
        }

        public ImageView getImageView(int resId) {
            ImageView imageView = (ImageView) mViews.get (resId);
            if (null == imageView) {
                imageView = (ImageView) itemView
                        .findViewById (resId);
                mViews.put (resId, imageView);
            }
            return imageView;
        }

        public TextView getTextView(int resId) {
            TextView textView = (TextView) mViews.get (resId);
            if (null == textView) {
                textView = (TextView) itemView
                        .findViewById (resId);
                mViews.put (resId, textView);
            }
            return textView;
        }

        public View getView(int resId) {
            View view = mViews.get (resId);
            if (null == view) {
                view = itemView
                        .findViewById (resId);
                mViews.put (resId, view);
            }
            return view;
        }
    }
}
