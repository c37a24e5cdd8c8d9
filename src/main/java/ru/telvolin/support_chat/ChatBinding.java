package ru.telvolin.support_chat;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.telvolin.design.Banner;
import ru.telvolin.design.Button;
import ru.telvolin.design.IconButton;
import ru.telvolin.design.NavBar;
import ru.telvolin.support_chat.customviews.KeyboardAwareFrameLayout;
import ru.telvolin.support_chat.threedotsanimation.LoadingBiggy;

/**
 * Built by AppConfig from chat_sdk_fragment; each field keeps the name of the view it holds.
 */
public final class ChatBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Banner alertBanner;
    public final TextView appealStateDescription;
    public final IconButton attachBtn;
    public final IconButton cancelLongTap;
    public final IdTokenErrorBinding chatSdkIdTokenErrorView;
    public final ChatErrorDialogBinding genericError;
    public final FrameLayout genericErrorView;
    public final FrameLayout idTokenError;
    public final EditText input;
    public final ConstraintLayout inputPanel;
    public final FrameLayout loadingView;
    public final KeyboardAwareFrameLayout mainContent;
    public final ConstraintLayout mainContentContainer;
    public final MicroAppBinding microAppLayout;
    public final FrameLayout microAppView;
    public final NavBar navBar;
    public final AppCompatTextView navbarStub;
    public final ChatErrorSimpleBinding noInternet;
    public final FrameLayout noInternetView;
    public final IconButton quoteCancel;
    public final AppCompatTextView quoteName;
    public final ConstraintLayout quotePanel;
    public final AppCompatTextView quoteText;
    public final RecyclerView recyclerView;
    public final ConstraintLayout replyLongTapButtonContainer;
    public final Button resumeAppeal;
    public final IconButton scrollButton;
    public final TextView scrollButtonCounter;
    public final IconButton sendBtn;
    public final FrameLayout shimmerView;
    public final FrameLayout technicalWorksView;
    public final LoadingBiggy typingIndicator;

    public ChatBinding(ConstraintLayout rootView, Banner alertBanner, TextView appealStateDescription, IconButton attachBtn, IconButton cancelLongTap, IdTokenErrorBinding chatSdkIdTokenErrorView, ChatErrorDialogBinding genericError, FrameLayout genericErrorView, FrameLayout idTokenError, EditText input, ConstraintLayout inputPanel, FrameLayout loadingView, KeyboardAwareFrameLayout mainContent, ConstraintLayout mainContentContainer, MicroAppBinding microAppLayout, FrameLayout microAppView, NavBar navBar, AppCompatTextView navbarStub, ChatErrorSimpleBinding noInternet, FrameLayout noInternetView, IconButton quoteCancel, AppCompatTextView quoteName, ConstraintLayout quotePanel, AppCompatTextView quoteText, RecyclerView recyclerView, ConstraintLayout replyLongTapButtonContainer, Button resumeAppeal, IconButton scrollButton, TextView scrollButtonCounter, IconButton sendBtn, FrameLayout shimmerView, FrameLayout technicalWorksView, LoadingBiggy typingIndicator) {
        this.rootView = rootView;
        this.alertBanner = alertBanner;
        this.appealStateDescription = appealStateDescription;
        this.attachBtn = attachBtn;
        this.cancelLongTap = cancelLongTap;
        this.chatSdkIdTokenErrorView = chatSdkIdTokenErrorView;
        this.genericError = genericError;
        this.genericErrorView = genericErrorView;
        this.idTokenError = idTokenError;
        this.input = input;
        this.inputPanel = inputPanel;
        this.loadingView = loadingView;
        this.mainContent = mainContent;
        this.mainContentContainer = mainContentContainer;
        this.microAppLayout = microAppLayout;
        this.microAppView = microAppView;
        this.navBar = navBar;
        this.navbarStub = navbarStub;
        this.noInternet = noInternet;
        this.noInternetView = noInternetView;
        this.quoteCancel = quoteCancel;
        this.quoteName = quoteName;
        this.quotePanel = quotePanel;
        this.quoteText = quoteText;
        this.recyclerView = recyclerView;
        this.replyLongTapButtonContainer = replyLongTapButtonContainer;
        this.resumeAppeal = resumeAppeal;
        this.scrollButton = scrollButton;
        this.scrollButtonCounter = scrollButtonCounter;
        this.sendBtn = sendBtn;
        this.shimmerView = shimmerView;
        this.technicalWorksView = technicalWorksView;
        this.typingIndicator = typingIndicator;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return rootView;
    }
}
