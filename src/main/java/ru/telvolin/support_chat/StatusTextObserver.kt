package ru.telvolin.support_chat

/** The nav bar's status line: a given text replaces the subtitle, null brings the default one back. */
internal class StatusTextObserver(private val fragment: ChatFragment) : (String?) -> Unit {

    override fun invoke(text: String?) {
        if (text == null) fragment.updateNavBar() else fragment.binding.navBar.subtitle = text
    }
}
