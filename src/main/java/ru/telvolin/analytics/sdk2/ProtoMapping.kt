/*
 * Converts analytics events between the SDK model (AnalyticsEvent2 with its EventContext and
 * EventData2) and generated protobuf messages, in both directions. On the way out,
 * toListMessageRequest runs toMessageRequest on each queued event. That call copies the context
 * into an MmMeta tree and turns the payload maps into MapField builders. On the way in,
 * parseMessageRequest reads bytes and fromMessageRequest rebuilds the model, using fromMapField
 * for every payload map. Payload values are narrowed to null, string, long, bool, double, nested
 * map or list of maps, and any other value travels as a JSON string from JsonSerializer2.
 */
package ru.telvolin.analytics.sdk2

import com.google.protobuf.InvalidProtocolBufferException
import ru.telvolin.analytics.sdk2.logger.Logger
import ru.telvolin.analytics.sdk2.proto.AppMeta
import ru.telvolin.analytics.sdk2.proto.AppStatic
import ru.telvolin.analytics.sdk2.proto.ListMapsField
import ru.telvolin.analytics.sdk2.proto.ListMessageRequest
import ru.telvolin.analytics.sdk2.proto.MapField
import ru.telvolin.analytics.sdk2.proto.MessageRequest
import ru.telvolin.analytics.sdk2.proto.MetaSession
import ru.telvolin.analytics.sdk2.proto.MmEvent
import ru.telvolin.analytics.sdk2.proto.MmMeta
import ru.telvolin.analytics.sdk2.proto.NullValue
import ru.telvolin.analytics.sdk2.proto.Value

// MessageRequest
// ---------------

