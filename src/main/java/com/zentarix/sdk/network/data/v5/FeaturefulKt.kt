/*
 * Extension properties that read a Featureful's list of feature names, compiled into a Java class
 * named FeaturefulKt. Java callers use static getters such as
 * FeaturefulKt.getHasPtzFeature(device). Each Boolean property looks for one companion constant in
 * the features list with a linear contains scan on every read, and nothing is cached. Duplicate
 * entries have no effect, and a missing entry gives false.
 */
@file:JvmName("FeaturefulKt")

package com.zentarix.sdk.network.data.v5

import com.zentarix.sdk.network.data.v5.Featureful.Companion.CLOUD_CONFIG_FEATURE
import com.zentarix.sdk.network.data.v5.Featureful.Companion.DOORBELL_FEATURE
import com.zentarix.sdk.network.data.v5.Featureful.Companion.FIRMWARE_PLUGIN_NAME
import com.zentarix.sdk.network.data.v5.Featureful.Companion.IR_LED_PLUGIN_NAME
import com.zentarix.sdk.network.data.v5.Featureful.Companion.LED_SWITCH_PLUGIN_NAME
import com.zentarix.sdk.network.data.v5.Featureful.Companion.MIC_SENSITIVITY_PLUGIN_NAME
import com.zentarix.sdk.network.data.v5.Featureful.Companion.MOTION_DETECTOR_PLUGIN_NAME
import com.zentarix.sdk.network.data.v5.Featureful.Companion.MUTE_SERVER_PLUGIN_NAME
import com.zentarix.sdk.network.data.v5.Featureful.Companion.MUTE_SOUND_PLUGIN_NAME
import com.zentarix.sdk.network.data.v5.Featureful.Companion.PTZ_FEATURE
import com.zentarix.sdk.network.data.v5.Featureful.Companion.PUSH_TO_TALK_2_PLUGIN_NAME
import com.zentarix.sdk.network.data.v5.Featureful.Companion.PUSH_TO_TALK_PLUGIN_NAME
import com.zentarix.sdk.network.data.v5.Featureful.Companion.SD_CARD
import com.zentarix.sdk.network.data.v5.Featureful.Companion.SOUND_DETECTOR_PLUGIN_NAME
import com.zentarix.sdk.network.data.v5.Featureful.Companion.SPEED_UP_PLAYBACK
import com.zentarix.sdk.network.data.v5.Featureful.Companion.WIFI_SETUP_PLUGIN_NAME

val Featureful.hasPtzFeature: Boolean
    get() = features.contains(PTZ_FEATURE)

/**
 * Goes through every PtzFeature constant and keeps the ones whose value string is in the features
 * list. toSet merges duplicates, and an empty list gives an empty set. This property does not read
 * hasPtzFeature, and hasPtzFeature does not read it.
 */
val Featureful.ptzFeatures: Set<PtzFeature>
    get() = PtzFeature.values().filter { features.contains(it.value) }.toSet()

val Featureful.hasIrLedFeature: Boolean
    get() = features.contains(IR_LED_PLUGIN_NAME)

val Featureful.hasLedSwitchFeature: Boolean
    get() = features.contains(LED_SWITCH_PLUGIN_NAME)

val Featureful.hasMotionDetectorFeature: Boolean
    get() = features.contains(MOTION_DETECTOR_PLUGIN_NAME)

val Featureful.hasSoundDetectorFeature: Boolean
    get() = features.contains(SOUND_DETECTOR_PLUGIN_NAME)

/**
 * This check is separate from hasPushToTalk2Feature, and neither one implies the other.
 */
val Featureful.hasPushToTalkFeature: Boolean
    get() = features.contains(PUSH_TO_TALK_PLUGIN_NAME)

val Featureful.hasPushToTalk2Feature: Boolean
    get() = features.contains(PUSH_TO_TALK_2_PLUGIN_NAME)

/**
 * The name says firmware update, but the check only looks for FIRMWARE_PLUGIN_NAME.
 */
val Featureful.hasFirmwareUpdateFeature: Boolean
    get() = features.contains(FIRMWARE_PLUGIN_NAME)

val Featureful.hasMuteServerFeature: Boolean
    get() = features.contains(MUTE_SERVER_PLUGIN_NAME)

val Featureful.hasMuteSoundFeature: Boolean
    get() = features.contains(MUTE_SOUND_PLUGIN_NAME)

val Featureful.hasMicrophoneSensitivityFeature: Boolean
    get() = features.contains(MIC_SENSITIVITY_PLUGIN_NAME)

val Featureful.hasWifiSetupFeature: Boolean
    get() = features.contains(WIFI_SETUP_PLUGIN_NAME)

val Featureful.hasCloudConfigFeature: Boolean
    get() = features.contains(CLOUD_CONFIG_FEATURE)

/**
 * The doorbell check looks for DOORBELL_FEATURE, whose string differs from the property's name.
 */
val Featureful.hasDoorbellFeature: Boolean
    get() = features.contains(DOORBELL_FEATURE)

val Featureful.hasSpeedUpFeature: Boolean
    get() = features.contains(SPEED_UP_PLAYBACK)

val Featureful.hasSdCardFeature: Boolean
    get() = features.contains(SD_CARD)
