// Stand-in for RxPermissions: asks for runtime permissions through a headless fragment and emits the answers as Observables.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {

    private static final String TAG = "RxPermissionsRequester";

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /** Emits true once when every permission is granted, else false. */
    public Observable<Boolean> request(String... permissions) {
        return ask(permissions).map(results -> !results.containsValue(false));
    }

    /** Emits one Permission for the whole set: granted only if all are, rationale if any asks for it. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return ask(permissions).map(results -> {
            FragmentActivity host = host();
            boolean granted = true;
            boolean rationale = false;
            for (Map.Entry<String, Boolean> result : results.entrySet()) {
                if (!result.getValue()) {
                    granted = false;
                    rationale |= host.shouldShowRequestPermissionRationale(result.getKey());
                }
            }
            return new Permission(TextUtils.join(", ", permissions), granted, rationale);
        });
    }

    private FragmentActivity host() {
        return activity != null ? activity : fragment.requireActivity();
    }

    private Observable<Map<String, Boolean>> ask(String[] permissions) {
        return Observable.create(emitter -> {
            FragmentActivity host = host();
            Map<String, Boolean> results = new LinkedHashMap<>();
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                boolean granted = ContextCompat.checkSelfPermission(host, permission) == PackageManager.PERMISSION_GRANTED;
                results.put(permission, granted);
                if (!granted) missing.add(permission);
            }
            if (missing.isEmpty()) {
                emitter.onNext(results);
                emitter.onComplete();
                return;
            }
            requester().launch(missing.toArray(new String[0]), results, emitter);
        });
    }

    private Requester requester() {
        FragmentManager manager = fragment != null ? fragment.getChildFragmentManager() : activity.getSupportFragmentManager();
        Requester requester = (Requester) manager.findFragmentByTag(TAG);
        if (requester == null) {
            requester = new Requester();
            manager.beginTransaction().add(requester, TAG).commitNow();
        }
        return requester;
    }

    /** Headless fragment that runs the system permission dialog and hands back its answers. */
    public static class Requester extends Fragment {

        private Map<String, Boolean> pending;
        private ObservableEmitter<Map<String, Boolean>> emitter;

        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), answers -> {
                    Map<String, Boolean> results = pending;
                    ObservableEmitter<Map<String, Boolean>> target = emitter;
                    pending = null;
                    emitter = null;
                    if (results == null || target == null) return;
                    for (Map.Entry<String, Boolean> answer : answers.entrySet()) {
                        if (results.containsKey(answer.getKey())) results.put(answer.getKey(), answer.getValue());
                    }
                    target.onNext(results);
                    target.onComplete();
                });

        void launch(String[] permissions, Map<String, Boolean> results, ObservableEmitter<Map<String, Boolean>> target) {
            pending = results;
            emitter = target;
            launcher.launch(permissions);
        }
    }
}
