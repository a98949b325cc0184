/*
 * A generic RecyclerView adapter that keeps its items in a lazily created ArrayList and pairs each
 * list change with a notify call. Subclasses supply a layout id and a view holder for each view
 * type. Binding and recycling are forwarded to the holder, which must implement
 * BaseViewHolderUpdateListener or the casts throw ClassCastException. Full binds call updateData
 * with the item and position, while binds carrying payloads, such as those from
 * updateItemPoyLoads, go to updatePartData.
 */
package com.melderio.cyvonex.engine.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melderio.cyvonex.engine.utils.CollectionUtil;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public abstract class BaseRecyclerAdapter<T, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until the first add. getData returns this list itself, so callers who change it must
     * notify the adapter.
     */
    private ArrayList<T> mData;
    private LayoutInflater mLayoutInflater;

    public BaseRecyclerAdapter(Context context) {
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public BaseRecyclerAdapter(Context context, boolean stableIds) {
        // Ids come from getItemId, which returns the position, so stable ids here follow slots
        // rather than items.
        setHasStableIds(stableIds);
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Copies the items one by one into the existing list, creating it with the input's size when
     * there is none.
     */
    private void appendData(ArrayList<T> result) {
        int len = result.size();
        if (mData == null) {
            mData = new ArrayList<>(len);
        }
        for (int i = 0; i < len; ++i) {
            T itemData = result.get(i);
            mData.add(itemData);
        }
    }

    private void appendData(T result) {
        if (mData == null) {
            mData = new ArrayList<>(1);
        }
        mData.add(result);
    }

    private void appendDataAtIndex(T result, int index) {
        if (mData == null) {
            mData = new ArrayList<>(1);
        }
        // index must lie in 0..size, and when the list was just created only 0 is valid; otherwise
        // ArrayList throws IndexOutOfBoundsException.
        mData.add(index, result);
    }

    /**
     * Null or empty input is ignored; otherwise the items go to the end and only the new range is
     * announced.
     */
    public void addData(ArrayList<T> result) {
        if (result != null && !result.isEmpty()) {
            // With 5 existing items startIndex is 5; with none it is 0.
            int startIndex = mData != null ? mData.size() : 0;
            appendData(result);
            notifyItemRangeInserted(startIndex, result.size());
        }
    }

    public void addData(T result) {
        if (result == null) {
            return;
        }
        appendData(result);
        // Notifies the whole data set, so every visible holder rebinds.
        notifyDataSetChanged();
    }

    public void addData(T result, int index) {
        if (result == null) {
            return;
        }
        appendDataAtIndex(result, index);
        notifyDataSetChanged();
    }

    public void addDataToHeader(T result) {
        if (result == null) {
            return;
        }

        // Header inserts go to position 0; on an empty list this is the same as appending.
        if (mData == null || mData.size() == 0) {
            appendData(result);
        } else {
            mData.add(0, result);
        }
        notifyDataSetChanged();
    }

    public void addDataToHeader(ArrayList<T> result) {
        if (result != null && !result.isEmpty()) {
            if (mData == null || mData.size() == 0) {
                appendData(result);
            } else {
                // The batch keeps its order ahead of the old items: [a, b] added to [x] gives [a,
                // b, x].
                mData.addAll(0, result);
            }
            notifyDataSetChanged();
        }
    }

    public void clearData() {
        if (mData != null && !mData.isEmpty()) {
            mData.clear();
        }
        // Notifies even when nothing was removed, and keeps the same list instance.
        notifyDataSetChanged();
    }

    public ArrayList<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        // Throws if no data was ever added or if position is out of range.
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        // When the first element is a String[], the count is that array's length, capped at the
        // list size. Example: a String[] of 3 entries gives 1 alone and 3 first in a list of 5.
        if (mData == null || mData.size() == 0) {
            return 0;
        }

        T itemData = mData.get(0);
        int itemViewCount = 0;
        if (itemData instanceof String[]) {
            itemViewCount = Math.min(((String[]) itemData).length, mData.size());
        } else {
            itemViewCount = mData.size();
        }
        return itemViewCount;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder must implement BaseViewHolderUpdateListener, or this cast throws.
        T itemData = mData.get(position);
        ((BaseViewHolderUpdateListener<T>) holder).updateData(itemData, position);
    }

    @Override
    public V onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = getContentLayoutId(viewType);
        // attachToRoot is false because RecyclerView attaches the view itself; parent is passed so
        // that layout params are taken from it.
        View itemView = !(mLayoutInflater instanceof LayoutInflater)
                ? mLayoutInflater.inflate(layoutId, parent, false)
                : XMLParseInstrumentation.inflate(mLayoutInflater, layoutId, parent, false);
        return createViewHolder(itemView, viewType);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        ((BaseViewHolderUpdateListener<T>) holder).onViewRecycled(holder);
        super.onViewRecycled(holder);
    }

    public void removeData(T o) {
        // Matches by equals and removes only the first match. Every position is then rebound so
        // holders receive their new position; for example, removing index 2 of 5 notifies a
        // removal at 2, then changes over 0..3.
        if (mData != null && mData.size() != 0 && mData.contains(o)) {
            int index = mData.indexOf(o);
            mData.remove(index);
            notifyItemRemoved(index);
            notifyItemRangeChanged(0, getItemCount());
        }
    }

    public void removeData(int position) {
        // Negative or out-of-range positions are ignored.
        if (mData == null || position < 0 || position >= mData.size()) {
            return;
        }
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(0, getItemCount());
    }

    public void replacePositionData(T data, int index) {
        if (mData == null || mData.isEmpty()) return;
        // Indexes at or past the end are ignored; otherwise the replacement refreshes the whole
        // list.
        if (mData.size() <= index) return;
        mData.remove(index);
        mData.add(index, data);
        notifyDataSetChanged();
    }

    public void updateData(ArrayList<T> result) {
        // Null or empty input leaves the current items in place rather than clearing them;
        // otherwise the contents are replaced within the same list instance.
        if (result == null || result.isEmpty()) {
            return;
        }

        if (mData != null && !mData.isEmpty()) {
            mData.clear();
        }
        appendData(result);
        notifyDataSetChanged();
    }

    public void updateData(T result) {
        if (result == null) {
            return;
        }

        // Adds the item only when no equal item is present; an existing match causes no change and
        // no notify.
        if (mData == null || mData.isEmpty() || !mData.contains(result)) {
            appendData(result);
            notifyDataSetChanged();
        }
    }

    public void updateItem(T data, int index) {
        // Replaces the item in place and notifies without a payload, so the holder gets a full
        // updateData bind.
        if (data != null && !CollectionUtil.isEmpty(mData, false) && index < mData.size() && index >= 0) {
            mData.set(index, data);
            notifyItemChanged(index);
        }
    }

    public void updateItemPoyLoads(T data, int index) {
        // The new item also serves as the payload, so the bind reaches updatePartData instead of
        // updateData.
        if (data != null && index < mData.size() && index >= 0) {
            mData.set(index, data);
            notifyItemChanged(index, data);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // With no payloads, the superclass calls the two-argument onBindViewHolder, which gives a
        // full updateData bind; otherwise the payload list goes to updatePartData.
        if (CollectionUtil.isEmpty(payloads, true)) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            ((BaseViewHolderUpdateListener) holder).updatePartData(payloads, position);
        }
    }

    /**
     * Receives the view inflated from getContentLayoutId for the same viewType; the returned
     * holder must implement BaseViewHolderUpdateListener.
     */
    public abstract V createViewHolder(View itemView, int viewType);

    /**
     * viewType is 0 unless a subclass overrides getItemViewType, since this class does not
     * override it.
     */
    public abstract int getContentLayoutId(int viewType);
}
