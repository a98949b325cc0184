package creator;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonex.app.framework.R;
import com.cyvonex.app.framework.view.PullLoadingView;

import loading.LoadingFooterCreator;

/**
 * Load-more footer of the framework: the pulsing dots while loading, a line of text at the end.
 */
public class CustomLoadingFooterCreator extends LoadingFooterCreator {
    private final Context context;

    public CustomLoadingFooterCreator(Context context) {
        this.context = context;
    }

    @Override
    public View getLoadingView(Context context, RecyclerView recyclerView) {
        PullLoadingView view = new PullLoadingView(this.context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.redImage.startAnimation(view.redAnimation);
        view.greenImage.startAnimation(view.greenAnimation);
        return view;
    }

    @Override
    public View getNoMoreView(Context context, RecyclerView recyclerView) {
        TextView view = new TextView(this.context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * this.context.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setText(R.string.lib_framework_no_more);
        return view;
    }
}