fun AnalyticsEvent2.toMessageRequest(): MessageRequest.Builder {
	// The result stays an unbuilt builder so that toListMessageRequest can hand it straight to the
	// list builder, which builds it together with the parent.
	val messageBuilder = MessageRequest.newBuilder()

	// MmMeta
	val context = this.context

	// Each sub-builder is filled completely before it is attached to mmMetaBuilder, and
	// mmMetaBuilder is attached to messageBuilder only after the experiment variants are added, so
	// every optional field is in place at the moment of attachment.
	val mmMetaBuilder = MmMeta.newBuilder()
		.setMaClientId(context.clientId)
		.setMaR(context.maR)
		.setMaSr(context.maSr)
		.setMaLanguage(context.language)

	// MetaSession
	val metaSession = context.metaSession
	val metaSessionBuilder = MetaSession.newBuilder()
		.setMaSid(metaSession.sid)
		.setMaMc(metaSession.mc)
		.setMaSc(metaSession.sc)
		.setMaDevSc(metaSession.devSc)
	// deeplinkMc is nullable here and sent as decimal text, so 3 becomes "3"; fromMessageRequest
	// reads it back through toIntOrNull.
	val deeplinkMc = metaSession.deeplinkMc
	// Only positive counts are sent: null, 0 or -5 leave the field unset.
	if (deeplinkMc != null && deeplinkMc > 0) {
		metaSessionBuilder.setMaDeeplinkMc(deeplinkMc.toString())
	}
	mmMetaBuilder.setMetaSession(metaSessionBuilder)

	// AppMeta
	val appMeta = context.appMeta
	val appMetaBuilder = AppMeta.newBuilder()
		.setMaFingerprintApp(appMeta.fingerprintApp)
		.setMaAttempt(appMeta.attempt)
		.setMaInteractionType(appMeta.interactionType)
		.setMaConnectionType(appMeta.connectionType)
		.setMaAppCity(appMeta.appCity)
		.setMaCountryIso(appMeta.countryIso)
		.setMaOperatorName(appMeta.operatorName)
		.setMaDeviceIpv6(appMeta.deviceIpv6)
		.setMaMcc(appMeta.mcc)
		.setMaMnc(appMeta.mnc)
		.setMaLaunchId(appMeta.launchId)
		.setMaMcCacheLimit(appMeta.mcCacheLimit)
		.setMaMaxMc(appMeta.maxMc)
		.setMaAuthState(appMeta.authState)
		.setMaDeviceIpv4(appMeta.deviceIpv4)
		.setMaLaunchId(appMeta.launchId)
		.build()
	mmMetaBuilder.setAppMeta(appMetaBuilder)

	// AppStatic
	val appStatic = context.appStatic
	val appStaticBuilder = AppStatic.newBuilder()
		.setMaIfa(appStatic.ifa)
		.setMaGaid(appStatic.gaid)
		.setMaOaid(appStatic.oaid)
		.setMaWaid(appStatic.waid)
		.setMaIdfv(appStatic.idfv)
		.setMaFingerprintTests(appStatic.fingerprintTests)
		.setMaDeviceManufacturer(appStatic.deviceManufacturer)
		.setMaDeviceModel(appStatic.deviceModel)
		.setMaOsName(appStatic.osName)
		.setMaOsVersion(appStatic.osVersion)
		.setMaApplicationId(appStatic.applicationId)
		.setMaAppPackageName(appStatic.appPackageName)
		.setMaAppVersionName(appStatic.appVersionName)
		.setMaAppInstallationId(appStatic.appInstallationId)
		.setMaAppBuildNumber(appStatic.appBuildNumber)
		.setMaClientVersion(appStatic.clientVersion)
		.setMaDeviceFirmware(appStatic.deviceFirmware)
		.setMaBrand(appStatic.brand)
	mmMetaBuilder.setAppStatic(appStaticBuilder)
	// The repeated field is filled only when both experimentVariants and its variants list are
	// non-null; otherwise it stays empty.
	context.experimentVariants?.variants?.let { variants ->
		mmMetaBuilder.addAllExperimentVariants(variants)
	}
	messageBuilder.setMmMeta(mmMetaBuilder)

	// MmEvent
	val eventData = this.eventData

	val mmEventBuilder = MmEvent.newBuilder()
		.setMaTimestamp(eventData.timestamp)
		.setMaEvent(eventData.event)
		.setMaEventType(eventData.eventType)
		.setMaTitle(eventData.title)
		.setMaCrossLink(eventData.crossLink)
		.setStackTrace(eventData.stackTrace)
	// The crash cause is copied only for the event types "error" and "custom_error"; for any other
	// type it is left unset even if eventData.crashCause holds text.
	when (eventData.eventType) {
		"error" -> {
			mmEventBuilder.setMaCrashCause(eventData.crashCause)
		}

		"custom_error" -> {
			mmEventBuilder.setMaCrashCause(eventData.crashCause)
		}
	}
	// contentObject and ecosystemObject use the flat conversion, so any nested map or list inside
	// them arrives as a JSON string, not as structure.
	mmEventBuilder.setContentObject(eventData.contentObject.toMapField())
	mmEventBuilder.setMaEcosystemObject(eventData.ecosystemObject.toMapField())
	// Traced with depth 5, a map nested four levels below the top one is still structured, and a
	// map at the fifth level is serialized to JSON.
	mmEventBuilder.setMaEventData(eventData.eventData.toMapFieldDepth(5))
	messageBuilder.setMmEvent(mmEventBuilder)

	return messageBuilder
}

/**
 * Requests keep the order of the input list, and an empty list yields an empty ListMessageRequest;
 * the verbose log prints the whole request as text.
 */
fun List<EmitterEvent>.toListMessageRequest(): ListMessageRequest {
	val listMessageRequestBuilder = ListMessageRequest.newBuilder()
	this.forEach {
		listMessageRequestBuilder.addMessageRequest(it.event.toMessageRequest())
	}
	return listMessageRequestBuilder.build().also {
		Logger.v("MA_EMITTER", "Internal to proto request:" + it.toString())
	}
}

/**
 * The annotation exposes the protobuf parse failure on malformed bytes as a checked exception to
 * Java callers.
 */
