/*
 * Adapts room users to rows on the shared base adapter, splitting them into two view types by
 * role; binding adds nothing to the inflated row.
 */
package com.zalnotra.adapter;

import android.content.Context;

import com.velmeren.room.entity.RoomUser;

import java.util.List;

public class LiveUserListAdapter extends BaseRecyclerViewAdapter<RoomUser> {
    public LiveUserListAdapter(final Context context, final List<RoomUser> list, int resourceID) {
        super(context, list, resourceID);
    }

    @Override
    public int getItemViewType(int position) {
        // A role of -1 gives view type 0; any other role, such as 0 or 2, gives type 1.
        return this.mData.get(position).getRole() != -1 ? 1 : 0;
    }

    @Override
    public void onBindData(
            final RecyclerViewHolder holder,
            final RoomUser roomUser,
            int position
    ) {

    }
}
