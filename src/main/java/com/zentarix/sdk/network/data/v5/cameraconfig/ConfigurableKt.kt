/*
 * Adds fourteen read-only extension properties to Configurable, each wrapping the raw settings map
 * in a specific mapper type. Every property access constructs a new mapper from whatever
 * rawConfigMap returns at that moment, so no mapper is cached between calls. A null rawConfigMap
 * becomes an empty map through orEmpty, so the mappers never receive null. The JvmName annotation
 * fixes the Java-facing class as ConfigurableKt, where each property appears as a static getter
 * that takes the Configurable, for example ConfigurableKt.getLedConfigMapper(config).
 */
@file:JvmName("ConfigurableKt")

package com.zentarix.sdk.network.data.v5.cameraconfig

import com.zentarix.sdk.network.data.v5.cameraconfig.mappers.DeviceTimeConfigMapper
import com.zentarix.sdk.network.data.v5.cameraconfig.mappers.HumanDetectorConfigMapper
import com.zentarix.sdk.network.data.v5.cameraconfig.mappers.LedConfigMapper
import com.zentarix.sdk.network.data.v5.cameraconfig.mappers.MicrophoneConfigMapper
import com.zentarix.sdk.network.data.v5.cameraconfig.mappers.MotionDetectorConfigMapper
import com.zentarix.sdk.network.data.v5.cameraconfig.mappers.NightVisionConfigMapper
import com.zentarix.sdk.network.data.v5.cameraconfig.mappers.OsdConfigMapper
import com.zentarix.sdk.network.data.v5.cameraconfig.mappers.SoundDetectorConfigMapper
import com.zentarix.sdk.network.data.v5.cameraconfig.mappers.VideoStreamConfigMapper
import com.zentarix.sdk.network.data.v5.cameraconfig.mappers.babymonitor.BabyCryingDetectorConfigMapper
import com.zentarix.sdk.network.data.v5.cameraconfig.mappers.babymonitor.BabySleepDetectorConfigMapper
import com.zentarix.sdk.network.data.v5.cameraconfig.mappers.babymonitor.FaceCoveredDetectorConfigMapper
import com.zentarix.sdk.network.data.v5.cameraconfig.mappers.babymonitor.SmileDetectorConfigMapper
import com.zentarix.sdk.network.data.v5.cameraconfig.mappers.babymonitor.VirtualFenceDetectorConfigMapper

/**
 * For example, a Configurable whose rawConfigMap is null yields MicrophoneConfigMapper(emptyMap())
 * here, not a null mapper.
 */
val Configurable.microphoneConfigMapper: MicrophoneConfigMapper
    get() = MicrophoneConfigMapper(rawConfigMap.orEmpty())

val Configurable.ledConfigMapper: LedConfigMapper
    get() = LedConfigMapper(rawConfigMap.orEmpty())

val Configurable.nightVisionConfigMapper: NightVisionConfigMapper
    get() = NightVisionConfigMapper(rawConfigMap.orEmpty())

val Configurable.soundDetectorConfigMapper: SoundDetectorConfigMapper
    get() = SoundDetectorConfigMapper(rawConfigMap.orEmpty())

val Configurable.motionDetectorConfigMapper: MotionDetectorConfigMapper
    get() = MotionDetectorConfigMapper(rawConfigMap.orEmpty())

val Configurable.osdConfigMapper: OsdConfigMapper
    get() = OsdConfigMapper(rawConfigMap.orEmpty())

val Configurable.videoStreamConfigMapper: VideoStreamConfigMapper
    get() = VideoStreamConfigMapper(rawConfigMap.orEmpty())

val Configurable.deviceTimeConfigMapper: DeviceTimeConfigMapper
    get() = DeviceTimeConfigMapper(rawConfigMap.orEmpty())

val Configurable.humanDetectorConfigMapper: HumanDetectorConfigMapper
    get() = HumanDetectorConfigMapper(rawConfigMap.orEmpty())

/**
 * This getter and the next four pass the same raw map to the mappers from the babymonitor
 * subpackage.
 */
val Configurable.virtualFenceDetectorConfigMapper: VirtualFenceDetectorConfigMapper
    get() = VirtualFenceDetectorConfigMapper(rawConfigMap.orEmpty())

val Configurable.babyCryingDetectorConfigMapper: BabyCryingDetectorConfigMapper
    get() = BabyCryingDetectorConfigMapper(rawConfigMap.orEmpty())

val Configurable.babySleepDetectorConfigMapper: BabySleepDetectorConfigMapper
    get() = BabySleepDetectorConfigMapper(rawConfigMap.orEmpty())

val Configurable.faceCoveredDetectorConfigMapper: FaceCoveredDetectorConfigMapper
    get() = FaceCoveredDetectorConfigMapper(rawConfigMap.orEmpty())

val Configurable.smileDetectorConfigMapper: SmileDetectorConfigMapper
    get() = SmileDetectorConfigMapper(rawConfigMap.orEmpty())
