/*
 * Reduces a list of SdkInfo entries to one entry per group: the one with the highest parsed
 * version. transform first buckets entries by group in first-seen order. It then scans each bucket
 * and keeps the maximum according to SemanticVersion.compareTo. parseVersion turns loose version
 * strings into SemanticVersion values, falling back to 0.0.0 when the text does not fit the
 * pattern.
 */
package ru.telvolin.sso.internal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

/**
 * Трансформер для группировки SDK по group и выбора последней версии.
 */
public final class LatestVersionSelector implements EventTransformer {

    @Override
    public List transform(List list, MatchPredicate predicate) {
        List sdkList = list;
        // LinkedHashMap keeps groups in the order they first appear. Example: entries in groups a,
        // b, a give output ordered [a, b].
        LinkedHashMap groupedSdks = new LinkedHashMap();
        Iterator it = sdkList.iterator();
        while (it.hasNext()) {
            Object sdk = it.next();
            // Every element must be an SdkInfo; anything else throws ClassCastException.
            String group = ((SdkInfo) sdk).group;
            Object sdksInGroup = groupedSdks.get(group);
            if (sdksInGroup == null) {
                sdksInGroup = new ArrayList();
                groupedSdks.put(group, sdksInGroup);
            }
            ((List) sdksInGroup).add(sdk);
        }
        ArrayList result = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) groupedSdks.entrySet()) {
            Iterator groupIterator = ((List) entry.getValue()).iterator();
            SdkInfo latestSdk;
            if (!groupIterator.hasNext()) {
                latestSdk = null;
            } else {
                Object maxVersionSdk = groupIterator.next();
                if (groupIterator.hasNext()) {
                    SemanticVersion maxVersion = parseVersion(((SdkInfo) maxVersionSdk).version);
                    do {
                        Object candidateSdk = groupIterator.next();
                        SemanticVersion otherVersion = parseVersion(((SdkInfo) candidateSdk).version);
                        // Strictly less than, so on equal versions the earliest entry wins.
                        // Example: 1.3 then 1.3.0 in one group both parse to 1.3.0; when compareTo
                        // reports them equal, the first is kept.
                        if (maxVersion.compareTo(otherVersion) < 0) {
                            maxVersionSdk = candidateSdk;
                            maxVersion = otherVersion;
                        }
                    } while (groupIterator.hasNext());
                }
                latestSdk = (SdkInfo) maxVersionSdk;
            }
            CollectionsKt.addAll(result, CollectionsKt.listOf(latestSdk));
        }
        return CollectionsKt.filterNotNull(result);
    }

    /**
     * Every part of the pattern is optional. Empty number groups become 0, and an empty
     * pre-release or build becomes null. Example: "2.1.0-beta+7" gives 2, 1, 0, "beta", "7", and
     * "3" gives 3.0.0. "v1.2" fails matchEntire and gives 0.0.0. A numeric part too large for an
     * int makes Integer.parseInt throw NumberFormatException.
     */
    public static SemanticVersion parseVersion(String versionString) {
        SemanticVersion value = null;
        MatchResult semanticVersionMatch = new Regex(
            "(0|[1-9]\\d*)?(?:\\.)?(0|[1-9]\\d*)?(?:\\.)?(0|[1-9]\\d*)?(?:-([\\dA-z\\-]+(?:\\.[\\dA-z\\-]+)*))?(?:\\+([\\dA-z\\-]+(?:\\.[\\dA-z\\-]+)*))?"
        ).matchEntire(versionString);
        if (semanticVersionMatch != null) {
            value = new SemanticVersion(
                ((CharSequence) semanticVersionMatch.getGroupValues().get(1)).length() == 0 ? 0 : Integer.parseInt((String) semanticVersionMatch.getGroupValues().get(1)),
                ((CharSequence) semanticVersionMatch.getGroupValues().get(2)).length() == 0 ? 0 : Integer.parseInt((String) semanticVersionMatch.getGroupValues().get(2)),
                ((CharSequence) semanticVersionMatch.getGroupValues().get(3)).length() == 0 ? 0 : Integer.parseInt((String) semanticVersionMatch.getGroupValues().get(3)),
                ((CharSequence) semanticVersionMatch.getGroupValues().get(4)).length() == 0 ? null : (String) semanticVersionMatch.getGroupValues().get(4),
                ((CharSequence) semanticVersionMatch.getGroupValues().get(5)).length() != 0 ? (String) semanticVersionMatch.getGroupValues().get(5) : null
            );
        }
        if (value != null) {
            return value;
        }
        return new SemanticVersion(0, 0, 0, null, null);
    }

}
