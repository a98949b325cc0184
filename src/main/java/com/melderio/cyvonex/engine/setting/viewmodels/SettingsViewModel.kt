/*
 * Holds settings-screen state fetched from the network. On creation it asks whether an evaluation
 * entry should show and which URL it opens; on demand it fetches the account-deletion URL. Each
 * request builds a SettingService for the common host, is enqueued through the instrumentation
 * wrapper, and has its Call stored in callList. Success callbacks write the results into LiveData
 * fields, and onCleared cancels every stored call not yet canceled, so responses stop arriving
 * after the screen is gone.
 */
package com.melderio.cyvonex.engine.setting.viewmodels

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.network.NetworkConfig
import com.melderio.cyvonex.engine.network.callback.NetCallBack
import com.melderio.cyvonex.engine.network.response.CommonResponse
import com.melderio.cyvonex.engine.network.utils.RequestUtil
import com.melderio.cyvonex.engine.setting.model.DisplayRoutineEntryResp
import com.melderio.cyvonex.engine.setting.model.GetCancelUrlResponse
import com.melderio.cyvonex.engine.setting.services.SettingService
import com.melderio.cyvonex.engine.utils.AppHelper
import com.melderio.cyvonex.engine.utils.VLog
import com.openrum.sdk.agent.engine.external.Instrumented
import com.openrum.sdk.agent.engine.external.Retrofit2Instrumentation

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Response

/**
 *  设置vm
 */
@Instrumented
class SettingsViewModel : ViewModel() {
    companion object {
        const val TAG = "SettingsViewModel"
    }

    private val _isShowEvaluationEntry = MutableLiveData<Boolean>()
    /**
     * The backing MutableLiveData itself is exposed, so observers can also write it; the same
     * holds for evaluationUrl.
     */
    val isShowEvaluationEntry: MutableLiveData<Boolean> = _isShowEvaluationEntry
    private val _evaluationUrl = MutableLiveData<String>()
    val evaluationUrl: MutableLiveData<String> = _evaluationUrl

    /**
     * Collects every enqueued call so onCleared can cancel it; entries are added but never
     * removed, so each queryUserCancelUrl call adds one more.
     */
    private val callList: MutableList<Call<*>> = ArrayList()
    private val _accountDeleteUrl = MutableLiveData<String>()
    val accountDeleteUrl: LiveData<String> = _accountDeleteUrl


    init {
        // Runs once per ViewModel instance, so the evaluation query is not repeated when the
        // screen is recreated by a configuration change.
        queryEvaluationInfo()
    }

    private fun queryEvaluationInfo() {
        val parentId =
            AccountManager.getInstance(AppHelper.getAppContext()).userIdPreference
        VLog.d(TAG, "queryEvaluationInfo call. parentId:$parentId")
        // Without a stored user id no request is sent, and both evaluation values stay unset.
        if (TextUtils.isEmpty(parentId)) return
        val settingService: SettingService =
            RequestUtil.getInstance(NetworkConfig.getCommonHost()).create(
                SettingService::class.java
            )
        val call = settingService.displayRoutineEntry(parentId)
        Retrofit2Instrumentation.enqueue(call, object : NetCallBack<CommonResponse<DisplayRoutineEntryResp>>() {
            override fun onSuccessful(
                call: Call<CommonResponse<DisplayRoutineEntryResp>>?,
                response: Response<CommonResponse<DisplayRoutineEntryResp>>?
            ) {
                VLog.d(TAG, "queryEvaluationInfo response successful.")
                val displayRoutineEntryResp = response?.body()?.data
                // A missing body or data sets both values to null instead of leaving them
                // unchanged.
                _isShowEvaluationEntry.value = displayRoutineEntryResp?.isShow
                _evaluationUrl.value = displayRoutineEntryResp?.url
            }
        })
        callList.add(call)
    }

    public override fun onCleared() {
        VLog.d(TAG, "onCleared")
        callList.forEach {
            VLog.d(TAG, "call[$it] isCanceled:${it.isCanceled}")
            // Checks isCanceled first, so each call is canceled at most once here.
            if (!it.isCanceled) it.cancel()
        }
    }

    fun queryUserCancelUrl() {
        val settingService = RequestUtil.getInstance(NetworkConfig.getCommonHost()).create(
            SettingService::class.java
        )
        val call = settingService.getUserCancelUrl()
        Retrofit2Instrumentation.enqueue(call, object : NetCallBack<CommonResponse<GetCancelUrlResponse>>() {
            override fun onSuccessful(
                call: Call<CommonResponse<GetCancelUrlResponse>>?,
                response: Response<CommonResponse<GetCancelUrlResponse>>?
            ) {
                // A null or non-2xx response returns early and leaves accountDeleteUrl at its
                // previous value.
                if(response == null || !response.isSuccessful) return
                val userCancelUrl = response.body()?.data
                _accountDeleteUrl.value = userCancelUrl?.url
            }
        })
        callList.add(call)
    }
}
