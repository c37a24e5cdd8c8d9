/*
 * Fixed SIP values shared by the client; generateBranch puts BRANCH_PREFIX in front of every
 * random branch token.
 */
package ru.telvolin.callibry

internal object Constants {
    const val USER_AGENT = "mts-ndv-ua/sip/android/1.0"
    const val MAX_FORWARDS = 70
    const val DEFAULT_EXPIRES = 600
    const val CONNECT_ATTEMPTS_COUNT = 5
    const val SIP_VERSION = "SIP/2.0"
    const val BRANCH_PREFIX = "z9hG4bK"
}
