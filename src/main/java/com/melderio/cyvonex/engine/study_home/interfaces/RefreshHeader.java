package com.melderio.cyvonex.engine.study_home.interfaces;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * In onDragging, a 60 px drag on a 120 px header gives a fraction of 0.5.
 */
public interface RefreshHeader {

    /**
     * Listen the start event of refreshing, header.height is the height of it
     *
     * @param height the height of header
     * @param header the instance view of header
     */
    void onStart(int height, View header);

    /**
     * Listen the progress event of refreshing
     *
     * @param fraction 0.0~1.0  = dragHeight/height
     * @param height   dragHeight
     * @param header   the instance view of header
     */
    void onDragging(float fraction, float height, View header);

    /**
     * Listen the event of refreshing
     *
     * @param header the instance view of header
     */
    void onRefreshing(View header);

    /**
     * Listen the event of ready to release
     *
     * @param header the instance view of header
     */
    void onReadyToRelease(View header);

    /**
     * Return your refresh header
     *
     * @param parent the parent view
     * @return header view
     */
    @NonNull
    View getView(ViewGroup parent);
}
