/*
 * Holds shared string key constants, which Java callers reach through the PushDataKt class named
 * by JvmName.
 */
@file:JvmName("PushDataKt")

package com.ub.smartresidentworker.models

const val PUSH_TYPE_KEY = "type"
const val PUSH_PAYLOAD_KEY = "payload"
const val PUSH_DATA_KEY = "push_data_key_for_transfer"
