package com.zalnotra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotra.R;
import com.zalnotra.entity.WhiteBoardChangeBean;

import java.util.ArrayList;

/**
 * The whiteboard backgrounds: picture and name, the chosen one marked; a tap goes to itemClick.
 */
public abstract class WhiteBoardBgChangeAdapter extends RecyclerView.Adapter<WhiteBoardBgChangeAdapter.Holder> {
    private final Context context;
    private final ArrayList<WhiteBoardChangeBean> list;

    public WhiteBoardBgChangeAdapter(Context context, ArrayList<WhiteBoardChangeBean> list) {
        this.context = context;
        this.list = list;
    }

    public abstract void itemClick(int position);

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.tk_item_whiteboard_bg, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        WhiteBoardChangeBean bean = list.get(position);
        holder.image.setImageResource(bean.getWhiteBoardImg());
        holder.name.setText(bean.getWhiteBoardName());
        holder.itemView.setSelected(bean.isWhiteBoardSelect());
        holder.itemView.setOnClickListener(v -> itemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.tk_iv_whiteboard_bg);
            name = itemView.findViewById(R.id.tk_tv_whiteboard_bg);
        }
    }
}
