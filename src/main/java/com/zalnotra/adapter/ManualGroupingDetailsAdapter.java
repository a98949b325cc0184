/*
 * Adapter that reports zero items, so a RecyclerView using it shows no rows; it reuses
 * RandomGroupingDetailsAdapter's holder type and binds nothing.
 */
package com.zalnotra.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 详情Adapter
 */
public class ManualGroupingDetailsAdapter extends RecyclerView.Adapter<RandomGroupingDetailsAdapter.MyRecyclerHolder> {
    @Override
    @NonNull
    public RandomGroupingDetailsAdapter.MyRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RandomGroupingDetailsAdapter.MyRecyclerHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // With a zero count, no binding is requested.
        return 0;
    }
}
