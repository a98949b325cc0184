package loading;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes the footers of a PullToLoadRecyclerView: one while more items load, one when there are no
 * more.
 */
public abstract class LoadingFooterCreator {

    public abstract View getLoadingView(Context context, RecyclerView recyclerView);

    public abstract View getNoMoreView(Context context, RecyclerView recyclerView);
}
