/*
 * Forwards each received SMS code as a setOtpCode script string until release drops the callback.
 */
package ru.telvolin.sso.sms

class AuthFormSmsListener(
    private var onNewScript: ((String) -> Unit)?
) : SMSCodeUseCase.Listener {

    override fun onNewSmsCode(code: String) {
        onNewScript?.invoke("setOtpCode(\"$code\")")
    }

    override fun release() {
        onNewScript = null
    }
}
