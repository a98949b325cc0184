package refresh;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes the pull-to-refresh header of a PullToLoadRecyclerView and shows its states.
 */
public abstract class RefreshHeaderCreator {

    /** The view shown above the list while it is pulled down or refreshing. */
    public abstract View getRefreshView(Context context, RecyclerView recyclerView);

    /** The list is pulled down by distance pixels. */
    public abstract void onPullingDown(float distance);

    public abstract void onStartRefreshing();

    public abstract void onStopRefresh();
}
