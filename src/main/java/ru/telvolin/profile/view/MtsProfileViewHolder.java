/*
 * Keeps one MtsProfileView and forwards three actions to it unchanged: opening the top screen for
 * a url, a cashback click and the premium screen. The url is passed along as given, with no check.
 */
package ru.telvolin.profile.view;

/**
 * Держатель представления профиля.
 */
public final class MtsProfileViewHolder {

    public final MtsProfileView view;

    public MtsProfileViewHolder(MtsProfileView view) {
        this.view = view;
    }

    public void showTopKionScreen(String url) {
        view.showTopKionScreen(url);
    }

    public void handleCashbackClick() {
        view.handleCashbackClick();
    }

    public void showPremiumScreen() {
        view.showPremiumScreen();
    }
}
