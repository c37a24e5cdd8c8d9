/*
 * Captures a one-time SMS code through the SMS User Consent API as a process-wide singleton, so
 * one receiver and one code listener exist at a time. handleInitSmsListener starts consent and
 * registers a receiver, and the receiver's consent intent is launched through an activity result
 * launcher. That result returns to handleActivityResult, which validates the message, passes the
 * code on and unregisters the receiver. addSmsListener must come before the SMS arrives, because
 * the code goes only to the listener present at that moment.
 */
package ru.telvolin.sso.sms

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.phone.SmsRetriever

object SMSCodeUseCaseImpl : SMSCodeUseCase {

    private const val SMS_CODE_LENGTH = 4

    /**
     * Matches the whole message: exactly four digits, then " - ", then at least one character;
     * "1234 - login" passes, "12345 - login" fails.
     */
    private val REGEX = """\d{${SMS_CODE_LENGTH}} - .+""".toRegex()

    private const val SMS_SENDER = "MTC_ID"

    /**
     * One-shot: cleared after the first valid code is delivered.
     */
    private var codeListener: SMSCodeUseCase.Listener? = null

    private var smsBroadcastReceiver: SmsBroadcastReceiver? = null

    private fun handleActivityResult(activity: Activity, resultCode: Int, data: Intent?) {
        // Any result other than RESULT_OK, such as declined consent, leaves the receiver
        // registered.
        if (resultCode == Activity.RESULT_OK && data != null) {
            data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                ?.let(::onNewSms)
                ?.also {
                    try {
                        smsBroadcastReceiver?.let(activity::unregisterReceiver)
                    } catch (e: Exception) {
                        // ресивер мог быть уже не зарегистрирован
                    }
                    smsBroadcastReceiver = null
                }
        }
    }

    private fun onNewSms(sms: String) {
        if (!sms.matches(REGEX)) return
        // For "1234 - login" the listener gets "1234"; clearing it afterwards stops a later SMS
        // from reaching the same listener.
        codeListener?.onNewSmsCode(sms.substring(startIndex = 0, endIndex = SMS_CODE_LENGTH))
        codeListener = null
    }

    override fun addSmsListener(listener: SMSCodeUseCase.Listener) {
        // Replaces any earlier listener without calling its release.
        codeListener = listener
    }

    override fun createIncomingSmsListener(fragment: Fragment): IncomingSmsListener {
        // The Activity Result API requires registration before the fragment is STARTED, so this
        // must be called during setup.
        val result = fragment.registerForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleActivityResult(fragment.requireActivity(), result.resultCode, result.data)
        }
        return IncomingSmsListenerImpl(result)
    }

    /**
     * Results from a caller-owned launcher are not routed here; the caller must forward them to
     * onHandleActivityResult.
     */
    override fun createIncomingSmsListenerBy(launcher: ActivityResultLauncher<Intent>): IncomingSmsListener =
        IncomingSmsListenerImpl(launcher)

    /** Первый параметр — activity, второй — callback для [ActivityResultLauncher.launch] с consent-интентом. */
    internal fun handleInitSmsListener(
        activity: Activity,
        onSms: (Intent) -> Unit
    ) {
        try {
            // Drops the receiver from an earlier call so only one stays registered.
            smsBroadcastReceiver?.let(activity::unregisterReceiver)
        } catch (e: Exception) {
            // ресивер мог быть уже не зарегистрирован
        }
        val receiver = SmsBroadcastReceiver(onConsentIntent = { intent ->
            try {
                onSms(intent)
            } catch (e: Exception) {
            }
        })
        smsBroadcastReceiver = receiver
        // The receiver is registered only if startSmsUserConsent succeeds, and SEND_PERMISSION
        // limits which senders can deliver the broadcast.
        SmsRetriever.getClient(activity)
            .startSmsUserConsent(SMS_SENDER)
            .addOnSuccessListener {
                ContextCompat.registerReceiver(
                    activity,
                    receiver,
                    IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                    SmsRetriever.SEND_PERMISSION,
                    null,
                    ContextCompat.RECEIVER_EXPORTED
                )
            }
    }

    override fun onHandleActivityResult(activity: Activity, activityResult: ActivityResult) {
        handleActivityResult(activity, activityResult.resultCode, activityResult.data)
    }

    override fun removeIncomingSmsListener(fragment: Fragment) {
        try {
            // requireActivity throws for a detached fragment; that exception is caught as well,
            // and the field is still cleared.
            smsBroadcastReceiver?.let { fragment.requireActivity().unregisterReceiver(it) }
        } catch (e: Exception) {
            // ресивер мог быть уже не зарегистрирован
        }
        smsBroadcastReceiver = null
    }

    /** Регистрирует [ActivityResultLauncher] у activity. Для фрагментов — [createIncomingSmsListener](Fragment). */
    override fun createIncomingSmsListener(activity: ComponentActivity): IncomingSmsListener {
        val result = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleActivityResult(activity, result.resultCode, result.data)
        }
        return IncomingSmsListenerImpl(result)
    }

    /**
     * codeListener is left in place, so a later session still delivers to it.
     */
    override fun removeIncomingSmsListener(activity: Activity) {
        try {
            smsBroadcastReceiver?.let { activity.unregisterReceiver(it) }
        } catch (e: Exception) {
            // ресивер мог быть уже не зарегистрирован
        }
        smsBroadcastReceiver = null
    }
}
