/*
 * Shows one thumbnail per document page in a vertical list and marks the selected entry with a
 * distinct border and text colour. The dialog passes a fixed image height and the starting
 * selection through setCurrentPosition. A tap stores the tapped position, forwards it to the
 * listener held by the base adapter, and then redraws the whole list so the old and new highlights
 * both update.
 */
package com.zalnotra.course;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.zalnotra.R;
import com.zalnotra.adapter.BaseRecyclerViewAdapter;
import com.zalnotra.tools.RoundBitmapTransformation;

import java.util.List;

public class CourseThumbnailAdapter extends BaseRecyclerViewAdapter<DocThumbnailBean> {

    /**
     * Zero-based list position of the highlighted thumbnail, so page 1 is position 0.
     */
    private int currentPosition = 0;
    private final RequestOptions options;
    private int docHeight;
    private Context context;

    public CourseThumbnailAdapter(Context context, List<DocThumbnailBean> data, int docHeight) {
        super(context, data, R.layout.tk_course_thumbnail_item);
        this.docHeight = docHeight;
        this.context = context;
        // Built once and shared by every bind: the same default image is used while loading and on
        // failure, and each image is fit-centred and then given rounded corners.
        options = new RequestOptions().placeholder(R.drawable.tk_course_pre_default).error(R.drawable.tk_course_pre_default).transforms(new FitCenter(), new RoundBitmapTransformation(4, 4));
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    public void onBindData(BaseRecyclerViewAdapter<DocThumbnailBean>.RecyclerViewHolder holder, DocThumbnailBean bean, int position) {
        if (bean == null) {
            return;
        }
        // Holders are never reused, so no earlier bind's highlight, height or click listener can
        // carry over to another row.
        holder.setIsRecyclable(false);
        // Every thumbnail gets the same height, derived in the dialog from the screen width and
        // the document ratio.
        holder.getImageView(R.id.tk_iv_thumbnail).getLayoutParams().height = docHeight;
        if (currentPosition == position) {
            holder.getImageView(R.id.tk_iv_thumbnail).setBackground(context.getDrawable(R.drawable.bg_stroke_3997f8_4));
            holder.getTextView(R.id.tk_tv_position).setTextColor(context.getColor(R.color.colourless));
        } else {
            holder.getImageView(R.id.tk_iv_thumbnail).setBackground(context.getDrawable(R.drawable.bg_stroke_e9e9e9_4));
            holder.getTextView(R.id.tk_tv_position).setTextColor(context.getColor(R.color.color_99232325));
        }
        holder.getTextView(R.id.tk_tv_position).setText(String.valueOf(bean.getPage()));
        Glide.with(mContext).load(bean.getThumbnailUrl()).apply(options).into(holder.getImageView(R.id.tk_iv_thumbnail));
        holder.RootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is updated before the listener and the redraw run, so the next
                // bind highlights the tapped row.
                currentPosition = position;
                mListener.onItemClick(CourseThumbnailAdapter.this, v, position);
                notifyDataSetChanged();
            }
        });
    }


}
