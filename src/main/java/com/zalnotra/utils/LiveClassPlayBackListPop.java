package com.zalnotra.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotra.R;
import com.zalnotra.adapter.PlaybackListAdapter;
import com.zalnotra.entity.PlayBackListBean;

import java.util.ArrayList;

/**
 * The list of the room's recordings over the playback screen. Choosing one plays it and closes the
 * list; the screen is told of both.
 */
public abstract class LiveClassPlayBackListPop {
    private final PopupWindow popupWindow;

    public LiveClassPlayBackListPop(Activity activity, PlayBackListBean bean, int width, int height) {
        View content = LayoutInflater.from(activity).inflate(R.layout.tk_playback_list_pop, null);
        RecyclerView list = content.findViewById(R.id.tk_rv_playback_list);
        list.setLayoutManager(new LinearLayoutManager(activity));
        ArrayList<PlayBackListBean.RecordlistBean> records = bean == null || bean.getRecordlist() == null
                ? new ArrayList<>() : bean.getRecordlist();
        list.setAdapter(new PlaybackListAdapter(activity, records) {
            @Override
            public void itemClick(int position) {
                playVideoItem(position);
                closePlayBackListPop();
            }
        });
        popupWindow = new PopupWindow(content, width, height);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this::closePop);
    }

    /** The list was closed. */
    public abstract void closePop();

    /** The recording at index was chosen. */
    public abstract void playVideoItem(int index);

    public void ShowPlayBackListPop(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public void closePlayBackListPop() {
        dismiss();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