@Throws(InvalidProtocolBufferException::class)
fun ByteArray.parseMessageRequest(): MessageRequest {
	return MessageRequest.parseFrom(this)
}

/**
 * Reverses toMessageRequest, but unset proto fields come back as protobuf defaults rather than
 * null, except deeplinkMc. Int and Float payload values that were sent as long and double come
 * back as Long and Double, and nested data that was serialized comes back as plain strings.
 */
fun MessageRequest.fromMessageRequest(): AnalyticsEvent2 {
	// EventData
	val mmEvent = this.mmEvent
	val eventData = EventData2(
		timestamp = mmEvent.maTimestamp,
		event = mmEvent.maEvent,
		eventType = mmEvent.maEventType,
		title = mmEvent.maTitle,
		crossLink = mmEvent.maCrossLink,
		stackTrace = mmEvent.stackTrace,
		crashCause = mmEvent.maCrashCause,
		eventData = mmEvent.maEventData.fromMapField(),
		ecosystemObject = mmEvent.maEcosystemObject.fromMapField(),
		contentObject = mmEvent.contentObject.fromMapField(),
	)

	// MMMeta
	val mmMeta = this.mmMeta

	// MetaSession
	val metaSession = mmMeta.metaSession
	val metaSessionData = MetaSession2(
		sid = metaSession.maSid,
		mc = metaSession.maMc,
		sc = metaSession.maSc,
		devSc = metaSession.maDevSc,
		deeplinkMc = metaSession.maDeeplinkMc.toIntOrNull(),
	)

	// AppMeta
	val appMeta = mmMeta.appMeta
	val appMetaData = AppMetaData(
		fingerprintApp = appMeta.maFingerprintApp,
		attempt = appMeta.maAttempt,
		interactionType = appMeta.maInteractionType,
		connectionType = appMeta.maConnectionType,
		appCity = appMeta.maAppCity,
		countryIso = appMeta.maCountryIso,
		operatorName = appMeta.maOperatorName,
		deviceIpv6 = appMeta.maDeviceIpv6,
		mcc = appMeta.maMcc,
		mnc = appMeta.maMnc,
		mcCacheLimit = appMeta.maMcCacheLimit,
		maxMc = appMeta.maMaxMc,
		authState = appMeta.maAuthState,
		deviceIpv4 = appMeta.maDeviceIpv4,
		launchId = appMeta.maLaunchId,
	)

	// AppStatic
	val appStatic = mmMeta.appStatic
	val appStaticData = AppStaticData(
		ifa = appStatic.maIfa,
		gaid = appStatic.maGaid,
		oaid = appStatic.maOaid,
		waid = appStatic.maWaid,
		idfv = appStatic.maIdfv,
		fingerprintTests = appStatic.maFingerprintTests,
		deviceManufacturer = appStatic.maDeviceManufacturer,
		deviceModel = appStatic.maDeviceModel,
		osName = appStatic.maOsName,
		osVersion = appStatic.maOsVersion,
		applicationId = appStatic.maApplicationId,
		appPackageName = appStatic.maAppPackageName,
		appVersionName = appStatic.maAppVersionName,
		appInstallationId = appStatic.maAppInstallationId,
		appBuildNumber = appStatic.maAppBuildNumber,
		clientVersion = appStatic.maClientVersion,
		deviceFirmware = appStatic.maDeviceFirmware,
		brand = appStatic.maBrand,
	)
	val experimentVariantsList = mmMeta.experimentVariantsList
	val experimentVariants = if (experimentVariantsList != null) {
		ExperimentVariants(experimentVariantsList)
	} else {
		null
	}

	// MMMeta
	val context = EventContext(
		clientId = mmMeta.maClientId,
		maR = mmMeta.maR,
		maSr = mmMeta.maSr,
		language = mmMeta.maLanguage,
		metaSession = metaSessionData,
		appMeta = appMetaData,
		appStatic = appStaticData,
		experimentVariants = experimentVariants,
	)

	return AnalyticsEvent2(eventData, context)
}


