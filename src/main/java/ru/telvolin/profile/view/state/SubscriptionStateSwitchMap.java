/*
 * Gives each PremiumInfo.SubscriptionStatus constant a case number by ordinal: ACTIVE 1, NOT_PAID
 * 2, NO_SUBSCRIPTION 3, KION_TOP_ACTIVE 4 and KION_TOP_NOT_ACTIVE 5.
 */
package ru.telvolin.profile.view.state;

import ru.telvolin.profile.data.model.PremiumInfo;

public abstract class SubscriptionStateSwitchMap {

    public static final int[] $SwitchMap$ru$mts$profile$data$model$PremiumInfo$SubscriptionStatus;

    static {
        // Any constant not named below, such as CONNECTING, keeps 0. The catches let the class
        // load even if a named constant is missing at run time, leaving that slot at 0.
        int[] statusMap = new int[PremiumInfo.SubscriptionStatus.values().length];
        try {
            statusMap[PremiumInfo.SubscriptionStatus.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[PremiumInfo.SubscriptionStatus.NOT_PAID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[PremiumInfo.SubscriptionStatus.NO_SUBSCRIPTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[PremiumInfo.SubscriptionStatus.KION_TOP_ACTIVE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[PremiumInfo.SubscriptionStatus.KION_TOP_NOT_ACTIVE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$mts$profile$data$model$PremiumInfo$SubscriptionStatus = statusMap;
    }
}
