/*
 * Maps a service name to one of this module's drawables and sets it on the ImageView, loading it
 * through AppCompatResources with the view's own context.
 */
package ru.telvolin.paysdkuikit.ext

import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources

import ru.telvolin.paysdkuikit.R

fun ImageView.extPaySdkSetImageByServiceName(name: String) {
    // Names must match exactly, case included; any other name falls to else, which reuses the
    // interactive satellite TV icon.
    when (name) {
        "МТС" -> {
            R.drawable.pay_sdk_uikit_ic_service_sim
        }
        "МТС Home" -> {
            R.drawable.pay_sdk_uikit_ic_service_home
        }
        "Спутниковое ТВ МТС" -> {
            R.drawable.pay_sdk_uikit_ic_service_satillite
        }
        "Интерактивное спутниковое ТВ МТС" -> {
            R.drawable.pay_sdk_uikit_ic_service_tv
        }
        "МТС Home (Москва)" -> {
            R.drawable.pay_sdk_uikit_ic_service_home_moscow
        }
        else -> {
            R.drawable.pay_sdk_uikit_ic_service_tv
        }
    }.let { setImageDrawable(AppCompatResources.getDrawable(context, it)) }
}
