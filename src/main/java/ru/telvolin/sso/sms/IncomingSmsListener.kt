/*
 * Contract for starting incoming-SMS listening from a given activity.
 */
package ru.telvolin.sso.sms

import android.app.Activity

interface IncomingSmsListener {

    fun launch(activity: Activity)
}
