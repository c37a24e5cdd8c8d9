/*
 * Gives PremiumInfo.SubscriptionStatus constants case numbers by ordinal: ACTIVE 1, CONNECTING 2,
 * NOT_PAID 3 and NO_SUBSCRIPTION 4. The numbering differs from the other status tables, so case
 * numbers from different tables must not be mixed.
 */
package ru.telvolin.profile.view.premium;

import ru.telvolin.profile.data.model.PremiumInfo;

public abstract class PremiumStatusSwitchMap {

    public static final int[] $SwitchMap$ru$mts$profile$data$model$PremiumInfo$SubscriptionStatus;

    static {
        // Every other constant, such as KION_TOP_ACTIVE, keeps 0 here, because the array starts
        // zero-filled at the enum's full length. A listed constant that is absent at run time is
        // caught and also left at 0.
        int[] statusMap = new int[PremiumInfo.SubscriptionStatus.values().length];
        try {
            statusMap[PremiumInfo.SubscriptionStatus.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[PremiumInfo.SubscriptionStatus.CONNECTING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[PremiumInfo.SubscriptionStatus.NOT_PAID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[PremiumInfo.SubscriptionStatus.NO_SUBSCRIPTION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$mts$profile$data$model$PremiumInfo$SubscriptionStatus = statusMap;
        int[] viewStatusMap = new int[PremiumWidgetStatus.values().length];
        try {
            viewStatusMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PremiumWidgetStatus status = PremiumWidgetStatus.ACTIVE;
            viewStatusMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PremiumWidgetStatus status = PremiumWidgetStatus.ACTIVE;
            viewStatusMap[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
