/*
 * Holds the fixed touchPoint, screenName and eco values that every PushSdkEvent bundle carries.
 */
package ru.telvolin.push.metrica

const val TOUCH_POINT = "sdk"
const val SCREEN_NAME = "/main"
const val ECO_PRODUCT = "ums"
