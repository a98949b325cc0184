/*
 * Backs a verification-code screen by loading the message channels a code can go through and
 * sending a code through a chosen channel, each exposed as a UiState stream. Every refresh signal
 * rebuilds the channel load, and flatMapLatest cancels any load still running. Sending writes into
 * its own state flow, so the two streams never affect each other.
 */
package com.melderio.cyvonex.engine.login.verify.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melderio.cyvonex.engine.login.api.model.MessageChannel
import com.melderio.cyvonex.engine.login.data.VerifyCodeRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class SelectVerifyCodeViewModel @Inject constructor(private val repository: VerifyCodeRepository) :
    ViewModel() {

    /**
     * With no replay, a refresh emitted while nothing collects is dropped; the onStart emission
     * below still ensures the first load.
     */
    private val refreshTrigger = MutableSharedFlow<Unit>()

    val messageChannelListUiState: StateFlow<UiState<List<MessageChannel>>> =
        refreshTrigger.onStart { emit(Unit) }.flatMapLatest {
            repository.getMessageChannelList().map {
                // A null list and an empty list both become Empty rather than Success.
                if (it.isNullOrEmpty()) UiState.Empty
                else UiState.Success(it)
            }.onStart { emit(UiState.Loading) }.catch {
                emit(UiState.Error(it))
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = UiState.Loading
        )


    /**
     * Starts as Loading, so observers see Loading even before any send is requested.
     */
    private val _sendVerifyCodeUiState = MutableStateFlow<UiState<String>>(UiState.Loading)
    val sendVerifyCodeUiState = _sendVerifyCodeUiState.asStateFlow()

    fun refreshMessageChannelList() {
        viewModelScope.launch { refreshTrigger.emit(Unit) }
    }

    fun sendVerifyCode(countryCode: String, phoneNum: String, sendChannel: String?) {
        viewModelScope.launch {
            _sendVerifyCodeUiState.value = UiState.Loading
            repository.sendVerifyCode(countryCode, phoneNum, sendChannel).catch {
                _sendVerifyCodeUiState.value =
                    UiState.Error(it)
            }.collect {
                // A result whose sendChannel is null or empty becomes an Error, and only a
                // non-empty channel string is passed on as Success.
                _sendVerifyCodeUiState.value =
                    if (it?.sendChannel.isNullOrEmpty()) UiState.Error(Throwable("result is null"))
                    else UiState.Success(it!!.sendChannel)
            }
        }
    }
}
