/*
 * Retrofit endpoint asking the server to unlock the next lesson; the call comes back unsent, so
 * the caller must execute or enqueue it.
 */
package com.melderio.cyvonex.engine.aiplayback.ui;

import com.melderio.cyvonex.engine.aiplayback.ui.bean.UnlockLessonRequestBean;
import com.melderio.cyvonex.engine.network.response.CommonResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AiPlayBackService {

    @POST("/app/api/equity/unlockNextLesson")
    Call<CommonResponse<Boolean>> unlockNextLesson(@Body UnlockLessonRequestBean requestBean);
}
