// Stand-in for the resident auth gateway, main REST server and SSO callback: listens on this machine, keeps the users, the codes it "sent", the sessions, flats and profiles it is given and answers from them.
package com.ub.smartresident.standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.random.Random

/**
 * Auth: POST /user-service/api/v2/auth/init keeps a new code for the phone (the one it "sent": [sentCodes]), up to
 * [SMS_LIMIT] codes a phone ([codeRequests]); past that SMS limit, 400 with the "phone" error errors.sms.limit.reached;
 * POST /user-service/api/v2/auth/login gives tokens for the phone and its code (400 with a "code" error otherwise)
 * and keeps the user; PUT /user-service/api/v2/auth/refresh gives a new access token for a kept refresh token
 * (both the wrapped {"result": access} and the gateway's plain form), POST /user-service/api/v2/auth/logout
 * ends the session. GET /config and GET /feature answer [appConfig] and [featureToggles]. The REST calls need the
 * session's "Authorization: Bearer" token (401 otherwise): GET and POST /api/new/v3/user/flat list and add the
 * user's flats, DELETE /api/new/v1/realtyObjectCheck?flatId= removes one, GET and PATCH /api/v1/user/profile read
 * and change the profile. Bills: GET /api/new/v1/inv/invoice/clientAccount?flatId=&archive= lists the flat's kept
 * [invoices] (the archive holds the PAID ones), GET /api/new/v1/inv/invoice/{id}/details gives one, PATCH
 * /api/new/v1/inv/invoice/{id}/status/offline marks it ON_AUDIT, POST /payment-service/api/v2/payment/session keeps
 * a [paySessions] entry for an invoice and gives its id; GET /api/v2/realtyObject/{id} gives the user's flat.
 * PUT /api/new/v1/notification/token keeps the user's push token in [pushTokens]; PUT /api/new/v1/notification/settings
 * keeps the user's [pushSettings], GET answers them (none until a PUT).
 * Meters: POST /meter-manager/device/v1/flats gives the [meterDevices] of the apartment ids it is sent, POST /meter-manager/metric/v1/devices the [meterReadings] of
 * the device ids it is sent. SSO: [ssoCode] keeps a code as the sign-in service's form would issue it after a
 * person signs in; GET /user-service/api/auth/callback?code= exchanges a kept code once for the SSO token, the
 * gateway tokens and an id token (400 otherwise).
 * Home (the API gateway's dashboard calls, "Bearer" too): GET /vdome-smart-facade/estate/api/v1/residents/flats
 * lists [residentFlats], GET .../estate/api/v1/companies/{id} gives one of [companies]; GET .../devices/api/v1/flats/{id}/available names the kinds of devices the flat has in
 * [accessPoints] (their "category") and [cameras]; GET .../devices/api/v1/accessPoints?flatId=&category= and
 * GET .../devices/api/v1/cameras?flatId= page them; POST .../devices/api/v1/intercoms/{id}/lock/{n} keeps the
 * "id/n" in [openedLocks] when a kept access point has that lock (else the Doors route below answers); GET
 * .../publications/api/v1/flats/{id}?types= pages [news] of that type, GET .../publications/api/v1/{id} gives one (its deeplink as url and description);
 * GET .../services/api/v1/residents/flats/{id} answers [flatServices]; GET .../devices/api/v1/favorites/{alias}
 * answers what POST .../devices/api/v1/favorites kept; GET and POST .../devices/api/v1/guests/{id} read and keep
 * [guestSettings]; GET and POST .../devices/api/v1/call-settings read and keep [callSettings] of the user;
 * POST .../passages/api/v1/flats/{id} keeps a new pass with a PIN or QR in [passages], GET .../passages/api/v1?flatId=
 * lists them, DELETE .../passages/api/v1/{id} removes one; POST .../keys/api/v1/ble/generate/{id} answers the flat's
 * kept BLE key in [bleKeys] and makes one only where the flat has none; PUT /user-service/api/auth/websso/refresh
 * gives an id token for the user.
 * Doors (IntercomRestApi, also behind the session's token):
 * GET /domofon/api/intercom/v2/intercoms?category= lists the user's [intercoms] of that category ("intercom" when
 * an item names none) as {"list": [...]}; POST /vdome-smart-facade/devices/api/v1/intercoms/{id}/lock[/{lock}]
 * opens a door of a kept intercom that can_unlock and keeps it in [openedDoors] (404 for another intercom, 422
 * when it can't unlock); POST /gw-intercom/feedback/v1/messages/intercom/{id} keeps the message sent about a kept
 * intercom in [feedback] (404 for another intercom).
 * Intercom, events and requests ("Bearer" too): GET /domofon/api/security/v1/users/self gives the session's user
 * in [intercomUsers] (kept there on first call), GET .../users lists the users who share an apartment of [apartments]
 * with it, DELETE .../users/{id} removes one from both, PUT .../users/{id} keeps a user's FCM device in [fcmDevices]; GET /gw-intercom/apartment/v1/apartments lists the user's
 * apartments, GET .../apartments/{id} gives one, DELETE .../apartments/{id}/tenants/{userId} takes a user out of
 * it, POST and DELETE .../apartments/{id}/block/{userId} block and unblock the user's calls in its "block_calls";
 * GET /vdome-smart-facade/api/v1/event pages the user's [events] (only the missed ones with payload.isMissed=true; with
 * both from= and to= only those whose "created" lies from from to to, all three UTC times),
 * DELETE it with {"ids": [...]} removes them; GET /vdome-smart-facade/issues/api/v1?realtyObjectId= lists the flat's [bids], POST it keeps a new NEW request with
 * the category's title from [bidCategories] (GET .../categories/flats/{id}), GET .../{id}/details gives one,
 * POST .../{id}/supplement adds a message, POST .../{id}/cancel cancels it. Archive: GET
 * /domofon/api/intercom/v1/cameras/{id}/archive/distribution gives the spans of the camera's [archives], GET .../archive?start=&end=
 * the rtsp of its records that overlap that time.
 * Marketplace ("Bearer" too): GET /marketplace-service/api/v1/resident/katalog/{companyId}?parent=&page=&size= gives the
 * sections and a page of the items of the company's [marketplace] that are under that parent, GET .../product/{id}?companyId=
 * one of its items; POST .../order keeps the user's order of the company's items in [marketOrders] (400 for an item
 * the company lacks), GET .../order?page=&size= pages the user's orders, GET .../allitem/{id} gives one with its items. Set the system properties
 * "auth.baseUrl", "authGateway.baseUrl", "rest.baseUrl", "sso.baseUrl", "intercom.baseUrl" and "marketplace.baseUrl"
 * to [baseUrl] to use it.
 */
