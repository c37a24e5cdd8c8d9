/*
 * Binds an inflated appeal-info layout into a ChatSdkAppealInfoBinding and fails fast when the
 * layout lacks any expected view. The singleton presents itself as a function reference to the
 * static bind method, so it can be passed wherever a (View) -> ChatSdkAppealInfoBinding is
 * expected. Its invoke looks up 32 ids one after another under the given root. It keeps 21 of the
 * views it finds and passes them, with the root cast to ConstraintLayout, to the binding's
 * constructor. The other 11 only have to exist. The first id that cannot be found ends the walk
 * with a NullPointerException that names that id.
 */
package ru.telvolin.support_chat

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import kotlin.jvm.internal.FunctionReferenceImpl
import ru.telvolin.design.Button
import ru.telvolin.design.IconButton
import ru.telvolin.design.NavBar
import ru_telvolin.chat_domain.R

/**
 * The constructor arguments give arity 1, ChatSdkAppealInfoBinding as owner, the name bind and its
 * JVM signature. The object therefore presents itself as a reference to that bind method, which
 * takes one View. No receiver is given, and invoke below does the actual lookup. Because it is a
 * singleton and invoke keeps only local state, one instance serves every bind.
 */
object AppealInfoBindingFunction : FunctionReferenceImpl(
    1,
    ChatSdkAppealInfoBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lru_telvolin/chat_domain/databinding/ChatSdkAppealInfoBinding;",
    0
), Function1<View, ChatSdkAppealInfoBinding> {

    /**
     * Each lookup goes through ViewBindings.findChildViewById, which searches the children of view
     * and their subtrees but never matches view itself. It returns null when view is not a
     * ViewGroup, so such a root fails on the very first id, appealDescription. Every lookup starts
     * again from the root, so each of the 32 lookups walks the tree.
     */
    override fun invoke(view: View): ChatSdkAppealInfoBinding {
        // Holds the id being looked up, so the missing view can be reported
        var i = R.id.appealDescription

        // appealDescription opens the chain and is one of the 11 ids that are only tested for
        // presence. The found view is dropped, yet a layout without it still fails to bind.
        if (ViewBindings.findChildViewById<NestedScrollView>(view, i) != null) {
            // i is overwritten just before every lookup. When a lookup returns null, i still holds
            // exactly that id, and control drops through every open branch to the throw at the
            // end.
            i = R.id.appealHistoryButton
            // Ids are tried in alphabetical order of their names, which decides what is reported
            // when several are missing. With both closeDate and theme absent, the error names
            // closeDate only.
            val appealHistoryButton = ViewBindings.findChildViewById<Button>(view, i)
            if (appealHistoryButton != null) {
                i = R.id.askInChatButton
                // askInChatButton, like appealHistoryButton, is held in a local until the
                // constructor call, so no found view is looked up twice.
                val askInChatButton = ViewBindings.findChildViewById<Button>(view, i)
                if (askInChatButton != null) {
                    i = R.id.askInChatButtonContainer
                    // askInChatButtonContainer is requested as ConstraintLayout; the type argument
                    // sets the static type of the view handed to the binding.
                    val askInChatButtonContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, i)
                    if (askInChatButtonContainer != null) {
                        i = R.id.closeDate
                        val closeDate = ViewBindings.findChildViewById<TextView>(view, i)
                        if (closeDate != null) {
                            i = R.id.closeDateContainer
                            // Containers such as closeDateContainer are passed on alongside their
                            // value views, so the binding holds the container as well as the text
                            // inside it.
                            val closeDateContainer = ViewBindings.findChildViewById<LinearLayout>(view, i)
                            if (closeDateContainer != null) {
                                i = R.id.closeDateTitle
                                // closeDateTitle is check-only, as are createDateTitle,
                                // numberTitle, plannedSolveDateTitle, statusTitle,
                                // terminationReasonTitle and themeTitle. Each must exist, but none
                                // is passed to the binding.
                                if (ViewBindings.findChildViewById<TextView>(view, i) != null) {
                                    i = R.id.copyButton
                                    // copyButton is looked up as IconButton, while the other
                                    // action buttons use Button; both types come from the design
                                    // package.
                                    val copyButton = ViewBindings.findChildViewById<IconButton>(view, i)
                                    if (copyButton != null) {
                                        i = R.id.createDate
                                        val createDate = ViewBindings.findChildViewById<TextView>(view, i)
                                        if (createDate != null) {
                                            i = R.id.createDateTitle
                                            // Worked case: a layout lacking only createDateTitle
                                            // passes the nine lookups before it and sets i to
                                            // createDateTitle here. It then gets null, skips all
                                            // remaining branches and throws a message ending in
                                            // id/createDateTitle.
                                            if (ViewBindings.findChildViewById<TextView>(view, i) != null) {
                                                i = R.id.navbar
                                                val navbar = ViewBindings.findChildViewById<NavBar>(view, i)
                                                if (navbar != null) {
                                                    i = R.id.number
                                                    // number is kept; its title numberTitle, checked
                                                    // next, is not.
                                                    val number = ViewBindings.findChildViewById<TextView>(view, i)
                                                    if (number != null) {
                                                        i = R.id.numberTitle
                                                        if (ViewBindings.findChildViewById<TextView>(view, i) != null) {
                                                            i = R.id.plannedSolveDate
                                                            val plannedSolveDate = ViewBindings.findChildViewById<TextView>(view, i)
                                                            if (plannedSolveDate != null) {
                                                                i = R.id.plannedSolveDateContainer
                                                                // plannedSolveDate and its container are kept as a
                                                                // pair, like closeDate and terminationReason with
                                                                // their containers.
                                                                val plannedSolveDateContainer = ViewBindings.findChildViewById<LinearLayout>(view, i)
                                                                if (plannedSolveDateContainer != null) {
                                                                    i = R.id.plannedSolveDateTitle
                                                                    if (ViewBindings.findChildViewById<TextView>(view, i) != null) {
                                                                        i = R.id.recallAppealButton
                                                                        // recallAppealButton and reopenButton are Button
                                                                        // lookups that are passed on; with
                                                                        // appealHistoryButton and askInChatButton they make
                                                                        // up the four Button views the binding receives.
                                                                        val recallAppealButton = ViewBindings.findChildViewById<Button>(view, i)
                                                                        if (recallAppealButton != null) {
                                                                            i = R.id.reopenBanner
                                                                            val reopenBanner = ViewBindings.findChildViewById<ConstraintLayout>(view, i)
                                                                            if (reopenBanner != null) {
                                                                                i = R.id.reopenBannerText
                                                                                // The reopen banner's text and title views are
                                                                                // required here, but neither is passed on, so only
                                                                                // the reopenBanner container reaches the binding.
                                                                                if (ViewBindings.findChildViewById<AppCompatTextView>(view, i) != null) {
                                                                                    i = R.id.reopenBannerTitle
                                                                                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, i) != null) {
                                                                                        i = R.id.reopenButton
                                                                                        val reopenButton = ViewBindings.findChildViewById<Button>(view, i)
                                                                                        if (reopenButton != null) {
                                                                                            i = R.id.resolvedBanner
                                                                                            // resolvedBanner, like reopenBanner, is a
                                                                                            // ConstraintLayout passed on whole.
                                                                                            val resolvedBanner = ViewBindings.findChildViewById<ConstraintLayout>(view, i)
                                                                                            if (resolvedBanner != null) {
                                                                                                i = R.id.resolvedBannerText
                                                                                                // Unlike on the reopen banner, resolvedBannerText is
                                                                                                // kept, while resolvedBannerTitle, checked next, is
                                                                                                // not.
                                                                                                val resolvedBannerText = ViewBindings.findChildViewById<AppCompatTextView>(view, i)
                                                                                                if (resolvedBannerText != null) {
                                                                                                    i = R.id.resolvedBannerTitle
                                                                                                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, i) != null) {
                                                                                                        i = R.id.status
                                                                                                        val status = ViewBindings.findChildViewById<TextView>(view, i)
                                                                                                        if (status != null) {
                                                                                                            i = R.id.statusTitle
                                                                                                            if (ViewBindings.findChildViewById<TextView>(view, i) != null) {
                                                                                                                i = R.id.terminationReason
                                                                                                                val terminationReason = ViewBindings.findChildViewById<TextView>(view, i)
                                                                                                                if (terminationReason != null) {
                                                                                                                    i = R.id.terminationReasonContainer
                                                                                                                    // terminationReasonContainer is the last of three
                                                                                                                    // LinearLayout containers, after closeDateContainer
                                                                                                                    // and plannedSolveDateContainer.
                                                                                                                    val terminationReasonContainer = ViewBindings.findChildViewById<LinearLayout>(view, i)
                                                                                                                    if (terminationReasonContainer != null) {
                                                                                                                        i = R.id.terminationReasonTitle
                                                                                                                        if (ViewBindings.findChildViewById<TextView>(view, i) != null) {
                                                                                                                            i = R.id.theme
                                                                                                                            val theme = ViewBindings.findChildViewById<TextView>(view, i)
                                                                                                                            if (theme != null) {
                                                                                                                                i = R.id.themeTitle
                                                                                                                                // themeTitle is the last check-only id; after it
                                                                                                                                // only unreadCount remains.
                                                                                                                                if (ViewBindings.findChildViewById<TextView>(view, i) != null) {
                                                                                                                                    i = R.id.unreadCount
                                                                                                                                    // unreadCount is the 32nd and final lookup; the
                                                                                                                                    // binding is built only once it is found.
                                                                                                                                    val unreadCount = ViewBindings.findChildViewById<AppCompatTextView>(view, i)
                                                                                                                                    if (unreadCount != null) {
                                                                                                                                        // The 22 arguments are positional and must line up
                                                                                                                                        // with the binding's constructor. The root cast runs
                                                                                                                                        // only after all lookups have passed. A root that is
                                                                                                                                        // a ViewGroup but not a ConstraintLayout therefore
                                                                                                                                        // fails here with a ClassCastException rather than
                                                                                                                                        // the missing-view error.
                                                                                                                                        return ChatSdkAppealInfoBinding(
                                                                                                                                            view as ConstraintLayout,
                                                                                                                                            appealHistoryButton,
                                                                                                                                            askInChatButton,
                                                                                                                                            askInChatButtonContainer,
                                                                                                                                            closeDate,
                                                                                                                                            closeDateContainer,
                                                                                                                                            copyButton,
                                                                                                                                            createDate,
                                                                                                                                            navbar,
                                                                                                                                            number,
                                                                                                                                            plannedSolveDate,
                                                                                                                                            plannedSolveDateContainer,
                                                                                                                                            recallAppealButton,
                                                                                                                                            reopenBanner,
                                                                                                                                            reopenButton,
                                                                                                                                            resolvedBanner,
                                                                                                                                            resolvedBannerText,
                                                                                                                                            status,
                                                                                                                                            terminationReason,
                                                                                                                                            terminationReasonContainer,
                                                                                                                                            theme,
                                                                                                                                            unreadCount
                                                                                                                                        )
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returns null. getResourceName gives the full
        // package:type/entry form, so the message reads like "Missing required view with ID:
        // <package>:id/closeDate". getResourceName itself throws Resources.NotFoundException if i
        // has no resource name.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i)))
    }
}
