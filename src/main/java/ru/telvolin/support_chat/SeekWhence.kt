package ru.telvolin.support_chat

import android.system.OsConstants

/** The whence of an lseek call, with its [value] from OsConstants. */
internal enum class SeekWhence(val value: Int) {
    SET(OsConstants.SEEK_SET),
    CUR(OsConstants.SEEK_CUR),
    END(OsConstants.SEEK_END),
}