// Map
// ---------------

fun Map<String, Any?>.toMapField(): MapField.Builder {
	// Each entry takes the first matching branch and only one level is kept: Map, List and every
	// unmatched type are stored as JSON strings, which receivers cannot tell apart from ordinary
	// strings.
	val builder = MapField.newBuilder()
	this.forEach { (key, value) ->
		when {
			value == null -> {
				builder.putMapOfValues(
					key, Value.newBuilder()
						.setNullValue(NullValue.NULL_VALUE).build()
				)
			}

			value is String -> {
				builder.putMapOfValues(
					key, Value.newBuilder()
						.setStringValue(value).build()
				)
			}

			value is Long -> {
				builder.putMapOfValues(
					key, Value.newBuilder()
						.setLongValue(value.toLong()).build()
				)
			}

			// Int is widened into the long slot, so 7 and 7L arrive the same way.
			value is Int -> {
				builder.putMapOfValues(
					key, Value.newBuilder()
						.setLongValue(value.toLong()).build()
				)
			}

			value is Boolean -> {
				builder.putMapOfValues(
					key, Value.newBuilder()
						.setBoolValue(value).build()
				)
			}

			value is Double -> {
				builder.putMapOfValues(
					key, Value.newBuilder()
						.setDoubleValue(value.toDouble()).build()
				)
			}

			// Float is widened into the double slot: 0.1f becomes 0.10000000149011612, not 0.1.
			value is Float -> {
				builder.putMapOfValues(
					key, Value.newBuilder()
						.setDoubleValue(value.toDouble()).build()
				)
			}

			(value is Map<*, *>) -> {
				val string = JsonSerializer2.serialize(value)
				builder.putMapOfValues(
					key, Value.newBuilder()
						.setStringValue(string).build()
				)
			}

			(value is List<*>) -> {
				val string = JsonSerializer2.serialize(value)
				builder.putMapOfValues(
					key, Value.newBuilder()
						.setStringValue(string).build()
				)
			}

			else -> {
				val string = JsonSerializer2.serialize(value)
				builder.putMapOfValues(
					key, Value.newBuilder()
						.setStringValue(string).build()
				)
			}
		}
	}
	return builder
}

