package ru.telvolin.support_chat

/**
 * What ScreenNavigator does with a target: PUSH adds it on top of the back stack, PUSH_WITH_POP first
 * pops the back stack down to the screen named popTo.
 */
internal enum class NavigationType {
    PUSH,
    PUSH_WITH_POP
}

/**
 * A navigation request sent to ScreenNavigator through EventChannelHolder.channel.
 */
internal class NavigationCommand(
    val type: NavigationType,
    val target: NavigationTarget,
    val popTo: String?
)
