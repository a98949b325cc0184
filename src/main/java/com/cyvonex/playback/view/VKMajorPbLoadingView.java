/*
 * Inflates a loading layout and shows or hides its indicator view on request.
 */
package com.cyvonex.playback.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.cyvonex.playback.R;

@Instrumented
public class VKMajorPbLoadingView extends RelativeLayout {
    private Context context;
    private View loadingView;

    public VKMajorPbLoadingView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public VKMajorPbLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public VKMajorPbLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        XMLParseInstrumentation.inflate(LayoutInflater.from(context), R.layout.vk_major_pb_loading_layout, this);
        loadingView = findViewById(R.id.playback_loading_layout);
        // Starts hidden, so callers must call show to display it.
        hide();
    }

    public void hide() {
        // Only the inner loading view changes visibility; this container itself keeps whatever
        // visibility its layout gave it.
        loadingView.setVisibility(View.GONE);
    }

    public void show() {
        loadingView.setVisibility(View.VISIBLE);
    }

}
