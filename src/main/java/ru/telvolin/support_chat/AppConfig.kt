/*
 * Builds a ChatBinding for the chat screen by looking up each required child view of the inflated
 * root by resource id, as a generated view binding does. AppConfig is used as a function from the
 * root View to the binding. invoke goes through the ids in a fixed order inside a labelled run
 * block, storing each top-level id in a shared variable before looking it up. The first missing
 * view ends the block, and the code after it throws using that id. Views inside included layouts
 * are searched under their own parent and throw at once. Several of them are wrapped in nested
 * bindings before the final ChatBinding is assembled.
 */
package ru.telvolin.support_chat

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.skydoves.androidveil.VeilLayout

import ru.telvolin.design.Banner
import ru.telvolin.design.Button
import ru.telvolin.design.IconButton
import ru.telvolin.design.NavBar
import ru.telvolin.support_chat.customviews.KeyboardAwareFrameLayout
import ru.telvolin.support_chat.threedotsanimation.LoadingBiggy
import ru_telvolin.chat_domain.R

internal object AppConfig : (@JvmSuppressWildcards View) -> @JvmSuppressWildcards ChatBinding {
  /**
   * Returns the binding or throws NullPointerException naming the first required view that is
   * missing; a view of the wrong type surfaces as ClassCastException from the as casts.
   */
  override fun invoke(rootView: View): ChatBinding {
    val view = rootView
    // Id of the view being looked up in the root view; if it is missing, its resource name is reported.
    var id = R.id.alertBanner
    // Each missing top-level view does return@lookup, which leaves only this block and falls
    // through to the throw after it with id still holding the failed id; for example, if
    // R.id.input is absent, id was set to R.id.input just before, so the message names that
    // resource. The success path never reaches that throw because the return at the end is a
    // non-local return from invoke, which is allowed because run is inline.
    run lookup@{
      val alertBanner = ViewBindings.findChildViewById<Banner>(view, id) ?: return@lookup
      // Each id assignment has to come before its lookup; assigning it afterwards would make the
      // error name the previous view.
      id = R.id.appealStateDescription
      val appealStateDescription = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
      id = R.id.attachBtn
      val attachBtn = ViewBindings.findChildViewById<IconButton>(view, id) ?: return@lookup
      id = R.id.cancelLongTap
      val closeLongTap = ViewBindings.findChildViewById<IconButton>(view, id) ?: return@lookup

      id = R.id.chatSdkIdTokenErrorView
      val errorIdTokenView = ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
      // The root of the included id-token error layout must be a ConstraintLayout, or this cast
      // throws ClassCastException.
      val errorIdTokenLayout = errorIdTokenView as ConstraintLayout
      // Children of an included layout are searched only under that layout and throw directly with
      // its resources, without touching the shared id, so a missing description is reported as
      // description rather than as chatSdkIdTokenErrorView.
      val idTokenDescription = ViewBindings.findChildViewById<AppCompatTextView>(errorIdTokenView, R.id.description)
        ?: throw NullPointerException(
          "Missing required view with ID: " + errorIdTokenView.resources.getResourceName(R.id.description)
        )
      // The result is discarded: the icon must exist, but IdTokenErrorBinding does not receive it.
      ViewBindings.findChildViewById<ImageView>(errorIdTokenView, R.id.icon)
        ?: throw NullPointerException(
          "Missing required view with ID: " + errorIdTokenView.resources.getResourceName(R.id.icon)
        )
      val reloginButton = ViewBindings.findChildViewById<Button>(errorIdTokenView, R.id.reloginButton)
        ?: throw NullPointerException(
          "Missing required view with ID: " + errorIdTokenView.resources.getResourceName(R.id.reloginButton)
        )
      val idTokenTitle = ViewBindings.findChildViewById<AppCompatTextView>(errorIdTokenView, R.id.title)
        ?: throw NullPointerException(
          "Missing required view with ID: " + errorIdTokenView.resources.getResourceName(R.id.title)
        )
      val chatSdkIdTokenError = IdTokenErrorBinding(errorIdTokenLayout, idTokenDescription, reloginButton, idTokenTitle)

      id = R.id.genericError
      val errorGenericView = ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
      // The included generic error layout is passed to ChatErrorDialogBinding.bind, which resolves
      // that layout's own children.
      val errorDialogGeneralView = ChatErrorDialogBinding.bind(errorGenericView)
      id = R.id.genericErrorView
      val genericErrorView = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@lookup
      id = R.id.groupResumeAppealWarning
      // Lookups whose result is not stored, such as this group, still end the binding with the
      // missing-view error if the view is absent, even though ChatBinding holds no reference to
      // them.
      ViewBindings.findChildViewById<Group>(view, id) ?: return@lookup
      id = R.id.idTokenError
      val idTokenErrorView = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@lookup
      id = R.id.infoIcon
      ViewBindings.findChildViewById<ImageView>(view, id) ?: return@lookup
      id = R.id.input
      val input = ViewBindings.findChildViewById<EditText>(view, id) ?: return@lookup
      id = R.id.inputPanel
      val inputPanel = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@lookup

      id = R.id.loadingContent
      val loadingContent = ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
      ViewBindings.findChildViewById<ProgressBar>(loadingContent, R.id.loaderView)
        ?: throw NullPointerException(
          "Missing required view with ID: " + loadingContent.resources.getResourceName(R.id.loaderView)
        )
      // The value of this cast is unused; its only effect is a ClassCastException when the loading
      // content is not a LinearLayout.
      loadingContent as LinearLayout

      id = R.id.loadingView
      val loadingView = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@lookup
      id = R.id.mainContent
      // The names differ from the ids: mainContent is held as swrapper and mainContentContainer as
      // source, and both are passed to ChatBinding in those positions.
      val swrapper = ViewBindings.findChildViewById<KeyboardAwareFrameLayout>(view, id) ?: return@lookup
      id = R.id.mainContentContainer
      val source = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@lookup

      id = R.id.microApp
      val microAppRoot = ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
      // Every micro app child is required, and each missing one throws immediately with the micro
      // app root's resources.
      val closeMicroApp = ViewBindings.findChildViewById<IconButton>(microAppRoot, R.id.closeMicroApp)
        ?: throw NullPointerException(
          "Missing required view with ID: " + microAppRoot.resources.getResourceName(R.id.closeMicroApp)
        )
      // This genericError is searched only inside the micro app root, so it binds the error dialog
      // that is included there.
      val microAppGenericError = ViewBindings.findChildViewById<View>(microAppRoot, R.id.genericError)
        ?: throw NullPointerException(
          "Missing required view with ID: " + microAppRoot.resources.getResourceName(R.id.genericError)
        )
      val chatErrorMicroApp = ChatErrorDialogBinding.bind(microAppGenericError)
      val microAppGenericErrorView = ViewBindings.findChildViewById<FrameLayout>(microAppRoot, R.id.genericErrorView)
        ?: throw NullPointerException(
          "Missing required view with ID: " + microAppRoot.resources.getResourceName(R.id.genericErrorView)
        )
      val microAppLayout = microAppRoot as LinearLayout
      val microAppHeader = ViewBindings.findChildViewById<TextView>(microAppRoot, R.id.microAppHeader)
        ?: throw NullPointerException(
          "Missing required view with ID: " + microAppRoot.resources.getResourceName(R.id.microAppHeader)
        )
      val microAppWebView = ViewBindings.findChildViewById<WebView>(microAppRoot, R.id.mircoAppWebView)
        ?: throw NullPointerException(
          "Missing required view with ID: " + microAppRoot.resources.getResourceName(R.id.mircoAppWebView)
        )
      // Arguments are positional and must follow the order of MicroAppBinding's constructor.
      val microApp = MicroAppBinding(
        microAppLayout,
        closeMicroApp,
        chatErrorMicroApp,
        microAppGenericErrorView,
        microAppHeader,
        microAppWebView
      )

      id = R.id.microAppView
      val microAppView = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@lookup
      id = R.id.navbar
      val navBar = ViewBindings.findChildViewById<NavBar>(view, id) ?: return@lookup
      id = R.id.navbarContainer
      ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@lookup
      id = R.id.navbarStub
      val navbarStub = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
      id = R.id.noInternet
      val noInternet = ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
      // The no-internet layout uses the simple error binding, unlike the generic error, which uses
      // the dialog binding.
      val errorNoInternetView = ChatErrorSimpleBinding.bind(noInternet)
      id = R.id.noInternetView
      val noInternetView = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@lookup
      id = R.id.quoteCancel
      val quoteCancel = ViewBindings.findChildViewById<IconButton>(view, id) ?: return@lookup
      id = R.id.quoteContentContainer
      ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@lookup
      id = R.id.quoteIcon
      ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@lookup
      id = R.id.quoteName
      val quoteName = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
      id = R.id.quotePanel
      val quotePanel = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@lookup
      id = R.id.quoteText
      val quoteText = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@lookup
      id = R.id.recyclerView
      val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@lookup
      id = R.id.replyLongTap
      ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
      id = R.id.replyLongTapButtonContainer
      val scrubberlayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@lookup
      id = R.id.resumeAppeal
      val resumeAppealButton = ViewBindings.findChildViewById<Button>(view, id) ?: return@lookup
      id = R.id.resumeAppealWarning
      ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
      id = R.id.scrollButton
      val scrollButton = ViewBindings.findChildViewById<IconButton>(view, id) ?: return@lookup
      id = R.id.scrollButtonCounter
      val scrollButtonCounter = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
      id = R.id.sendBtn
      val sendBtn = ViewBindings.findChildViewById<IconButton>(view, id) ?: return@lookup
      id = R.id.shimmerContent
      val shimmerCnt = ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
      // The value is not stored; the cast only requires shimmerContent to be a VeilLayout and
      // throws ClassCastException otherwise.
      shimmerCnt as VeilLayout
      id = R.id.shimmerView
      val shimmerView = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@lookup

      id = R.id.techWorks
      val errorTechWorksView = ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
      // The tech-works children are checked for presence only; ChatBinding receives just the
      // technicalWorksView frame around them.
      ViewBindings.findChildViewById<TextView>(errorTechWorksView, R.id.description)
        ?: throw NullPointerException(
          "Missing required view with ID: " + errorTechWorksView.resources.getResourceName(R.id.description)
        )
      ViewBindings.findChildViewById<ImageView>(errorTechWorksView, R.id.icon)
        ?: throw NullPointerException(
          "Missing required view with ID: " + errorTechWorksView.resources.getResourceName(R.id.icon)
        )
      ViewBindings.findChildViewById<TextView>(errorTechWorksView, R.id.title)
        ?: throw NullPointerException(
          "Missing required view with ID: " + errorTechWorksView.resources.getResourceName(R.id.title)
        )
      errorTechWorksView as ConstraintLayout

      id = R.id.technicalWorksView
      val techWorksView = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@lookup
      id = R.id.typingIndicator
      val typingIndicator = ViewBindings.findChildViewById<LoadingBiggy>(view, id) ?: return@lookup
      id = R.id.warningIcon
      ViewBindings.findChildViewById<ImageView>(view, id) ?: return@lookup

      // Non-local return from invoke. The arguments must match ChatBinding's constructor order,
      // and the root view itself must be a ConstraintLayout.
      return ChatBinding(
        view as ConstraintLayout,
        alertBanner,
        appealStateDescription,
        attachBtn,
        closeLongTap,
        chatSdkIdTokenError,
        errorDialogGeneralView,
        genericErrorView,
        idTokenErrorView,
        input,
        inputPanel,
        loadingView,
        swrapper,
        source,
        microApp,
        microAppView,
        navBar,
        navbarStub,
        errorNoInternetView,
        noInternetView,
        quoteCancel,
        quoteName,
        quotePanel,
        quoteText,
        recyclerView,
        scrubberlayout,
        resumeAppealButton,
        scrollButton,
        scrollButtonCounter,
        sendBtn,
        shimmerView,
        techWorksView,
        typingIndicator
      )
    }
    // Reached only through return@lookup. getResourceName throws Resources.NotFoundException if id
    // has no resource name.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