/** Nested maps and lists of maps stay structured down to [depth] levels; deeper ones are serialized to strings. */
fun Map<String, Any?>.toMapFieldDepth(depth: Int): MapField.Builder {
	val builder = MapField.newBuilder()
	// localDepth is the depth left for children. A nested map or list stays structured only while
	// it is above zero, so with depth 1 this map's scalars are stored but every nested map or list
	// is serialized.
	val localDepth = depth - 1
	this.forEach { (key, value) ->
		when {
			value == null -> {
				builder.putMapOfValues(
					key, Value.newBuilder()
						.setNullValue(NullValue.NULL_VALUE).build()
				)
			}

			value is String -> {
				builder.putMapOfValues(
					key, Value.newBuilder()
						.setStringValue(value).build()
				)
			}

			value is Long -> {
				builder.putMapOfValues(
					key, Value.newBuilder()
						.setLongValue(value.toLong()).build()
				)
			}

			value is Int -> {
				builder.putMapOfValues(
					key, Value.newBuilder()
						.setLongValue(value.toLong()).build()
				)
			}

			value is Boolean -> {
				builder.putMapOfValues(
					key, Value.newBuilder()
						.setBoolValue(value).build()
				)
			}

			value is Double -> {
				builder.putMapOfValues(
					key, Value.newBuilder()
						.setDoubleValue(value.toDouble()).build()
				)
			}

			value is Float -> {
				builder.putMapOfValues(
					key, Value.newBuilder()
						.setDoubleValue(value.toDouble()).build()
				)
			}

			(value is Map<*, *>) -> {
				if (localDepth > 0) {
					// Because of generic erasure this cast checks only that the value is a Map;
					// its key types are not checked here.
					@Suppress("UNCHECKED_CAST")
					val map = value as? Map<String, Any?>
					val fieldBuilder = if (map != null) {
						builder.putMapOfValues(
							key, Value.newBuilder()
								.setMapOfValues(map.toMapFieldDepth(localDepth)).build()
						)
					} else {
						null
					}
					// Once the nested map is stored as structure, return@forEach moves on to the
					// next entry and skips the JSON fallback below.
					if (fieldBuilder != null) return@forEach
				}
				val string = JsonSerializer2.serialize(value)
				builder.putMapOfValues(
					key, Value.newBuilder()
						.setStringValue(string).build()
				)
			}

			(value is List<*>) -> {
				if (localDepth > 0) {
					@Suppress("UNCHECKED_CAST")
					val list = if (value.all { it is Map<*, *> }) value as List<Map<String, Any?>> else null
					val fieldBuilder = if (list != null) {
						val listMapFieldBuilder = ListMapsField.newBuilder()
						// Indices run 0, 1, 2 in order, so inserting at each index keeps the list
						// order of the input.
						list.forEachIndexed { index, map ->
							listMapFieldBuilder.addMapFieldsList(index, map.toMapFieldDepth(localDepth))
						}
						builder.putMapOfValues(
							key, Value.newBuilder()
								.setMapOfValuesList(listMapFieldBuilder).build()
						)
					} else {
						null
					}
					if (fieldBuilder != null) return@forEach
				}
				val string = JsonSerializer2.serialize(value)
				builder.putMapOfValues(
					key, Value.newBuilder()
						.setStringValue(string).build()
				)
			}

			else -> {
				val string = JsonSerializer2.serialize(value)
				builder.putMapOfValues(
					key, Value.newBuilder()
						.setStringValue(string).build()
				)
			}
		}
	}
	return builder
}

/**
 * The known value cases are checked in a fixed order, and nested maps and lists are restored
 * recursively with no depth limit. A nested entry that throws during restore is logged and stored
 * as null instead of failing the whole map. An entry with none of the listed cases set is stored
 * with the value Unit.
 */
fun MapField.fromMapField(): HashMap<String, Any?> {
	val map = HashMap<String, Any?>()
	this.mapOfValuesMap.forEach { (key, value) ->
		map[key] = when {
			value.hasNullValue() -> null
			value.hasStringValue() -> value.stringValue
			value.hasLongValue() -> value.longValue
			value.hasBoolValue() -> value.boolValue
			value.hasDoubleValue() -> value.doubleValue
			value.hasMapOfValues() -> {
				runCatching {
					value.mapOfValues.fromMapField()
				}.getOrElse {
					Logger.v("MA_EMITTER", "Failed to restore to Map:$it")
					null
				}
			}

			// Restores a list of maps as a List of HashMaps in the stored order.
			value.hasMapOfValuesList() -> {
				runCatching {
					return@runCatching value
						.mapOfValuesList
						.mapFieldsListList
						.map {
							it.fromMapField()
						}
				}.getOrElse {
					Logger.v("MA_EMITTER", "Failed to restore to ListMap:$it")
					return@getOrElse null
				}
			}

			else -> Unit
		}
	}
	return map
}

/** Копирует все события с увеличенным attemptNumber на 1. */
fun List<EmitterEvent>.shiftEventTimestamps(): ArrayList<EmitterEvent> {
	// The result is presized to the input and filled with data-class copies, so the input list and
	// its events are left unchanged. Only attemptNumber differs in each copy, for example going
	// from 2 to 3.
	val inputSize = this.size
	val emitterEvents = ArrayList<EmitterEvent>(inputSize)

	this.forEach {
		emitterEvents.add(
			it.copy(attemptNumber = it.attemptNumber + 1)
		)
	}

	return emitterEvents
}
