/*
 * Lists the three platform constants FCM, MPS and HSM.
 */
package ru.telvolin.push.data.model

enum class Platform {
    FCM, MPS, HSM
}
