/*
 * Lists the states a video tile can be in, and lets them travel in a Parcel as their ordinal.
 */
package com.zalnotra.ui.holder;

import android.os.Parcel;
import android.os.Parcelable;

public enum VideoState implements Parcelable {
    defult, SplitScreen, Move,remove;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(ordinal());

    }
    //实例化静态内部对象CREATOR实现接口Parcelable.Creator
    public static final Parcelable.Creator<VideoState> CREATOR = new Parcelable.Creator<VideoState>() {

        @Override
        public VideoState createFromParcel(Parcel source) {
            // Indexes values() with the stored ordinal, so the constant order must match between
            // writer and reader.
            return VideoState.values()[source.readInt()];
        }

        @Override
        public VideoState[] newArray(int size) {
            return new VideoState[size];
        }

    };

}
