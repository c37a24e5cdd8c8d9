/*
 * Holds per-call SIP dialog state for an account and builds request and response messages from it.
 * Each request gets a fresh CSeq from a counter seeded by a process-wide sequence.
 * validateResponse accepts only a reply matching the dialog's Call-ID, latest CSeq and Via branch.
 * Dialogs for incoming requests come from fromIncomingRequest, which copies the request's headers
 * so the no-argument response builders can answer it.
 */
package ru.telvolin.callibry.signal.sip

import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import ru.telvolin.callibry.CallibriSettings
import ru.telvolin.callibry.generateBranch
import ru.telvolin.callibry.generateRandomToken
import ru.telvolin.callibry.signal.sip.message.Message
import ru.telvolin.callibry.signal.sip.message.headers.CSeq
import ru.telvolin.callibry.signal.sip.message.headers.Contact
import ru.telvolin.callibry.signal.sip.message.headers.Header.Request
import ru.telvolin.callibry.signal.sip.message.headers.Header.Response
import ru.telvolin.callibry.signal.sip.message.headers.User
import ru.telvolin.callibry.signal.sip.message.headers.Via

internal class Dialog(private val account: SipAccount, private val settings: CallibriSettings) {
    var from: User? = null
    var to: User? = null
    var via: Via? = null
    var contact: Contact = Contact(account, settings.protocol)
    var cseq: CSeq? = null
    var branch = generateBranch()
    var tag: String = generateRandomToken(16)
    var callId = UUID.randomUUID().toString()
    private var currentCSeq = -1

    init {
        // Seeds the counter from the shared sequence minus one: the first Dialog starts at 0 and
        // its first request carries CSeq 1, while the second Dialog starts at 1.
        currentCSeq = sequenceNumber.incrementAndGet() - 1
    }

    /**
     * By default To comes from the stored from and From from the stored to. Where either is null,
     * a User is built from the account, and only the From one gets the dialog tag.
     */
    fun createRequestMessage(method: Method, toUser: User? = this.from, fromUser: User? = this.to, expire: Int = 200): Message<Request> {
        val message = Message<Request>(
            Request(
                method,
                account.uri
            )
        )
        // Incremented before use so the CSeq sent equals currentCSeq, which validateResponse later
        // compares against.
        currentCSeq++
        message.via = Via(settings.protocol, account.contactDomain, branch)
        message.from = fromUser ?: User(
            account.identity,
            account.domain,
            account.displayName,
            tag
        )
        message.to =
            toUser ?: User(
                account.identity,
                account.domain,
                account.displayName
            )
        message.cseq = CSeq(currentCSeq, method)
        message.callId = callId
        message.contact = contact
        message.expires = expire

        return message
    }

    fun createResponseMessage(
        requestMessage: Message<Request>,
        status: ResponseStatus
    ): Message<Response> {
        val message = Message<Response>(
            Response(
                status
            )
        )
        message.via = requestMessage.via
        message.from = requestMessage.from
        message.to = requestMessage.to
        message.cseq = requestMessage.cseq
        message.callId = requestMessage.callId
        message.contact = contact

        return message
    }

    /**
     * Relies on via, from, to and cseq copied in by fromIncomingRequest; on other dialogs they
     * stay null.
     */
    fun createResponseMessage(
        status: ResponseStatus
    ): Message<Response> {
        val message = Message<Response>(
            Response(
                status
            )
        )
        message.via = via
        message.contact = contact

        message.from = from
        message.to = to
        message.callId = callId
        message.cseq = cseq

        return message
    }

    fun createResponseMessageRegester(
        status: ResponseStatus
    ): Message<Response> {
        val message = Message<Response>(
            Response(
                status
            )
        )
        message.via = via
        message.contact = contact

        message.from = from
        message.to = to
        message.callId = callId
        message.cseq = cseq
        // Same as the builder above, but with Expires forced to 0.
        message.expires = 0

        return message
    }

    /**
     * Only a reply to the latest request passes: after two requests, a response carrying the first
     * request's CSeq fails.
     */
    fun validateResponse(incomingMessage: Message<Response>): Boolean {
        return incomingMessage.callId == callId
                && incomingMessage.cseq != null
                && currentCSeq == incomingMessage.cseq?.sequence
                && incomingMessage.via != null
                && incomingMessage.via?.branch == branch
    }

    companion object {
        /**
         * Shared by every Dialog in the process; the atomic increment gives concurrent
         * constructions distinct values.
         */
        private val sequenceNumber = AtomicInteger(0)
        fun fromIncomingRequest(
            incomingMessage: Message<*>,
            account: SipAccount,
            settings: CallibriSettings
        ): Dialog {
            val dialog = Dialog(account, settings)

            incomingMessage.via?.let {
                dialog.branch = it.branch
            }
            dialog.via = incomingMessage.via
            dialog.callId = incomingMessage.callId
            dialog.from = incomingMessage.from?.clone() as User?
            dialog.to = incomingMessage.to?.clone() as User?
            dialog.cseq = incomingMessage.cseq
            // A missing or empty To tag is replaced by the dialog's own tag, so responses from
            // this dialog carry it.
            if (dialog.to?.tag.isNullOrEmpty()) {
                dialog.to?.tag = dialog.tag
            }
            return dialog
        }
    }
}
