/*
 * Models a story event received from a web view as nested immutable classes: a detail holding the
 * story item, an optional id, a balance, meta data and a roaming-warning flag. The item's action
 * and its data give every field a default, and the appearance's type is computed on each read from
 * its kind string, falling back to null.
 */
package ru.telvolin.cashback_sdk.data.model.webViewEvents

class WebViewStoryEvent(val detail: Detail) {
    class Detail(
        val storyItem: StoryItem,
        val id: Int?,
        val balance: Int,
        val meta: Meta,
        val showRoamingWarning: Boolean,
    ) {
        class StoryItem(
            val title: String,
            val description: String,
            val detailedDescription: String,
            val imageUrl: String,
            val style: String,
            val action: Action,
            val badge: StoryBadge,
        ) {
            /**
             * Every field has a default, so an action built without arguments is valid and getType
             * on it yields a null type.
             */
            data class Action(
                val data: Data = Data(),
                val kind: String = ""
            ) {
                data class Data(
                    val linkEco: String = "",
                    val linkOpenModeEco: String = "",
                    val name: String = "",
                    val appearance: Appearance? = Appearance()
                ) {
                    data class Appearance(
                        val kind: String? = "",
                        val color: String? = "",
                        val textColor: String? = ""
                    ) {

                        /**
                         * Recomputed on every access: a null kind, or a kind that valueOf rejects
                         * (such as the default empty string), gives null instead of an exception.
                         */
                        val type: AppearanceType?
                            get() {
                                return try {
                                    val kind = kind ?: return null
                                    return AppearanceType.valueOf(kind)
                                } catch (e: Throwable) {
                                    return null
                                }
                            }
                    }
                }
            }

        }
        class Meta(
            val spendingValue: Int?,
            val storyType: String,
        )
    }
}
