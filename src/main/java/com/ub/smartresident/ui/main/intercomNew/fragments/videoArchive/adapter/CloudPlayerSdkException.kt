/*
 * Wraps an integer result code, whose decimal text becomes the Throwable message.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.adapter

class CloudPlayerSdkException(val resultCode: Int) : Throwable(resultCode.toString())
