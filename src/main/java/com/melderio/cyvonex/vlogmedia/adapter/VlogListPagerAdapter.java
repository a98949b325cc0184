package com.melderio.cyvonex.vlogmedia.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melderio.cyvonex.engine.business.bean.StudyVideoItem;
import com.melderio.cyvonex.media.player.IjkVlogPlayer;

import java.util.List;

import vlogpresenter.VlogListPresenter;

/**
 * One full page per video. Only the page whose video has needPlay set plays; every other page
 * stops its player.
 */
public class VlogListPagerAdapter extends RecyclerView.Adapter<VlogListPagerAdapter.MyHolder> {
    private final Activity activity;
    private final List<StudyVideoItem> videoItems;
    private RecyclerView recyclerView;

    public VlogListPagerAdapter(Activity activity, List<StudyVideoItem> videoItems, VlogListPresenter presenter) {
        this.activity = activity;
        this.videoItems = videoItems;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IjkVlogPlayer player = new IjkVlogPlayer(activity);
        player.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new MyHolder(player);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        bindPlayState(holder, position, videoItems.get(position));
    }

    @Override
    public void onViewRecycled(@NonNull MyHolder holder) {
        holder.player.stop();
    }

    @Override
    public int getItemCount() {
        return videoItems.size();
    }

    /** A page that should play prepares its video; any other page stops. */
    public void bindPlayState(MyHolder holder, int position, StudyVideoItem item) {
        holder.player.setLockText(item.isLock() ? item.getLockText() : null);
        if (item.getNeedPlay() && !item.isLock() && !TextUtils.isEmpty(item.getVideoUrl())) {
            holder.player.prepare(item.getVideoUrl());
        } else {
            holder.player.stop();
        }
    }

    /** Starts the video of the page marked to play, once its page is laid out. */
    public void startCurrentPlay() {
        if (recyclerView == null) {
            return;
        }
        for (int i = 0; i < videoItems.size(); i++) {
            StudyVideoItem item = videoItems.get(i);
            if (item.getNeedPlay()) {
                MyHolder holder = (MyHolder) recyclerView.findViewHolderForAdapterPosition(i);
                if (holder != null && !item.isLock() && !TextUtils.isEmpty(item.getVideoUrl())) {
                    holder.player.play(item.getVideoUrl());
                }
                return;
            }
        }
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        public final IjkVlogPlayer player;

        public MyHolder(IjkVlogPlayer player) {
            super(player);
            this.player = player;
        }
    }
}
