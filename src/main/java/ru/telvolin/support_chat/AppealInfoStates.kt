package ru.telvolin.support_chat

/** The close-appeal request on the appeal details screen. */
internal enum class CloseAppealState { Loading, Success, Error }

/** Which banner the appeal details screen shows above its buttons. */
internal enum class BannerState { Reopen, Resolved, Hidden }

/** One-off events of the appeal details screen. */
internal sealed interface AppealInfoEvent

/** Opens the reopen form for the appeal with this title and number. */
internal data class ShowReopenAppealEvent(val title: String, val appealNumber: String) : AppealInfoEvent
