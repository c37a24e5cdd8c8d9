/*
 * Builds the app-wide Dagger component and keeps a list of weak references to activities, both
 * held in static fields. initDi must run first: it creates the component and, when given an
 * Application, registers lifecycle callbacks that add an activity to the list on resume and remove
 * it on destroy. takeLastActivity and takeLastActivityClass read that list from the end to find
 * the most recently added live activity, and takeStartActivityClass falls back to
 * StartContainerActivity when none is found.
 */
package com.ub.smartresidentworker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.ub.smartresidentworker.di.components.DaggerFullComponent;
import com.ub.smartresidentworker.di.components.FullComponent;
import com.ub.smartresidentworker.ui.start.root.StartContainerActivity;
import com.ub.smartresidentworker.utils.WeakReferenceUtils;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public class BaseApplication {
    /**
     * Null until initDi runs; each later initDi call replaces it.
     */
    private static FullComponent fullComponent;
    /**
     * Filled only by the lifecycle callbacks; weak references let destroyed activities be
     * collected even if a remove is missed.
     */
    private static List<WeakReference<Activity>> activityWeakReferenceList = new LinkedList<>();

    /**
     * Registration happens only for an Application context; with any other context the list stays
     * empty and the lookup methods return null.
     */
    public void initDi(Context context) {
        fullComponent = DaggerFullComponent.builder()
                .context(context)
                .build();
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(new AppActivityLifecycleCallbacks());
        }
    }

    /**
     * Walks the list from the last index down and returns the class of the first referent still
     * alive. Example: after A then B resume, the list is [A, B] and B's class is returned; if B
     * has been collected, A's class is returned.
     */
    public static Class<?> takeLastActivityClass() {
        WeakReferenceUtils.clearNullReference(activityWeakReferenceList);
        Activity activity;
        int size = activityWeakReferenceList.size();
        // With an empty list the loop is skipped and null is returned.
        if (size > 0) {
            for (int i = size - 1; i >= 0; i--) {
                activity = activityWeakReferenceList.get(i).get();
                if (activity != null) {
                    return activity.getClass();
                }
            }
        }
        return null;
    }

    /**
     * Same backward scan as takeLastActivityClass but returns the activity itself; callers must
     * handle null when no live activity is tracked.
     */
    public static Activity takeLastActivity() {
        WeakReferenceUtils.clearNullReference(activityWeakReferenceList);
        Activity activity;
        int size = activityWeakReferenceList.size();
        if (size > 0) {
            for (int i = size - 1; i >= 0; i--) {
                activity = activityWeakReferenceList.get(i).get();
                if (activity != null) {
                    return activity;
                }
            }
        }
        return null;
    }

    /**
     * Never returns null: an empty or fully collected list yields StartContainerActivity.
     */
    public static Class<?> takeStartActivityClass() {
        Class<?> activityClass = takeLastActivityClass();
        if (activityClass == null) {
            return StartContainerActivity.class;
        } else {
            return activityClass;
        }
    }

    /**
     * Returns null if called before initDi.
     */
    public static FullComponent getFullComponent() {
        return fullComponent;
    }

    private void initFirebase() {
    }

    /**
     * Only resume and destroy change the list, so an activity that was created but never resumed
     * is not tracked.
     */
    private static final class AppActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Drops the activity as it is destroyed so it is no longer returned as the last
            // activity.
            WeakReferenceUtils.removeReference(activityWeakReferenceList, activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Recording on resume makes the activity that most recently came to the foreground sit
            // at the end of the list.
            WeakReferenceUtils.addReference(activityWeakReferenceList, activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }
    }
}
