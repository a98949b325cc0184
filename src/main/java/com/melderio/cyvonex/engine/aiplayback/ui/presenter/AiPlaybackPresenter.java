/*
 * Routes commands decoded from the web page to the native media controller and sends a
 * lesson-unlock request to the server. receiveJsData maps each PlayBackJsType to a single
 * PBIClassControl call. unlockNextLesson builds the request body, keeps the Call in a field so
 * cancelRequest can cancel it along with the base class's requests, and enqueues it
 * asynchronously. The outcome is only logged: success needs a successful HTTP response whose body
 * data is Boolean.TRUE.
 */
package com.melderio.cyvonex.engine.aiplayback.ui.presenter;

import com.melderio.cyvonex.engine.aiplayback.ui.AiPlayBackService;
import com.melderio.cyvonex.engine.aiplayback.ui.bean.PlayBackData;
import com.melderio.cyvonex.engine.aiplayback.ui.bean.PlayBackJsType;
import com.melderio.cyvonex.engine.aiplayback.ui.bean.UnlockLessonRequestBean;
import com.melderio.cyvonex.engine.aiplayback.ui.inter.AiPlaybackInter;
import com.melderio.cyvonex.engine.aiplayback.webmedia.protocol.PBIClassControl;
import com.melderio.cyvonex.engine.base.mvp.MVPBasePresenter;
import com.melderio.cyvonex.engine.network.callback.VKCallBack;
import com.melderio.cyvonex.engine.network.response.CommonResponse;
import com.melderio.cyvonex.engine.utils.VLog;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.Retrofit2Instrumentation;

import retrofit2.Call;
import retrofit2.Response;

@Instrumented
public class AiPlaybackPresenter extends MVPBasePresenter<AiPlaybackInter> {

    private static final String TAG = "PlaybackPresenter";
    /**
     * Holds only the latest unlock call; a second unlockNextLesson overwrites it, so cancelRequest
     * can reach only the newest one.
     */
    private Call<CommonResponse<Boolean>> unlockNextLessonCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        // Cancels the unlock call in addition to whatever the base class cancels.
        cancelCall(unlockNextLessonCall);
    }

    /**
     * 分发Js 输入数据
     *
     * @param data js回传的数据
     */
    public void receiveJsData(PlayBackData data, PBIClassControl classControl) {
        // data and data.type must be non-null, since switching on a null enum throws
        // NullPointerException; the switch has no default, so a type without a case is ignored.
        PlayBackJsType type = data.type;
        switch (type) {
            case createMedia:
                // The commands pass data.media straight through, except destroyAllMedias, which
                // takes no argument, and setCanPlayBufferLength, which uses canPlayBufferLength.
                classControl.rpCreateMedia(data.media);
                break;
            case destroyAllMedias:
                classControl.rpDestroyAllMedias();
                break;
            case destroyMedias:
                classControl.rpDestroyMedia(data.media);
                break;
            case prepareMedia:
                classControl.rpPrepareMedias(data.media);
                break;
            case playMedia:
                classControl.rpPlayMedias(data.media);
                break;
            case pause:
                classControl.rpPause(data.media);
                break;
            case resume:
                classControl.rpResume(data.media);
                break;
            case seek:
                classControl.rpSeek(data.media);
                break;
            case config:
                classControl.rpConfig(data.media);
                break;
            case getCurrentBuffer:
                classControl.rpGetCurrentBuffers(data.media);
                break;
            case setCanPlayBufferLength:
                classControl.rpSetCanPlayBufferLength(data.canPlayBufferLength);
                break;
        }
    }

    /**
     * 调用解锁接口
     */
    public void unlockNextLesson(long studentId, long lessoId) {

        // The request body pairs the student and lesson ids, taken unchanged from the arguments.
        UnlockLessonRequestBean unlockLessonRequestParams = new UnlockLessonRequestBean();
        unlockLessonRequestParams.studentId = studentId;
        unlockLessonRequestParams.lessonId = lessoId;

        unlockNextLessonCall = getRequestUtil()
                .create(AiPlayBackService.class)
                .unlockNextLesson(unlockLessonRequestParams);

        VKCallBack<CommonResponse<Boolean>> mVkCallBack = new VKCallBack<CommonResponse<Boolean>>() {
            @Override
            public void errorMsg(String msg, int code) {
                // Failures are only logged; there is no retry and no callback to the view.
                VLog.e(TAG, "AI课解锁error" + msg);
            }

            @Override
            public void onSuccessful(Call<CommonResponse<Boolean>> call,
                    Response<CommonResponse<Boolean>> response) {
                // A null response is logged and dropped without calling errorMsg.
                if (response == null) {
                    VLog.e(TAG, "AI课解锁error" + "response null");
                    return;
                }
                // Data that is null or false counts as failure, e.g. HTTP 200 with data false goes
                // to errorMsg with code 200.
                if (!response.isSuccessful() || response.body() == null
                        || !Boolean.TRUE.equals(response.body().getData())) {
                    errorMsg("response error", response.code());
                    return;
                }
                // Success is logged at error level, the same level as failures.
                VLog.e(TAG, "AI课解锁成功");
            }
        };
        // The check is true for any non-null call, so requests are enqueued through the
        // Retrofit2Instrumentation wrapper.
        if (unlockNextLessonCall instanceof Call) {
            Retrofit2Instrumentation.enqueue(unlockNextLessonCall, mVkCallBack);
        } else {
            unlockNextLessonCall.enqueue(mVkCallBack);
        }
    }
}