class ResidentServerStandIn(port: Int = 0) {

    companion object {
        /** Codes "sent" to one phone at most (the SMS limit); its next code requests are refused. */
        const val SMS_LIMIT = 5
    }

    /** The last code "sent" to each phone. */
    val sentCodes = ConcurrentHashMap<String, String>()
    /** Code requests by phone, the refused ones too. */
    val codeRequests = ConcurrentHashMap<String, Int>()
    /** Users by phone, in the profile's form (phoneNumber, ...). */
    val users = ConcurrentHashMap<String, JsonObject>()
    /** Phones of masters (their access tokens name the WORKER role). */
    val workers: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** Flats by phone, in the server's form (id, flat, status, company, house, ...). */
    val flats = ConcurrentHashMap<String, CopyOnWriteArrayList<JsonObject>>()
    /** Items of GET /config (configName, platform, value). */
    val appConfig = CopyOnWriteArrayList<JsonObject>()
    /** Items of GET /feature (featureName, value). */
    val featureToggles = CopyOnWriteArrayList<JsonObject>()
    /** Intercoms and barriers by phone, in the intercom server's form (id, name, can_unlock, category, ...). */
    val intercoms = ConcurrentHashMap<String, CopyOnWriteArrayList<JsonObject>>()
    /** Feedback messages by intercom id, in the order sent. */
    val feedback = ConcurrentHashMap<String, CopyOnWriteArrayList<String>>()
    /** Doors opened by phone, in order: "intercomId" or "intercomId/lock". */
    val openedDoors = ConcurrentHashMap<String, CopyOnWriteArrayList<String>>()
    /** SSO codes issued by [ssoCode], by code: the phone they sign in. */
    val ssoCodes = ConcurrentHashMap<String, String>()
    /** Flats by phone, in the API gateway's form (company, parts, buildings). */
    val residentFlats = ConcurrentHashMap<String, CopyOnWriteArrayList<JsonObject>>()
    /** Access points by flat (part id), in the panel form (id, name, camera, addresses, locks) with a "category". */
    val accessPoints = ConcurrentHashMap<String, CopyOnWriteArrayList<JsonObject>>()
    /** Cameras by flat (part id), in the camera form (id, name, addresses, streams, ...). */
    val cameras = ConcurrentHashMap<String, CopyOnWriteArrayList<JsonObject>>()
    /** Managing companies by id, in the company form (companyId, name, inn, legalAddress, phone, email, publicInfo). */
    val companies = ConcurrentHashMap<String, JsonObject>()
    /** News and banners by flat (part id), in the publication form (id, theme, message, type, isBanner, ...). */
    val news = ConcurrentHashMap<String, CopyOnWriteArrayList<JsonObject>>()
    /** Services by flat (part id), in the service form (id, alias, status, ...). */
    val flatServices = ConcurrentHashMap<String, CopyOnWriteArrayList<JsonObject>>()
    /** Locks opened through the home, as "intercomId/lockNumber". */
    val openedLocks = CopyOnWriteArrayList<String>()
    /** Favourites by alias (the saved request's items). */
    val favorites = ConcurrentHashMap<String, JsonArray>()
    /** Guest settings by guest id (waitGuests, waitGuestsEnd). */
    val guestSettings = ConcurrentHashMap<String, JsonObject>()
    /** Call settings by phone (type). */
    val callSettings = ConcurrentHashMap<String, JsonObject>()
    /** Guest passes by flat (part id), in the list form (id, type, pin, qr, plateNum, passageStatus, activeTo, ...). */
    val passages = ConcurrentHashMap<String, CopyOnWriteArrayList<JsonObject>>()
    /** The BLE key of each flat (part id), made on its first generate call. */
    val bleKeys = ConcurrentHashMap<String, JsonObject>()
    /** Invoices by phone, in the server's form (id, flatId, number, header, period, amount, status, details, ...). */
    val invoices = ConcurrentHashMap<String, CopyOnWriteArrayList<JsonObject>>()
    /** Payment sessions by session id: the request that opened it (clientAccount, amount, currency, invoiceId). */
    val paySessions = ConcurrentHashMap<String, JsonObject>()
    /** Meter devices by phone, in the meter service's form (id, objectId: the apartment id, name, resource). */
    val meterDevices = ConcurrentHashMap<String, CopyOnWriteArrayList<JsonObject>>()
    /** Meter readings by phone, one record a device (deviceId, values: {valueList: [{time, value}]}). */
    val meterReadings = ConcurrentHashMap<String, CopyOnWriteArrayList<JsonObject>>()
    /** Intercom users, in the security service's form (id, phone, first_name, last_name, name, roles, bindings). */
    val intercomUsers = CopyOnWriteArrayList<JsonObject>()
    /** Apartments, in the intercom gateway's form (id, admin, users: user ids, binding, block_calls). */
    val apartments = CopyOnWriteArrayList<JsonObject>()
    /** Archive records by camera id, in UTC server time: from, to ("yyyy-MM-dd'T'HH:mm:ss.SSS") and the record's rtsp. */
    val archives = ConcurrentHashMap<String, CopyOnWriteArrayList<JsonObject>>()
    /** Journal events by phone, in the journal's form (id, alias, created, payload). */
    val events = ConcurrentHashMap<String, CopyOnWriteArrayList<JsonObject>>()
    /** Request categories by flat (part id): id, title. */
    val bidCategories = ConcurrentHashMap<String, CopyOnWriteArrayList<JsonObject>>()
    /** Requests by flat (part id), in the details form (id, numId, status, title, categoryTitle, content, messages). */
    val bids = ConcurrentHashMap<String, CopyOnWriteArrayList<JsonObject>>()
    /** The marketplace catalog of each company, by company id: sections ("available") and items ("price"), each under its "parent" section id (none at the top). */
    val marketplace = ConcurrentHashMap<String, CopyOnWriteArrayList<JsonObject>>()
    /** Marketplace orders by phone, in the order form (id, orderNumber, companyId, address, comment, count, sum, createdAt, items). */
    val marketOrders = ConcurrentHashMap<String, CopyOnWriteArrayList<JsonObject>>()
    /** Push tokens by phone, as PUT /api/new/v1/notification/token last sent them. */
    val pushTokens = ConcurrentHashMap<String, String>()
    /** Push settings by phone (type, status), as PUT /api/new/v1/notification/settings last sent them. */
    val pushSettings = ConcurrentHashMap<String, JsonArray>()
    /** FCM devices by intercom user id, as PUT /domofon/api/security/v1/users/{id} last sent them (payload, fcm_token). */
    val fcmDevices = ConcurrentHashMap<String, JsonObject>()
    private val accessTokens = ConcurrentHashMap<String, String>()
    private val refreshTokens = ConcurrentHashMap<String, String>()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/") { exchange -> runCatching { handle(exchange) }.onFailure { respond(exchange, 400, null) } }
    }

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    fun addFlat(phone: String, flat: JsonObject) {
        flats.getOrPut(phone) { CopyOnWriteArrayList() }.add(flat)
    }

    fun setAppVersion(platform: String, version: String) {
        appConfig.removeAll { it.get("platform")?.asString == platform }
        appConfig.add(JsonObject().apply {
            addProperty("configName", "APP_VERSION")
            addProperty("platform", platform)
            addProperty("value", version)
        })
    }

    fun setFeature(name: String, value: String) {
        featureToggles.removeAll { it.get("featureName")?.asString == name }
        featureToggles.add(JsonObject().apply {
            addProperty("featureName", name)
            addProperty("value", value)
        })
    }

    /** A session for a kept user, as a stored session of the app would hold it: access and refresh token. */
    fun signIn(phone: String): Pair<String, String> {
        users.getOrPut(phone) { profile(phone) }
        val tokens = session(phone)
        return tokens.getAsJsonObject("accessToken").get("token").asString to
            tokens.getAsJsonObject("refreshToken").get("token").asString
    }

    /** A code for [phone], as the SSO form hands it to the app's redirect URL. */
    fun ssoCode(phone: String): String = UUID.randomUUID().toString().also { ssoCodes[it] = phone }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val method = exchange.requestMethod
        when {
            path == "/user-service/api/v2/auth/init" -> {
                val phone = json(exchange).get("phone")?.asString ?: return respond(exchange, 400, null)
                if (codeRequests.merge(phone, 1, Int::plus)!! > SMS_LIMIT) {
                    return respond(exchange, 400, JsonObject().apply {
                        addProperty("message", "errors.sms.limit.reached")
                        add("errors", JsonObject().apply { add("phone", JsonArray().apply { add("errors.sms.limit.reached") }) })
                    }.toString())
                }
                sentCodes[phone] = Random.nextInt(100000, 1000000).toString()
                respond(exchange, 200, result(JsonObject()))
            }
            path == "/user-service/api/v2/auth/login" -> {
                val body = json(exchange)
                val phone = body.get("phone")?.asString
                if (phone == null || sentCodes[phone] == null || sentCodes[phone] != body.get("code")?.asString) {
                    return respond(exchange, 400, JsonObject().apply {
                        addProperty("message", "error.invalid")
                        add("errors", JsonObject().apply { add("code", JsonArray().apply { add("error.invalid") }) })
                    }.toString())
                }
                sentCodes.remove(phone)
                users.getOrPut(phone) { profile(phone) }
                respond(exchange, 200, result(session(phone)))
            }
            path == "/user-service/api/v2/auth/refresh" -> {
                val refresh = json(exchange).get("refreshToken")?.asString ?: ""
                val phone = refreshTokens[refresh] ?: return respond(exchange, 401, null)
                val access = accessToken(phone)
                respond(exchange, 200, JsonObject().apply {
                    addProperty("result", access)
                    addProperty("accessToken", access)
                    addProperty("refreshToken", refresh)
                }.toString())
            }
            path == "/user-service/api/v2/auth/logout" -> {
                val phone = refreshTokens.remove(json(exchange).get("refreshToken")?.asString ?: "")
                    ?: return respond(exchange, 401, null)
                accessTokens.values.removeAll { it == phone }
                respond(exchange, 200, null)
            }
            path == "/user-service/api/auth/callback" -> {
                val phone = ssoCodes.remove(query(exchange)["code"] ?: "") ?: return respond(exchange, 400, null)
                users.getOrPut(phone) { profile(phone) }
                val tokens = session(phone)
                respond(exchange, 200, JsonObject().apply {
                    addProperty("webSsoAccessToken", UUID.randomUUID().toString())
                    add("keycloakTokenPair", JsonObject().apply {
                        add("accessToken", tokens.getAsJsonObject("accessToken").get("token"))
                        add("refreshToken", tokens.getAsJsonObject("refreshToken").get("token"))
                    })
                    addProperty("idToken", idToken(phone))
                }.toString())
            }
            path == "/config" -> respond(exchange, 200, JsonArray().apply { appConfig.forEach { add(it) } }.toString())
            path == "/feature" -> respond(exchange, 200, JsonArray().apply { featureToggles.forEach { add(it) } }.toString())
            else -> {
                val phone = accessTokens[exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ") ?: ""]
                    ?: return respond(exchange, 401, null)
                rest(exchange, phone, path, method)
            }
        }
    }

    private fun rest(exchange: HttpExchange, phone: String, path: String, method: String) {
        val own = flats.getOrPut(phone) { CopyOnWriteArrayList() }
        when {
            path == "/api/new/v3/user/flat" && method == "GET" ->
                respond(exchange, 200, result(JsonArray().apply { own.forEach { add(it) } }))
            path == "/api/new/v3/user/flat" && method == "POST" -> {
                val body = json(exchange)
                val flat = JsonObject().apply {
                    add("id", body.get("flat_id"))
                    add("flat", body.get("flat_id"))
                    addProperty("status", "PENDING")
                    add("company", JsonObject().apply { add("id", body.get("company_id")) })
                    add("house", JsonObject().apply {
                        add("id", body.get("fias_id") ?: body.get("extended_street_fias_id"))
                        add("houseFiasId", body.get("fias_id"))
                    })
                    listOf("chatEnable", "showMarketplace", "showIssue", "showContacts", "showEvents", "showMeters",
                        "showInvoices", "showMetersExperimental").forEach { addProperty(it, false) }
                    addProperty("clientAccount", "")
                }
                own.add(flat)
                respond(exchange, 200, result(flat))
            }
            path == "/api/new/v1/realtyObjectCheck" && method == "DELETE" -> {
                val flatId = query(exchange)["flatId"]
                if (!own.removeAll { it.get("id")?.asString == flatId }) return respond(exchange, 404, null)
                respond(exchange, 200, result("OK"))
            }
            path == "/api/new/v1/notification/token" && method == "PUT" -> {
                pushTokens[phone] = json(exchange).get("pushToken").asString
                respond(exchange, 200, result("OK"))
            }
            path == "/api/new/v1/notification/settings" && method == "GET" ->
                respond(exchange, 200, result(pushSettings[phone] ?: JsonArray()))
            path == "/api/new/v1/notification/settings" && method == "PUT" -> {
                pushSettings[phone] = JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonArray
                respond(exchange, 200, result("OK"))
            }
            path == "/api/v1/user/profile" && method == "GET" ->
                respond(exchange, 200, result(users.getOrPut(phone) { profile(phone) }))
            path == "/api/v1/user/profile" && method == "PATCH" -> {
                val user = users.getOrPut(phone) { profile(phone) }
                json(exchange).entrySet().forEach { (key, value) -> user.add(key, value) }
                respond(exchange, 200, result(user))
            }
            else -> if (!home(exchange, phone, path, method) && !bills(exchange, phone, path, method) && !door(exchange, phone, path, method) &&
                !intercom(exchange, phone, path, method) && !market(exchange, phone, path, method) && !archive(exchange, path)) respond(exchange, 404, null)
        }
    }

    private fun home(exchange: HttpExchange, phone: String, path: String, method: String): Boolean {
        val api = "/vdome-smart-facade"
        val id = path.substringAfterLast('/')
        fun list(map: ConcurrentHashMap<String, CopyOnWriteArrayList<JsonObject>>, key: String) =
            map.getOrPut(key) { CopyOnWriteArrayList() }
        fun array(items: List<JsonElement>) = JsonArray().apply { items.forEach { add(it) } }
        fun page(items: List<JsonObject>): String {
            val query = query(exchange)
            val number = query["page"]?.toInt() ?: 0
            val size = query["size"]?.toInt() ?: 10
            val pages = (items.size + size - 1) / size
            return JsonObject().apply {
                add("content", array(items.drop(number * size).take(size)))
                addProperty("totalElements", items.size)
                addProperty("totalPages", pages)
                addProperty("number", number)
                addProperty("size", size)
                addProperty("last", number + 1 >= pages)
                addProperty("first", number == 0)
                addProperty("empty", items.size <= number * size)
            }.toString()
        }
        when {
            path == "$api/estate/api/v1/residents/flats" ->
                respond(exchange, 200, array(list(residentFlats, phone)).toString())
            path.startsWith("$api/estate/api/v1/companies/") ->
                respond(exchange, companies[id]?.let { 200 } ?: 404, companies[id]?.toString())
            path.startsWith("$api/devices/api/v1/flats/") && path.endsWith("/available") -> {
                val flat = path.removeSuffix("/available").substringAfterLast('/')
                val kinds = list(accessPoints, flat).mapNotNull { it.get("category")?.asString } +
                    (if (list(cameras, flat).isEmpty()) emptyList() else listOf("camera"))
                respond(exchange, 200, JsonArray().apply { kinds.distinct().forEach { add(it) } }.toString())
            }
            path == "$api/devices/api/v1/accessPoints" -> {
                val query = query(exchange)
                respond(exchange, 200, page(list(accessPoints, query["flatId"] ?: "").filter { it.get("category")?.asString == query["category"] }))
            }
            path == "$api/devices/api/v1/cameras" -> respond(exchange, 200, page(list(cameras, query(exchange)["flatId"] ?: "")))
            path.startsWith("$api/devices/api/v1/intercoms/") && method == "POST" -> {
                val intercom = path.substringAfter("/intercoms/").substringBefore('/')
                val known = accessPoints.values.flatten().any { point ->
                    point.get("id")?.asString == intercom && point.getAsJsonArray("locks")?.any { it.asJsonObject.get("number")?.asString == id } == true
                }
                if (!known) return false
                openedLocks += "$intercom/$id"
                respond(exchange, 200, null)
            }
            path.startsWith("$api/publications/api/v1/flats/") -> {
                val types = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.startsWith("types=") }.map { it.substringAfter('=') }
                respond(exchange, 200, page(list(news, id).filter { types.isEmpty() || it.get("type")?.asString in types }))
            }
            path.startsWith("$api/publications/api/v1/") -> {
                val item = news.values.flatten().firstOrNull { it.get("id")?.asString == id } ?: return true.also { respond(exchange, 404, null) }
                val detail = item.deepCopy().apply {
                    val link = remove("deeplink")
                    if (link != null && !link.isJsonNull) add("deeplink", JsonObject().apply { add("url", link); add("description", item.get("deeplinkText")) })
                }
                respond(exchange, 200, detail.toString())
            }
            path.startsWith("$api/services/api/v1/residents/flats/") -> respond(exchange, 200, array(list(flatServices, id)).toString())
            path == "$api/devices/api/v1/favorites" && method == "POST" -> {
                val body = json(exchange)
                favorites[body.get("alias").asString] = body.getAsJsonArray("ids") ?: JsonArray()
                respond(exchange, 200, JsonObject().apply { add("content", favorites[body.get("alias").asString]) }.toString())
            }
            path.startsWith("$api/devices/api/v1/favorites/") ->
                respond(exchange, 200, JsonObject().apply { add("content", favorites[id] ?: JsonArray()) }.toString())
            path.startsWith("$api/devices/api/v1/guests/") -> {
                if (method == "POST") guestSettings[id] = json(exchange)
                val settings = guestSettings[id] ?: return true.also { respond(exchange, 404, null) }
                respond(exchange, 200, settings.toString())
            }
            path == "$api/devices/api/v1/call-settings" -> {
                if (method == "POST") return true.also { callSettings[phone] = json(exchange); respond(exchange, 200, null) }
                respond(exchange, 200, (callSettings[phone] ?: JsonObject()).toString())
            }
            path.startsWith("$api/passages/api/v1/flats/") && method == "POST" -> {
                val body = json(exchange)
                val pass = JsonObject().apply {
                    addProperty("id", UUID.randomUUID().toString())
                    add("passageType", body.get("passageType"))
                    add("timeFrom", body.get("timeFrom"))
                    add("timeTo", body.get("timeTo"))
                    add("vehiclePlateNum", body.get("vehiclePlateNum"))
                    if (body.get("passageType")?.asString == "PIN") addProperty("pin", Random.nextInt(1000, 10000).toString())
                    else addProperty("qr", UUID.randomUUID().toString())
                }
                list(passages, id).add(JsonObject().apply {
                    add("id", pass.get("id")); add("type", pass.get("passageType")); add("pin", pass.get("pin")); add("qr", pass.get("qr"))
                    add("plateNum", pass.get("vehiclePlateNum")); addProperty("passageStatus", "ACTIVE"); addProperty("flatId", id)
                    add("activeTo", pass.get("timeTo"))
                })
                respond(exchange, 200, pass.toString())
            }
            path == "$api/passages/api/v1" -> {
                val query = query(exchange)
                val items = list(passages, query["flatId"] ?: "").filter { it.get("passageStatus")?.asString == (query["status"] ?: "ACTIVE") }
                respond(exchange, 200, JsonObject().apply {
                    add("content", array(items)); addProperty("totalElements", items.size); addProperty("totalPages", 1); addProperty("last", true)
                }.toString())
            }
            path.startsWith("$api/passages/api/v1/") && method == "DELETE" -> {
                if (passages.values.none { flat -> flat.removeAll { it.get("id")?.asString == id } }) return true.also { respond(exchange, 404, null) }
                respond(exchange, 200, null)
            }
            path.startsWith("$api/keys/api/v1/ble/generate/") -> {
                val key = bleKeys.getOrPut(id) {
                    JsonObject().apply {
                        addProperty("keyId", UUID.randomUUID().toString())
                        addProperty("vendorType", "ESMART")
                        add("configParams", JsonObject().apply {
                            addProperty("aesKey", java.util.Base64.getEncoder().encodeToString(Random.nextBytes(16)))
                            addProperty("config", java.util.Base64.getEncoder().encodeToString(Random.nextBytes(16)))
                        })
                    }
                }
                respond(exchange, 200, key.toString())
            }
            path == "/user-service/api/auth/websso/refresh" -> {
                respond(exchange, 200, JsonObject().apply {
                    addProperty("idToken", idToken(phone))
                    addProperty("accessToken", UUID.randomUUID().toString())
                }.toString())
            }
            else -> return false
        }
        return true
    }

    private fun bills(exchange: HttpExchange, phone: String, path: String, method: String): Boolean {
        val own = invoices.getOrPut(phone) { CopyOnWriteArrayList() }
        val invoiceId = Regex("/api/new/v1/inv/invoice/([^/]+)/.*").matchEntire(path)?.groupValues?.get(1)
        val invoice = own.firstOrNull { it.get("id")?.asString == invoiceId }
        when {
            path == "/api/new/v1/inv/invoice/clientAccount" && method == "GET" -> {
                val query = query(exchange)
                val items = own.filter {
                    it.get("flatId")?.asString == query["flatId"] &&
                        (it.get("status")?.asString == "PAID") == (query["archive"] == "true")
                }
                respond(exchange, 200, result(JsonObject().apply {
                    addProperty("count", items.size)
                    add("items", JsonArray().apply { items.forEach { add(it) } })
                }))
            }
            path.endsWith("/details") && method == "GET" && invoice != null -> respond(exchange, 200, result(invoice))
            path.endsWith("/status/offline") && method == "PATCH" && invoice != null -> {
                invoice.addProperty("status", "ON_AUDIT")
                respond(exchange, 200, result("OK"))
            }
            path == "/payment-service/api/v2/payment/session" && method == "POST" -> {
                val body = json(exchange)
                if (own.none { it.get("id")?.asString == body.get("invoiceId")?.asString }) return false
                val sessionId = UUID.randomUUID().toString()
                paySessions[sessionId] = body
                respond(exchange, 200, JsonObject().apply { addProperty("sessionId", sessionId) }.toString())
            }
            path == "/meter-manager/device/v1/flats" && method == "POST" -> {
                val ids = JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonArray.map { it.asString }
                respond(exchange, 200, JsonObject().apply {
                    add("content", JsonArray().apply { meterDevices[phone]?.filter { it.get("objectId")?.asString in ids }?.forEach { add(it) } })
                }.toString())
            }
            path == "/meter-manager/metric/v1/devices" && method == "POST" -> {
                val ids = JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonArray.map { it.asString }
                respond(exchange, 200, JsonArray().apply {
                    meterReadings[phone]?.filter { it.get("deviceId")?.asString in ids }?.forEach { add(it) }
                }.toString())
            }
            path.startsWith("/api/v2/realtyObject/") && method == "GET" -> {
                val flat = flats[phone]?.firstOrNull { it.get("id")?.asString == path.substringAfterLast('/') }
                    ?: return false
                respond(exchange, 200, result(flat))
            }
            else -> return false
        }
        return true
    }

    /**
     * GET marketplace-service/api/v1/resident/katalog/{companyId}?parent=&page=&size=: the sections and a page of items under the parent;
     * GET .../product/{id}?companyId=: one item; POST .../order: takes the user's order; GET .../order: a page of the user's orders;
     * GET .../allitem/{id}: one order with its items.
     */
    private fun market(exchange: HttpExchange, phone: String, path: String, method: String): Boolean {
        val api = "/marketplace-service/api/v1/resident/"
        if (!path.startsWith(api)) return false
        val query = query(exchange)
        val id = path.substringAfterLast('/')
        val orders = marketOrders.getOrPut(phone) { CopyOnWriteArrayList() }
        fun item(company: String?, itemId: String?) = marketplace[company].orEmpty().firstOrNull { it.has("price") && it.get("id")?.asString == itemId }
        fun array(items: List<JsonElement>) = JsonArray().apply { items.forEach { add(it) } }
        val size = query["size"]?.toInt() ?: 20
        val page = (query["page"]?.toInt() ?: 0) * size
        when {
            path.startsWith("${api}katalog/") -> {
                val entries = marketplace[id].orEmpty().filter { it.get("parent")?.asString == query["parent"] }
                respond(exchange, 200, JsonObject().apply {
                    add("children", array(entries.filter { it.has("available") }))
                    add("items", array(entries.filter { it.has("price") }.drop(page).take(size)))
                }.toString())
            }
            path.startsWith("${api}product/") -> {
                val item = item(query["companyId"], id) ?: return true.also { respond(exchange, 404, null) }
                respond(exchange, 200, item.toString())
            }
            path == "${api}order" && method == "POST" -> {
                val body = json(exchange)
                val company = body.get("companyId")?.asString
                val lines = body.getAsJsonArray("items").map { it.asJsonObject }.map { item(company, it.get("id")?.asString) to it.get("count").asInt }
                if (lines.isEmpty() || lines.any { it.first == null }) return true.also { respond(exchange, 400, null) }
                val prices = lines.map { (item, _) -> item!!.getAsJsonObject("price") }
                val order = JsonObject().apply {
                    addProperty("id", UUID.randomUUID().toString())
                    addProperty("orderNumber", (marketOrders.values.sumOf { it.size } + 1).toString())
                    addProperty("companyId", company)
                    add("address", body.get("address"))
                    add("comment", body.get("comment"))
                    addProperty("count", lines.sumOf { it.second })
                    // A price given only "from" is not final, nor is the sum.
                    addProperty("sum", (if (prices.any { it.get("full") == null }) "от " else "") +
                        lines.indices.sumOf { (prices[it].get("full") ?: prices[it].get("from")).asDouble * lines[it].second })
                    addProperty("createdAt", java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(java.time.LocalDateTime.now(java.time.ZoneOffset.UTC)))
                    add("items", array(lines.map { (item, count) ->
                        JsonObject().apply { listOf("id", "name", "price", "pictures").forEach { add(it, item!!.get(it)) }; addProperty("count", count) }
                    }))
                }
                orders.add(order)
                respond(exchange, 200, order.toString())
            }
            path == "${api}order" -> respond(exchange, 200, JsonObject().apply { add("content", array(orders.reversed().drop(page).take(size))) }.toString())
            path.startsWith("${api}allitem/") -> {
                val order = orders.firstOrNull { it.get("id").asString == id } ?: return true.also { respond(exchange, 404, null) }
                respond(exchange, 200, order.toString())
            }
            else -> return false
        }
        return true
    }

    private fun door(exchange: HttpExchange, phone: String, path: String, method: String): Boolean {
        val own = intercoms[phone].orEmpty()
        val lockPrefix = "/vdome-smart-facade/devices/api/v1/intercoms/"
        when {
            path == "/domofon/api/intercom/v2/intercoms" && method == "GET" -> {
                val category = query(exchange)["category"] ?: "intercom"
                val list = own.filter { (it.get("category")?.asString ?: "intercom") == category }
                respond(exchange, 200, JsonObject().apply { add("list", JsonArray().apply { list.forEach { add(it) } }) }.toString())
            }
            path.startsWith(lockPrefix) && "/lock" in path && method == "POST" -> {
                val id = path.removePrefix(lockPrefix).substringBefore("/lock")
                val lock = path.substringAfter("/lock").removePrefix("/")
                val intercom = own.firstOrNull { it.get("id")?.asString == id } ?: return true.also { respond(exchange, 404, null) }
                if (intercom.get("can_unlock")?.asBoolean != true) return true.also { respond(exchange, 422, "{}") }
                openedDoors.getOrPut(phone) { CopyOnWriteArrayList() }.add(if (lock.isEmpty()) id else "$id/$lock")
                respond(exchange, 200, "{}")
            }
            path.startsWith("/gw-intercom/feedback/v1/messages/intercom/") && method == "POST" -> {
                val id = path.substringAfterLast('/')
                if (own.none { it.get("id")?.asString == id }) return true.also { respond(exchange, 404, null) }
                feedback.getOrPut(id) { CopyOnWriteArrayList() }.add(json(exchange).get("message").asString)
                respond(exchange, 200, null)
            }
            else -> return false
        }
        return true
    }

    private fun intercom(exchange: HttpExchange, phone: String, path: String, method: String): Boolean {
        val users = "/domofon/api/security/v1/users"
        val flats = "/gw-intercom/apartment/v1/apartments"
        val issues = "/vdome-smart-facade/issues/api/v1"
        fun array(items: List<JsonElement>) = JsonArray().apply { items.forEach { add(it) } }
        fun list(items: List<JsonElement>) = JsonObject().apply { add("list", array(items)) }.toString()
        fun ids(item: JsonObject, key: String) = item.getAsJsonArray(key)?.map { it.asString }.orEmpty()
        val self = intercomUsers.firstOrNull { it.get("phone")?.asString == phone }
            ?: JsonObject().apply { addProperty("id", UUID.randomUUID().toString()); addProperty("phone", phone) }
                .also { intercomUsers.add(it) }
        val selfId = self.get("id").asString
        val own = apartments.filter { selfId in ids(it, "users") }
        val issue = path.removePrefix("$issues/").substringBefore('/')
        fun bid() = bids.values.flatten().firstOrNull { it.get("id")?.asString == issue }
        when {
            path == "$users/self" -> respond(exchange, 200, list(listOf(self)))
            path == users -> {
                val mates = own.flatMap { ids(it, "users") }.toSet()
                respond(exchange, 200, list(intercomUsers.filter { it.get("id").asString in mates }))
            }
            path.startsWith("$users/") && method == "DELETE" -> {
                val id = path.substringAfterLast('/')
                if (!intercomUsers.removeIf { it.get("id").asString == id }) return true.also { respond(exchange, 404, null) }
                apartments.forEach { it.getAsJsonArray("users")?.remove(com.google.gson.JsonPrimitive(id)) }
                respond(exchange, 204, null)
            }
            path.startsWith("$users/") && method == "PUT" -> {
                val id = path.substringAfterLast('/')
                if (intercomUsers.none { it.get("id").asString == id }) return true.also { respond(exchange, 404, null) }
                fcmDevices[id] = json(exchange)
                respond(exchange, 200, null)
            }
            path == flats -> respond(exchange, 200, list(own))
            path.startsWith("$flats/") && "/block/" in path -> {
                val apartment = own.firstOrNull { it.get("id").asString == path.removePrefix("$flats/").substringBefore('/') }
                    ?: return true.also { respond(exchange, 404, null) }
                val blocked = JsonObject().apply { addProperty("is_blocked", method == "POST"); addProperty("initiator", selfId) }
                val calls = apartment.getAsJsonObject("block_calls") ?: JsonObject().also { apartment.add("block_calls", it) }
                calls.add(path.substringAfterLast('/'), JsonObject().apply { add("self", blocked) })
                respond(exchange, 200, list(listOf(apartment)))
            }
            path.startsWith("$flats/") && "/tenants/" in path && method == "DELETE" -> {
                val apartment = own.firstOrNull { it.get("id").asString == path.removePrefix("$flats/").substringBefore('/') }
                    ?: return true.also { respond(exchange, 404, null) }
                val tenant = path.substringAfterLast('/')
                if (apartment.getAsJsonArray("users")?.remove(com.google.gson.JsonPrimitive(tenant)) != true) return true.also { respond(exchange, 404, null) }
                respond(exchange, 200, JsonObject().apply {
                    add("flatId", apartment.get("id")); addProperty("residentId", tenant); addProperty("status", "DELETED")
                }.toString())
            }
            path.startsWith("$flats/") && method == "GET" -> {
                val apartment = own.firstOrNull { it.get("id").asString == path.substringAfterLast('/') }
                    ?: return true.also { respond(exchange, 404, null) }
                respond(exchange, 200, list(listOf(apartment)))
            }
            path == "/vdome-smart-facade/api/v1/event" && method == "GET" -> {
                val query = query(exchange)
                val period = listOfNotNull(query["from"], query["to"]).map(java.time.LocalDateTime::parse).takeIf { it.size == 2 }
                val journal = events.getOrPut(phone) { CopyOnWriteArrayList() }.filter {
                    (query["payload.isMissed"] != "true" || it.getAsJsonObject("payload")?.get("isMissed")?.asBoolean == true) &&
                        (period == null || java.time.LocalDateTime.parse(it.get("created").asString) in period[0]..period[1])
                }
                val page = query["page"]?.toInt() ?: 0
                val size = query["size"]?.toInt() ?: journal.size.coerceAtLeast(1)
                respond(exchange, 200, JsonObject().apply {
                    add("content", array(journal.drop(page * size).take(size)))
                    add("pageable", JsonObject().apply { addProperty("pageNumber", page) })
                    addProperty("last", (page + 1) * size >= journal.size)
                }.toString())
            }
            path == "/vdome-smart-facade/api/v1/event" && method == "DELETE" -> {
                val gone = json(exchange).getAsJsonArray("ids")?.map { it.asString }.orEmpty()
                events.getOrPut(phone) { CopyOnWriteArrayList() }.removeIf { it.get("id")?.asString in gone }
                respond(exchange, 200, null)
            }
            path.startsWith("$issues/categories/flats/") ->
                respond(exchange, 200, array(bidCategories.getOrPut(path.substringAfterLast('/')) { CopyOnWriteArrayList() }).toString())
            path == issues && method == "GET" -> {
                val flat = bids.getOrPut(query(exchange)["realtyObjectId"] ?: "") { CopyOnWriteArrayList() }
                respond(exchange, 200, JsonObject().apply {
                    addProperty("totalElements", flat.size)
                    add("content", array(flat))
                }.toString())
            }
            path == issues && method == "POST" -> {
                val body = json(exchange)
                val flat = body.get("realtyObjectId").asString
                val category = bidCategories[flat]?.firstOrNull { it.get("id")?.asString == body.get("categoryId")?.asString }
                    ?: return true.also { respond(exchange, 400, null) }
                val id = UUID.randomUUID().toString()
                bids.getOrPut(flat) { CopyOnWriteArrayList() }.add(JsonObject().apply {
                    addProperty("id", id)
                    addProperty("numId", bids.values.sumOf { it.size } + 1)
                    addProperty("status", "NEW")
                    add("title", category.get("title"))
                    add("categoryTitle", category.get("title"))
                    add("content", body.get("content"))
                    addProperty("createdAt", java.time.LocalDateTime.now().toString())
                    add("messages", JsonArray())
                })
                respond(exchange, 200, JsonObject().apply { addProperty("issueId", id) }.toString())
            }
            path.endsWith("/details") -> respond(exchange, bid()?.let { 200 } ?: 404, bid()?.toString())
            path.endsWith("/supplement") -> {
                val bid = bid() ?: return true.also { respond(exchange, 404, null) }
                val message = JsonObject().apply {
                    addProperty("id", UUID.randomUUID().toString())
                    add("text", json(exchange).get("message"))
                    addProperty("createdAt", java.time.LocalDateTime.now().toString())
                    addProperty("fromCompany", false)
                }
                bid.getAsJsonArray("messages").add(message)
                respond(exchange, 200, JsonObject().apply { add("issueId", bid.get("id")); add("issueMessageId", message.get("id")) }.toString())
            }
            path.endsWith("/cancel") -> {
                val bid = bid() ?: return true.also { respond(exchange, 404, null) }
                bid.addProperty("status", "CANCELED")
                respond(exchange, 200, null)
            }
            else -> return false
        }
        return true
    }

    private fun archive(exchange: HttpExchange, path: String): Boolean {
        val camera = Regex("/domofon/api/intercom/v1/cameras/([^/]+)/archive(/distribution)?").matchEntire(path) ?: return false
        val records = archives[camera.groupValues[1]].orEmpty()
        val body = if (camera.groupValues[2].isNotEmpty()) {
            JsonObject().apply {
                addProperty("id", camera.groupValues[1])
                add("distribution", JsonArray().apply { records.forEach { add(JsonObject().apply { add("from", it.get("from")); add("to", it.get("to")) }) } })
            }.let { listOf(it) }
        } else {
            val query = query(exchange)
            records.filter { it.get("to").asString > (query["start"] ?: "") && it.get("from").asString < (query["end"] ?: "~") }
                .map { JsonObject().apply { addProperty("id", camera.groupValues[1]); add("rtsp", it.get("rtsp")) } }
        }
        respond(exchange, 200, JsonObject().apply { add("list", JsonArray().apply { body.forEach { add(it) } }) }.toString())
        return true
    }

    /** An unsigned id token whose claims name [phone] and expire in an hour. */
    private fun idToken(phone: String): String = "e30." + java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(
        JsonObject().apply { addProperty("sub", phone); addProperty("exp", System.currentTimeMillis() / 1000 + 3600) }.toString().toByteArray()
    ) + ".sig"

    private fun profile(phone: String) = JsonObject().apply { addProperty("phoneNumber", phone) }

    /** A new access token of [phone]: for a master an unsigned JWT whose claims name the phone and the WORKER role. */
    private fun accessToken(phone: String): String = (if (phone !in workers) UUID.randomUUID().toString() else "e30." +
        java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(JsonObject().apply {
            addProperty("sub", phone); addProperty("jti", UUID.randomUUID().toString()); add("roles", JsonArray().apply { add("WORKER") })
        }.toString().toByteArray()) + ".sig").also { accessTokens[it] = phone }

    private fun session(phone: String): JsonObject {
        val access = accessToken(phone)
        val refresh = UUID.randomUUID().toString()
        refreshTokens[refresh] = phone
        val expiredAt = System.currentTimeMillis() / 1000 + 3600
        fun token(value: String) = JsonObject().apply {
            addProperty("token", value)
            addProperty("expiredAt", expiredAt)
            addProperty("timeZone", "UTC")
        }
        return JsonObject().apply {
            add("accessToken", token(access))
            add("refreshToken", token(refresh))
        }
    }

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }

    private fun json(exchange: HttpExchange): JsonObject =
        JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject

    private fun result(value: Any): String = JsonObject().apply {
        when (value) {
            is JsonElement -> add("result", value)
            else -> addProperty("result", value.toString())
        }
    }.toString()

    private fun respond(exchange: HttpExchange, code: Int, json: String?) {
        val bytes = json?.toByteArray() ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
