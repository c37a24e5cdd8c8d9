/*
 * Drives pan, tilt and zoom control of one cloud camera over HTTP through an OkClient built with
 * the camera's read-write token. isCameraManipulable sends a GET to the camera's ptz resource and
 * maps the returned JSON action list to true when it is non-empty. It hands that result to the
 * caller's observer on the Android main thread. Each movement method sends a POST to the camera's
 * execute URL. The POST body is JSON holding an action name and a timeout, and an observer that
 * does nothing receives the response.
 */
package com.calvinex.cloud.core;

import com.google.gson.Gson;
import com.calvinex.cloud.clients.OkClient;
import com.calvinex.cloudsdk.Objects.CloudCamera;
import com.calvinex.ui.CloudManipulatorObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CloudCameraManipulator {

    private CloudCamera camera;
    /**
     * Base comes from the cloudsdk.baseUrl system property with a default, and the trailing slash
     * lets apiUrl be appended directly.
     */
    private final String servAddress = System.getProperty("cloudsdk.baseUrl", "https://cloud.example") + "/";
    private final String apiUrl = "api/v2/cameras/";
    private final String apiEndPoint = servAddress + apiUrl;
    final String left = "left/";
    final String top = "top/";
    final String bottom = "bottom/";
    final String right = "right/";
    final String stop = "stop/";
    final String zoom_in = "zoom_in/";
    final String zoom_out = "zoom_out/";
    /**
     * Unlike the other suffixes this starts with a slash because it follows the camera ID, so ID
     * 42 gives base + "/api/v2/cameras/42/execute/".
     */
    final String action = "/execute/";
    private OkClient httpClient;

    /**
     * Static, so every instance shares one container, and dispose() on any instance cancels ptz
     * checks started by any other.
     */
    private static CompositeDisposable disposables = new CompositeDisposable();


    public CloudCameraManipulator(CloudCamera cloudCamera) {
        this.camera = cloudCamera;
        httpClient = new OkClient(cloudCamera.getRwToken());
        // Disposing here cancels pending ptz subscriptions left by earlier instances in the shared
        // container.
        dispose();
    }

    // The result is delivered asynchronously to the observer; the return value is always false.
    public boolean isCameraManipulable(CloudManipulatorObserver ptzObserver) {
        String methodUrl = apiEndPoint + camera.getID() + "/ptz/";
        httpClient.setToken(camera.getRwToken());
        Observable<Boolean> observable =
                httpClient.doGetRequest(methodUrl)
                        .map(new Function<String, Boolean>() {
                            @Override
                            public Boolean apply(String json) throws Exception {
                                CameraActions actions = new Gson().fromJson(json, CameraActions.class);
                                // An empty list yields false; a body without an actions field
                                // leaves the list null, and the resulting exception reaches the
                                // observer's onError.
                                return (actions.actions.size() > 0);
                            }
                        })
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread());
        // A disposed CompositeDisposable immediately disposes anything added to it, so a fresh one
        // is created after dispose().
        if (disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }

        disposables.add(observable.subscribeWith(ptzObserver));
        return false;
    }


    public void dispose() {
        disposables.dispose();
    }

    private String requestToString(RequestAction requestAction) {
        Gson gson = new Gson();
        return gson.toJson(requestAction);
    }

    private String getActionsUrl() {
        return servAddress + apiUrl + camera.getID() + action;
    }

    public void toLeft() {
        executeComand(left);
    }

    public void toRight() {
        executeComand(right);
    }

    public void upWards() {
        executeComand(top);
    }

    public void downWards() {
        executeComand(bottom);
    }

    public void stop() {
        executeComand(stop);
    }

    public void zoomIn() {
        executeComand(zoom_in);
    }

    public void zoomOut() {
        executeComand(zoom_out);
    }


    private void executeComand(String actionStr) {

        RequestAction requestAction = new RequestAction(actionStr);
        // For toLeft the body serializes as {"action":"left/","timeout":1000}, fields in
        // declaration order.
        Observable<String> observable = httpClient.doPostRequest(getActionsUrl(), requestToString(requestAction));
        // This local container shadows the static field, so dispose() does not cancel command
        // requests.
        CompositeDisposable disposables = new CompositeDisposable();

        disposables.add(observable.subscribeWith(new ActionsObserver()));
    }

    /**
     * Ignores values, errors and completion, so a failed command produces no signal to callers.
     */
    class ActionsObserver extends DisposableObserver<String> {

        @Override
        public void onNext(@NonNull String string) {

        }

        @Override
        public void onError(@NonNull Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    }

    /**
     * Gson target for the ptz response, where only the actions list is read.
     */
    private class CameraActions {
        public List<String> actions;

    }

    public class RequestAction {
        public String action;
        public int timeout = 1000;

        public RequestAction(String actionStr) {
            this.action = actionStr;

        }


    }


}
