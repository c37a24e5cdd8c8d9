package com.ub.smartresident.call.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ub.smartresident.call.model.Caller
import com.ub.smartresident.call.model.Cameras
import com.ub.smartresident.call.model.Intercom
import com.ub.smartresident.core.utils.Logger
import com.ub.smartresident.core.utils.init
import java.util.Timer
import java.util.TimerTask
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

private const val tag = "CallViewModel"

class CallViewModel(val caller: Caller?,
                    val cameras: Cameras?,
                    private val logger: Logger) : ViewModel(), CoroutineScope {

    var intercom: Intercom? = null

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    private var timer: Timer? = null
    private val job: CompletableJob = Job()


    val isMuted = MutableLiveData<Boolean>().init(false)
    val isSpeaker = MutableLiveData<Boolean>().init(false)
    val isAnswer = MutableLiveData<Boolean>().init(false)
    val isOpened = MutableLiveData<Boolean>().init(false)
    val isIgnored = MutableLiveData<Boolean>().init(false)
    val isHangUp = MutableLiveData<Boolean>().init(false)

    private val _eventDecline = MutableLiveData<Boolean>()
    private val _eventAnswer = MutableLiveData<Boolean>()
    private val _eventIgnore = MutableLiveData<Boolean>()
    private val _eventHangup = MutableLiveData<Boolean>()
    private var _eventUnlockDoor = MutableLiveData<Boolean>()
    private val _eventSpeaker = MutableLiveData<Boolean>()
    private val _eventMute = MutableLiveData<Boolean>()

    val isVideoError = MutableLiveData<Boolean>()
    val isAllPermGranted = MutableLiveData<Boolean>()

    private val talkDuration = MutableLiveData<Int>()

    private val _eventShowDialog = MutableLiveData<DialogDetails>()
    val eventShowDialog: LiveData<DialogDetails>
        get() = _eventShowDialog

    private val _showBadQualityNotification = MutableLiveData<Boolean>()
    val showBadQualityNotification: LiveData<Boolean>
        get() = _showBadQualityNotification

    fun getRtspStream(): String? {
        logger.d(tag, "get rtsp")
        intercom?.camera?.rtsp?.let {
            return it
        }
        return null
    }

    fun onAttach() {
        logger.d(tag, "caller: $caller")
        intercom = Intercom(
                caller?.id ?: "",
                cameras?.let {
                    Intercom.Camera(
                            caller?.id,
                            it.streams.firstOrNull()?.url ?: ""
                    )
                },
                caller?.number,
                caller?.name ?: "unknown"
        )
        logger.d(tag, "intercom: $intercom")
    }

    fun unlockDoor() {
        _eventUnlockDoor.value = true
    }

    fun answerCall() {
        _eventAnswer.value = true
        startTimer()
    }

    fun declineCall() {
        _eventDecline.value = true
    }

    fun ignoreCall() {
        _eventIgnore.value = true
    }

    fun hangUpCall() {
        _eventHangup.value = true
    }

    fun muteCall(value: Boolean) {
        _eventMute.value = value
    }

    fun setSpeaker(value: Boolean) {
        _eventSpeaker.value = value
    }

    fun setBadQualityNotification(show: Boolean) {
        _showBadQualityNotification.value = show
    }

    fun startTimer() {
        if (timer == null) {
            val timerTask = object : TimerTask() {
                override fun run() {
                    if (talkDuration.value != null) {
                        talkDuration.postValue(talkDuration.value?.plus(1))
                    }
                }
            }
            timer = Timer()
            timer?.schedule(timerTask, 0, 1000L)
        }
    }

    fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    fun callWasInterrupted(): Boolean {
        val hangUp = isHangUp.value ?: false
        val opened = isOpened.value ?: false
        val ignored = isIgnored.value ?: false
        return !hangUp && !opened && !ignored
    }

    val eventDecline: LiveData<Boolean>
        get() = _eventDecline

    val eventAnswer: LiveData<Boolean>
        get() = _eventAnswer

    val eventIgnore: LiveData<Boolean>
        get() = _eventIgnore

    val eventHangup: LiveData<Boolean>
        get() = _eventHangup

    val eventUnlockDoor: LiveData<Boolean>
        get() = _eventUnlockDoor

    val eventSpeaker: LiveData<Boolean>
        get() = _eventSpeaker

    val eventMute: LiveData<Boolean>
        get() = _eventMute

    companion object {
    }

    override fun onCleared() {
        super.onCleared()
        stopTimer()
    }
}
