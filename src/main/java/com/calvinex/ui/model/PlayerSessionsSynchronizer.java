package com.calvinex.ui.model;

import android.util.Log;

public class PlayerSessionsSynchronizer {

    private PlayerSession curSession = null;
    private PlayerSession pendingSession = null;
    private PlayerSession lastTry = null;
    private SynchronizerListener sessionListener;
    final String TAG ="CloudPlayerView";


    public PlayerSessionsSynchronizer() {
        curSession = null;
        pendingSession = null;
        lastTry = null;
    }

    public PlayerSession getLastSession() {
        return lastTry;
    }

    public void setSessionListener(SynchronizerListener listener) {
        sessionListener = listener;
    }

    public interface SynchronizerListener {
        void onStartSession(PlayerSession session);
    }

    public long getCamPos() {
        return lastTry == null ? -1 : lastTry.getCamera().getPosition();
    }

    public void needStartSession(PlayerSession session) {

        if (session == null) return;

        if (!isSessionRunning()) {
            Log.d(TAG, "synce needStartSession startSession");
            startSession(session);
        } else {
            pendingSession = session;
        }

    }

    public void needStartSession(PlayerSession session, SynchronizerListener listener) {

        if (session == null) return;

        if (!isSessionRunning()) {
            Log.d(TAG, "synce needStartSession startSession");
            sessionListener = listener;
            startSession(session);
        } else {
            pendingSession = session;
        }
    }

    public void cashPlayBackPos(long pos) {
        if (lastTry != null && pos > 0) {
            lastTry.getCamera().setPostion(pos);
            lastTry.position = pos;
        }
    }

    public boolean hasPendingSession() {
        return pendingSession != null;
    }

    public boolean isSessionRunning() {
        return curSession != null;
    }

    public void playPendingSession() {
        if (pendingSession != null) {
            Log.d(TAG, "sync playPendingSession startSession");
            startSession(pendingSession);
            swapSesions();
        }
    }

    private void swapSesions() {
        curSession = pendingSession;
        pendingSession = null;
    }

    private void startSession(PlayerSession session) {
        curSession = session;
        if (sessionListener != null) {
            lastTry = session;
            sessionListener.onStartSession(session);
        }
    }

    public void closeSession() {
        curSession = null;
    }

    public void playLastSession() {
        if (lastTry != null) {
            startSession(lastTry);
        }
    }
}
