/*
 * Shows the custom paint colours held in the static PaintToolsResourceData.customColorList as
 * round swatches, with at most 20 shown. Each swatch is filled with its entry's colour, and a
 * second view marks the entry whose check flag is set. A tap forwards the row position to the
 * subclass through onClickItem. onCreateViewHolder picks a tablet or a phone layout.
 */
package com.zalnotra.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotra.R;
import com.zalnotra.painttools.PaintToolsResourceData;
import com.zalnotra.tools.Tools;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.jetbrains.annotations.NotNull;

@Instrumented
public abstract class CustomColorAdapter extends RecyclerView.Adapter<CustomColorAdapter.MyRecyclerHolder> {

    private View view;
    private Context mContent;


    public CustomColorAdapter(Context context) {
        mContent = context;
    }

    @Override
    public int getItemCount() {
        // Caps the grid at 20; with 25 saved colours, entries 20 to 24 are not shown.
        if (PaintToolsResourceData.customColorList.size() > 20) {
            return 20;
        }
        return PaintToolsResourceData.customColorList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull MyRecyclerHolder holder, @SuppressLint("RecyclerView") int position) {
        // mutate() gives this swatch its own drawable state, so setting its colour does not
        // recolour other views sharing the same background resource.
        GradientDrawable myGrad = (GradientDrawable) holder.viewCustomColor.getBackground().mutate();
        myGrad.setColor(PaintToolsResourceData.customColorList.get(position).getColor());
        holder.viewCustomColor.setBackgroundDrawable(myGrad);
        // INVISIBLE rather than GONE keeps the swatch the same size whether or not it is selected.
        holder.viewCustomColorBg.setVisibility(PaintToolsResourceData.customColorList.get(position).isCheck() ? View.VISIBLE : View.INVISIBLE);

        holder.viewCustomColor.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, CustomColorAdapter.class);
                // Passes the position captured when this row was bound.
                onClickItem(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                MethodInfo.onClickEventEnd();
            }
        });
    }

    @NonNull
    @NotNull
    @Override
    public MyRecyclerHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        if (Tools.isPad(mContent)) {
            view = XMLParseInstrumentation.inflate(LayoutInflater.from(mContent), R.layout.custom_color_adapter, parent, false);
        } else {
            view = XMLParseInstrumentation.inflate(LayoutInflater.from(mContent), R.layout.custom_color_adapter_phone, parent, false);
        }

        return new MyRecyclerHolder(view);
    }

    /**
     * Subclasses decide what choosing the colour at this position does.
     */
    public abstract void onClickItem(int position);

    public class MyRecyclerHolder extends RecyclerView.ViewHolder {
        private final View viewCustomColor;
        private final View viewCustomColorBg;

        public MyRecyclerHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            viewCustomColor = itemView.findViewById(R.id.view_custom_color);
            viewCustomColorBg = itemView.findViewById(R.id.view_custom_color_bg);
        }
    }
}
