/*
 * Writes and reads the key=value header that comes before a crash stack trace in a crash file.
 * buildCrashHeader joins the part builders into one "@...#" string. readCrashFile passes the file
 * text to parseCrashData. That function splits the header from the trailing trace with
 * CrashKeyParser, then turns the pairs into CrashData through mapToCrashData. Writers put "" for
 * missing values, and the mapper mostly turns "" back into null.
 */
package ru.telvolin.analytics.sdk2

import java.io.File

import ru.telvolin.analytics.sdk2.logger.Logger

internal object CrashReportSerializer {

    @JvmStatic
    fun buildCrashHeader(
        timestamp: Long,
        session: SessionInfo?,
        info: AppDeviceInfo?,
    ): String {
        // The timestamp pair comes right after "@", and the other parts follow in a fixed order.
        // mapToCrashData looks pairs up by key, so their order does not matter when reading.
        val crashTrStr = "ma_cr_ts=$timestamp;"
        val sb = StringBuilder()
        sb.append("@")
        sb.append(crashTrStr)
        sb.append(buildSessionPart(session))
        sb.append(buildClientPart(info))
        sb.append(buildOsPart(info))
        sb.append(buildDevicePart(info))
        sb.append(buildAppPart(info))
        sb.append(buildMiscPart(info))
        sb.append("#")
        return sb.toString()
    }

    @JvmStatic
    @Suppress("ktlint:standard:no-multi-spaces")
    fun File.readCrashFile(): CrashData? {
        Logger.v("MA_CRASHES", "Read from file:${this.name} begin")
        val rawText = FileReader.readContent(this)
        Logger.d("MA_CRASHES", "Read from file complete, data:$rawText")
        // When FileReader.readContent gives null, no parse is attempted and the caller gets null.
        if (rawText == null) return null
        return parseCrashData(rawText, this.name)
    }

    @JvmStatic
    @Suppress("ktlint:standard:no-multi-spaces")
    fun parseCrashData(
        rawText: String,
        fileName: String,
    ): CrashData? {
        val result =
            runCatching {
                val keyPart = CrashKeyParser.extractHeader(rawText)
                // Everything after the header is the stack trace. If no header is found,
                // stackTrace is null.
                val stackTrace = keyPart?.let { rawText.removePrefix(it) }
                Logger.v("MA_CRASHES", "Parse raw begin key-val:$keyPart")
                Logger.v("MA_CRASHES", "Parse raw begin stacktrace:$stackTrace")
                // runCatching is inline, so this return exits parseCrashData itself. A missing
                // header or an empty trace gives null without the success or failure log below.
                if (stackTrace.isNullOrEmpty()) return null
                // keyPart cannot be null here, because a null keyPart leaves stackTrace null and
                // has already returned.
                val keyVal = CrashKeyParser.parseHeader(keyPart)
                mapToCrashData(fileName, stackTrace, keyVal)
            }
        // Any exception thrown while parsing or mapping is logged and ends as null.
        result.onFailure { Logger.v("MA_CRASHES", "Parse data failed:$it") }
        result.onSuccess { Logger.v("MA_CRASHES", "Parse data complete:$it") }
        return result.getOrNull()
    }

