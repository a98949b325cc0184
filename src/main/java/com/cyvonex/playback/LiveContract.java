/*
 * Pairs the view callbacks that receive room data with the presenter that requests it.
 */
package com.cyvonex.playback;

public interface LiveContract {
    interface ToView<T> {

        void businessSuccess(LiveBean.Data data);

        void businessFail(String msg);

    }

    interface Presenter {
        void getRoomInfo(String classId);
    }
}
