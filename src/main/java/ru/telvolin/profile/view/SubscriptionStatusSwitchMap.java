/*
 * Gives each PremiumInfo.SubscriptionStatus constant a case number by ordinal: ACTIVE 1, NOT_PAID
 * 2, NO_SUBSCRIPTION 3, KION_TOP_ACTIVE 4 and KION_TOP_NOT_ACTIVE 5.
 */
package ru.telvolin.profile.view;

import ru.telvolin.profile.data.model.PremiumInfo;

public abstract class SubscriptionStatusSwitchMap {

    public static final int[] $SwitchMap$ru$mts$profile$data$model$PremiumInfo$SubscriptionStatus;

    static {
        // Sized to the full enum, so any unlisted constant keeps 0. For example, CONNECTING gets
        // no number here and reads as 0. A constant absent at run time is skipped by its catch and
        // also stays 0.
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
