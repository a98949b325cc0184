package creator;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonex.app.framework.view.PullLoadingView;

import refresh.RefreshHeaderCreator;

/**
 * Refresh header of the framework: the red and green dots, pulsing while the list refreshes.
 */
public class CustomRefreshHeaderCreator extends RefreshHeaderCreator {
    private PullLoadingView loadingView;

    @Override
    public View getRefreshView(Context context, RecyclerView recyclerView) {
        loadingView = new PullLoadingView(context);
        return loadingView;
    }

    @Override
    public void onPullingDown(float distance) {
        if (loadingView != null) {
            loadingView.setAlpha(Math.min(1f, distance / Math.max(1, loadingView.getHeight())));
        }
    }

    @Override
    public void onStartRefreshing() {
        if (loadingView != null) {
            loadingView.setAlpha(1f);
            loadingView.redImage.startAnimation(loadingView.redAnimation);
            loadingView.greenImage.startAnimation(loadingView.greenAnimation);
        }
    }

    @Override
    public void onStopRefresh() {
        if (loadingView != null) {
            loadingView.redImage.clearAnimation();
            loadingView.greenImage.clearAnimation();
        }
    }
}
