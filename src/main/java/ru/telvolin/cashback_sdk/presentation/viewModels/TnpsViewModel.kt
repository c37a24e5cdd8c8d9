package ru.telvolin.cashback_sdk.presentation.viewModels

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import ru.telvolin.cashback_sdk.data.repositories.tnps.TnpsTriggersRepositoryImpl
import ru.telvolin.cashback_sdk.domain.interactors.tnps.TnpsTriggersInteractor
import ru.telvolin.cashback_sdk.providers.CashbackAppProvider

private const val BIG_AMOUNT_OF_ENTERS_FOR_CHECK = 99

internal class TnpsViewModel @Inject constructor(
    private val tnpsTriggersInteractor: TnpsTriggersInteractor
) : ViewModel() {

    private var timer = Timer()
    private var idToShowTnps: String? = null
    private var msisdn: String? = null
    private var startTime: Long = 0
    private var remainingTime: Long = 0
    private var enters = BIG_AMOUNT_OF_ENTERS_FOR_CHECK // большое число заходов по умолчанию, пока не вызван startTimer

    fun onTnpsIdReceived(tnpsId: String) {
        idToShowTnps = tnpsId
    }

    /**
     * Проверяет надо ли показывать tnps и если да - показывает
     */
    fun checkAndShowTnps() {
        idToShowTnps?.let { tnpsId ->
            if (checkTriggers())
                CashbackAppProvider.tnpsLambda(tnpsId)
        }
        // The id is cleared whether or not it was shown, so each received id is checked only once.
        idToShowTnps = null
    }

    /**
     * Проверяет триггеры:
     * 1. Заходов больше, чем нужно
     * 2. Таймер уже сработал
     * @return показывать ли промптер
     */
    private fun checkTriggers(): Boolean {
        // Checking also stops the timer, so it will not fire again until startTimer or resumeTimer
        // runs. Before startTimer there is no msisdn, so both triggers are false.
        timer.cancel()
        val firstTrigger = msisdn?.let { tnpsTriggersInteractor.moreEntersThanIsNeeded(enters, it) } ?: false
        val secondTrigger = msisdn?.let { tnpsTriggersInteractor.getTimerTriggerAlreadyDone(it) } ?: false
        return firstTrigger && secondTrigger
    }

    /**
     * Запускает таймер на показ tnps
     * @param enters число заходов для проверки триггера
     * @param duration число в секундах, через которое срабатывает триггер таймера
     */
    fun startTimer(msisdn: String, enters: Int, duration: Long) {
        this.enters = enters
        this.msisdn = msisdn
        startTime = System.currentTimeMillis()
        remainingTime = duration
        // A cancelled java.util.Timer cannot schedule again, so a fresh Timer replaces it.
        // Cancelling first leaves at most one pending task.
        timer.cancel()
        if (!tnpsTriggersInteractor.getTimerTriggerAlreadyDone(msisdn)) {
            timer = Timer().apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        tnpsTriggersInteractor.setTimerTriggerAlreadyDone(msisdn)
                    }
                }, remainingTime * 1000)
            }
        }
    }

    /**
     * Останавливает таймер и высчитывает оставшееся время
     */
    fun pauseTimer() {
        timer.cancel()
        // Whole elapsed seconds since the last start are subtracted, with truncation. With 30 s
        // left and a pause after 12.7 s, 18 remain.
        remainingTime -= (System.currentTimeMillis() - startTime) / 1000
    }

    /**
     * Возобновляет таймер
     */
    fun resumeTimer() {
        msisdn?.let { if (remainingTime > 0) startTimer(it, enters, remainingTime) }
    }

    override fun onCleared() {
        timer.cancel()
        super.onCleared()
    }

    class TnpsViewModelFactory(val context: Context) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return TnpsViewModel(TnpsTriggersInteractor(TnpsTriggersRepositoryImpl(context))) as T
        }
    }
}
