/*
 * Holds the actionGroup values that event bundles put under KEY_ACTION_GROUP.
 */
package ru.telvolin.push.metrica

internal object ActionGroup {
    const val ACTION_GROUP_INTERACTIONS = "interactions"
    const val ACTION_GROUP_CONVERSIONS = "conversions"
    const val ACTION_GROUP_NON_INTERACTIONS = "non_interactions"
}
