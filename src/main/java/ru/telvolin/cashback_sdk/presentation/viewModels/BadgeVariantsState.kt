/*
 * Models the badge as a closed set of singleton states, each fixing one BadgeVariants value, so a
 * when over the state is exhaustive and reading the variant needs no branching.
 */
package ru.telvolin.cashback_sdk.presentation.viewModels

internal sealed interface BadgeVariantsState {
    val variant: BadgeVariants

    data object StubBadge : BadgeVariantsState {
        override val variant: BadgeVariants = BadgeVariants.versionStub
    }

    data object ErrorBadge : BadgeVariantsState {
        override val variant: BadgeVariants = BadgeVariants.versionError
    }

    data object NotAuthorizedBadge : BadgeVariantsState {
        override val variant: BadgeVariants = BadgeVariants.versionNotAuthorized
    }

    data object PremiumBadge : BadgeVariantsState {
        override val variant: BadgeVariants = BadgeVariants.versionC
    }
}
