package com.ub.smartresidentworker.utils;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

public class WeakReferenceUtils {

    public static <T> void clearNullReference(List<WeakReference<T>> list) {
        Iterator<WeakReference<T>> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().get() == null) {
                iterator.remove();
            }
        }
    }

    public static <T> void addReference(List<WeakReference<T>> list, T item) {
        removeReference(list, item);
        list.add(new WeakReference<>(item));
    }

    public static <T> void removeReference(List<WeakReference<T>> list, T item) {
        Iterator<WeakReference<T>> iterator = list.iterator();
        while (iterator.hasNext()) {
            T referent = iterator.next().get();
            if (referent == null || referent == item) {
                iterator.remove();
            }
        }
    }
}
