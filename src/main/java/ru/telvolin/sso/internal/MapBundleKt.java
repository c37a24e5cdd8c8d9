/*
 * Converts a LinkedHashMap into a Bundle: its entries become Pair objects in iteration order and
 * are passed to bundleOf.
 */
package ru.telvolin.sso.internal;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class MapBundleKt {
    public static final Bundle toBundle(LinkedHashMap receiver) {
        Pair[] pairs = (Pair[]) MapsKt.toList(receiver).toArray(new Pair[0]);
        return BundleKt.bundleOf(pairs);
    }
}
