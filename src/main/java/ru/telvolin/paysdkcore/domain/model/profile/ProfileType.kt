/*
 * Maps a profile name string to a ProfileType constant, returning UNKNOWN when none match.
 */
package ru.telvolin.paysdkcore.domain.model.profile

enum class ProfileType(val profileName: String) {

    MOBILE("mobile"),

    FIX("fix"),

    VIRTUAL("virtual"),

    LBSV("lbsv"),

    MGTS("mgts"),

    IOT("iot"),

    GS("gs"),

    UNKNOWN("");

    companion object {
        @JvmStatic
        fun getErrorType(name: String?): ProfileType {
            // Compares against profileName, not the constant's name, exactly and case-sensitively;
            // null yields UNKNOWN.
            ProfileType.values().forEach { item ->
                if (item.profileName == name) {
                    return item
                }
            }
            return UNKNOWN
        }
    }
}