    /**
     * A missing key gives null, and most text fields also map "" to null, but ma_cr_ts and
     * ma_cr_sid keep "" as it is. ma_cr_dev_sc and ma_cr_lnch_id become null when their text is
     * not a number or is out of range, for example "abc" or "". The two flags use toBoolean, so a
     * "" written for a missing flag reads back as false, not null.
     */
    @JvmStatic
    fun mapToCrashData(
        fileName: String,
        stackTrace: String,
        map: Map<String, String>,
    ): CrashData =
        CrashData(
            map["ma_cr_ts"],
            map["ma_cr_sid"],
            runCatching { map["ma_cr_dev_sc"]?.toInt() }.getOrNull(),
            map["ma_cr_clnt_id"]?.takeIf { it.isNotEmpty() },
            map["ma_cr_clnv"]?.takeIf { it.isNotEmpty() },
            map["ma_cr_clnpckg"]?.takeIf { it.isNotEmpty() },
            map["ma_cr_osnm"]?.takeIf { it.isNotEmpty() },
            map["ma_cr_osvrs"]?.takeIf { it.isNotEmpty() },
            map["ma_cr_dmdl"]?.takeIf { it.isNotEmpty() },
            map["ma_cr_dbrd"]?.takeIf { it.isNotEmpty() },
            map["ma_c_dprnm"]?.takeIf { it.isNotEmpty() },
            map["ma_cr_dmnf"]?.takeIf { it.isNotEmpty() },
            map["ma_cr_dindsnm"]?.takeIf { it.isNotEmpty() },
            map["ma_cr_dfrmw"]?.takeIf { it.isNotEmpty() },
            map["ma_cr_dsr"]?.takeIf { it.isNotEmpty() },
            map["ma_cr_dsdpi"]?.takeIf { it.isNotEmpty() },
            map["ma_cr_appid"]?.takeIf { it.isNotEmpty() },
            map["ma_cr_appbldnmb"]?.takeIf { it.isNotEmpty() },
            map["ma_cr_appvnm"]?.takeIf { it.isNotEmpty() },
            map["ma_cr_apppcknm"]?.takeIf { it.isNotEmpty() },
            map["ma_cr_pemul"]?.toBoolean(),
            map["ma_cr_pdebug"]?.toBoolean(),
            map["ma_cr_inst_id"]?.takeIf { it.isNotEmpty() },
            runCatching { map["ma_cr_lnch_id"]?.toLong() }.getOrNull(),
            map["ma_cr_mfid"]?.takeIf { it.isNotEmpty() },
            map["ma_obfuscation"]?.takeIf { it.isNotEmpty() },
            fileName,
            stackTrace,
        )

    // region Part builders

    @JvmStatic
    fun buildSessionPart(session: SessionInfo?): String =
        "ma_cr_sid=${session?.sessionId() ?: ""};" +
            "ma_cr_dev_sc=${session?.sessionNumber() ?: 0L};"

    /**
     * Each builder writes "" for a null value or a null info, so every key is present even when
     * nothing is known.
     */
    @JvmStatic
    fun buildClientPart(info: AppDeviceInfo?): String =
        "ma_cr_clnt_id=${info?.clientId() ?: ""};" +
            "ma_cr_clnv=${info?.clientVersion() ?: ""};" +
            "ma_cr_clnpckg=${info?.clientPackage() ?: ""};"

    @JvmStatic
    fun buildOsPart(info: AppDeviceInfo?): String =
        "ma_cr_osnm=${info?.osName() ?: ""};" +
            "ma_cr_osvrs=${info?.osVersion() ?: ""};"

    @JvmStatic
    fun buildDevicePart(info: AppDeviceInfo?): String =
        "ma_cr_dmnf=${info?.deviceManufacturer() ?: ""};" +
            "ma_cr_dbrd=${info?.deviceBrand() ?: ""};" +
            "ma_cr_dmdl=${info?.deviceModel() ?: ""};" +
            "ma_c_dprnm=${info?.deviceProductName() ?: ""};" +
            "ma_cr_dindsnm=${info?.deviceDesignName() ?: ""};" +
            "ma_cr_dfrmw=${info?.deviceFramework() ?: ""};" +
            "ma_cr_dsr=${info?.screenResolution() ?: ""};" +
            "ma_cr_dsdpi=${info?.screenDensityDpi() ?: ""};"

    @JvmStatic
    fun buildAppPart(info: AppDeviceInfo?): String =
        "ma_cr_appid=${info?.appId() ?: ""};" +
            "ma_cr_appbldnmb=${info?.appBuildNumber() ?: ""};" +
            "ma_cr_appvnm=${info?.appVersionName() ?: ""};" +
            "ma_cr_apppcknm=${info?.appPackageName() ?: ""};"

    @JvmStatic
    fun buildMiscPart(info: AppDeviceInfo?): String =
        "ma_cr_pemul=${info?.isEmulator() ?: ""};" +
            "ma_cr_pdebug=${info?.isDebug() ?: ""};" +
            "ma_cr_inst_id=${info?.installationId() ?: ""};" +
            "ma_cr_lnch_id=${info?.launchId() ?: ""};" +
            "ma_cr_mfid=${info?.mfid() ?: ""};" +
            "ma_obfuscation=${info?.obfuscation() ?: ""}"

    // endregion

}
