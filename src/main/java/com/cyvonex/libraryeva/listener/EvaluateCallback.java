/*
 * Callback contract for one speech evaluation: recording start and stop, live volume updates, the
 * final EvResult, or an EvError when something fails.
 */
package com.cyvonex.libraryeva.listener;

import androidx.annotation.Keep;

import com.cyvonex.libraryeva.model.EvError;
import com.cyvonex.libraryeva.model.EvResult;

@Keep
public interface EvaluateCallback {

    /**
     * 准备开始录音
     */
    void onRecordStart();

    /**
     * 录音结束
     */
    void onRecordStop();

    /**
     * 当前录音音量
     */
    void onVolume(float volume);

    /**
     * 测评完成
     */
    void onResult(EvResult result);

    /**
     * 出现错误
     * @param error 错误信息
     */
    void onError(EvError error);

}
