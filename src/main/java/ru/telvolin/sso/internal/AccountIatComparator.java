package ru.telvolin.sso.internal;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import ru.telvolin.sso.data.SSOAccount;

/**
 * A {@link Comparator} for {@link SSOAccount} that orders by the account's `iat` ("issued at") timestamp.
 *
 * This comparator compares two {@link SSOAccount} instances by their `iat` values in ascending order.
 */
public final class AccountIatComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Ascending by iat; Kotlin's compareValues sorts a null iat before any non-null one.
        return ComparisonsKt.compareValues(((SSOAccount) a).getIat$smartresident(),
                ((SSOAccount) b).getIat$smartresident());
    }
}
