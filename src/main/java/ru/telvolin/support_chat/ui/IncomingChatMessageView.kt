/*
 * Renders one incoming chat message as a bubble: it inflates its layout, binds the required child
 * views by id into a ChatMessageBinding, and then shows the message text, an optional date and
 * sender name, and an optional quote of an earlier message. bindMessage fills the text views and
 * then calls updateTextPadding. updateTextPadding measures the text with a StaticLayout to decide
 * whether the date sits beside the last line, using right padding, or below it, using bottom
 * padding. getAvailableWidth caps the width both in onMeasure and in that padding math. The
 * padding reads the quote container's visibility at the moment it runs, so it depends on any
 * earlier setupQuote call.
 */
package ru.telvolin.support_chat.ui

import android.content.Context
import android.text.StaticLayout
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import kotlin.math.roundToInt
import ru.telvolin.support_chat.AttachmentType
import ru.telvolin.support_chat.ChatMessageBinding
import ru.telvolin.support_chat.FileIconUtils
import ru.telvolin.support_chat.ImageLoader
import ru.telvolin.support_chat.ImageLoaderTypeProvider
import ru.telvolin.support_chat.LinkifyDelegate
import ru.telvolin.support_chat.QuotedMessage
import ru.telvolin.support_chat.StringCallback
import ru.telvolin.support_chat.ViewUtils
import ru.telvolin.support_chat.dpToPx
import ru_telvolin.chat_domain.R

class IncomingChatMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The loader is only obtained when first read, which happens only in the IMAGE branch of
     * setupQuote.
     */
    private val imageLoaderLazy = lazy(ImageLoaderTypeProvider.INSTANCE)
    private val imageLoader: ImageLoader by imageLoaderLazy

    /**
     * Assigned inside bindViews during init; bindViews throws rather than leaving it unset.
     */
    lateinit var binding: ChatMessageBinding

    val messageTextView: TextView get() = binding.tvText

    /**
     * Space reserved at the end of the text, subtracted from the available width before the text
     * is laid out for padding math.
     */
    private val endMargin: Int
    private val textSpacing: Int
    private val bottomPadding: Int
    /**
     * Bottom padding used when the date cannot fit after the last text line and must drop below
     * it.
     */
    private val wrappedBottomPadding: Int
    /**
     * Read from the cmv_min_offset attribute and subtracted from the container width in
     * getAvailableWidth; stays 0 without attrs.
     */
    private var minOffset: Int = 0
    /**
     * Holds a color resource id, not a color value; it is resolved with ContextCompat.getColor
     * below.
     */
    private var textColor: Int

    init {
        bindViews(context)

        endMargin = context.resources.dpToPx(40)
        textSpacing = context.resources.dpToPx(8)
        bottomPadding = context.resources.dpToPx(8)
        wrappedBottomPadding = context.resources.dpToPx(28)
        textColor = R.color.text_inverted

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChatSdkMessageView)
            try {
                minOffset = typedArray
                    .getDimension(R.styleable.ChatSdkMessageView_cmv_min_offset, 0f)
                    .toInt()
                textColor = typedArray.getResourceId(
                    R.styleable.ChatSdkMessageView_cmv_text_color,
                    R.color.text_inverted
                )
            } catch (e: Exception) {
                // If reading fails, whatever was assigned before the failure is kept and the rest
                // keeps its default.
                Log.e("IncomingChatMessageView", e.message, e)
            } finally {
                typedArray.recycle()
            }
        }

        messageTextView.setTextColor(ContextCompat.getColor(context, textColor))
        binding.tvDate.setTextColor(ContextCompat.getColor(context, textColor))
    }

    /**
     * Initialized after the init block, so it captures the quote text colors from the inflated
     * layout; setupQuote restores them because a deleted quote switches the color to
     * text_secondary.
     */
    private val defaultQuoteTextColors = binding.tvQuoteText.textColors

    private fun bindViews(context: Context) {
        // Inflating with attachToRoot false and then calling addView still gives the child layout
        // params generated from this FrameLayout.
        val view = LayoutInflater.from(context).inflate(
            R.layout.chat_sdk_view_incoming_chat_message,
            this,
            false
        )

        addView(view)

        // Every required child must be present; the first missing id is reported
        var missingId = R.id.divider
        // Each lookup records its id first, so an early return@run leaves missingId on the view
        // that was not found; divider is only checked, not kept.
        run {
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = R.id.quoteContainer
            val quoteContainer =
                ViewBindings.findChildViewById<LinearLayoutCompat>(view, missingId) ?: return@run
            missingId = R.id.quoteFilePreview
            val quoteFilePreview =
                ViewBindings.findChildViewById<ShapeableImageView>(view, missingId) ?: return@run
            missingId = R.id.quoteImagePreview
            val quoteImagePreview =
                ViewBindings.findChildViewById<ShapeableImageView>(view, missingId) ?: return@run
            missingId = R.id.tvDate
            val tvDate = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tvName
            val tvName = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tvQuoteName
            val tvQuoteName = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tvQuoteText
            val tvQuoteText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tvText
            val tvText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run

            // The layout root must be a ConstraintLayout, or this cast fails.
            binding = ChatMessageBinding(
                view as ConstraintLayout,
                quoteContainer,
                quoteFilePreview,
                quoteImagePreview,
                tvDate,
                tvName,
                tvQuoteName,
                tvQuoteText,
                tvText
            )
            // Leaves bindViews on success, so the throw below runs only when a lookup failed.
            return
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun bindMessage(
        message: String,
        date: String?,
        name: String?,
        linkifyDelegate: LinkifyDelegate,
        callback: StringCallback?
    ) {
        linkifyDelegate.linkify(binding.tvText, message, callback, true)

        // A null date makes the date view GONE, so it takes no space; the padding step then skips
        // date fitting.
        binding.tvDate.isVisible = date != null
        binding.tvDate.text = date

        binding.tvName.isGone = name == null
        binding.tvName.text = name

        updateTextPadding(message, date, name)
    }

    fun getQuoteContainer(): View = binding.quoteContainer

    /**
     * Only the measured width is clamped; the height from the normal measure pass is kept.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val maxAvailableWidth = getAvailableWidth()

        if (measuredWidth > maxAvailableWidth) {
            setMeasuredDimension(maxAvailableWidth, measuredHeight)
        }
    }

    fun setupQuote(quotedMessage: QuotedMessage) = with(binding) {
        // Resets the color first, since a reused view may still carry the secondary color from an
        // earlier deleted quote.
        tvQuoteText.setTextColor(defaultQuoteTextColors)
        when (quotedMessage.type) {
            AttachmentType.TEXT -> {
                quoteContainer.visibility = View.VISIBLE
                quoteImagePreview.visibility = View.GONE
                quoteFilePreview.visibility = View.GONE
                tvQuoteName.text = quotedMessage.senderName
                // A null quote text marks a deleted message: the color switches to text_secondary
                // and a fixed placeholder string is shown.
                tvQuoteText.text = quotedMessage.text
                    ?: tvQuoteText.setTextColor(
                        ContextCompat.getColor(context, R.color.text_secondary)
                    ).let { "Сообщение удалено" }
            }
            AttachmentType.FILE -> {
                quoteContainer.visibility = View.VISIBLE
                quoteImagePreview.visibility = View.GONE
                // The file icon appears only when the quoted file still has a name; with no name
                // the extension passed on is empty.
                quoteFilePreview.visibility = if (quotedMessage.originalFileName != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                tvQuoteName.text = quotedMessage.senderName
                tvQuoteText.text = quotedMessage.originalFileName
                    ?: tvQuoteText.setTextColor(
                        ContextCompat.getColor(context, R.color.text_secondary)
                    ).let { "Сообщение удалено" }
                quoteFilePreview.setImageDrawable(
                    FileIconUtils.iconDrawable(
                        quotedMessage.originalFileName?.let { FileIconUtils.extensionOf(it) }.orEmpty(),
                        context
                    )
                )
            }
            AttachmentType.IMAGE -> {
                quoteContainer.visibility = View.VISIBLE
                // The thumbnail preview is shown only when a file name exists, yet the loader
                // still runs and falls back to the placeholder drawable.
                quoteImagePreview.visibility = if (quotedMessage.originalFileName != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                quoteFilePreview.visibility = View.GONE
                tvQuoteName.text = quotedMessage.senderName
                tvQuoteText.text = quotedMessage.originalFileName
                    ?: tvQuoteText.setTextColor(
                        ContextCompat.getColor(context, R.color.text_secondary)
                    ).let { "Сообщение удалено" }
                imageLoader.loadImage(
                    imageView = quoteImagePreview,
                    url = quotedMessage.thumbnail,
                    placeholderId = R.drawable.chat_sdk_user_img_placeholder
                )
            }
        }
    }

    /**
     * Example: available width 960 px with endMargin 120 px gives 840 px; a single 400 px line
     * plus a 150 px date part fits, so paddingRight becomes 150 and the date sits beside the line.
     */
    fun updateTextPadding(text: String, date: String?, name: String?) {
        val prefix = text
        val textLayoutWidth = getAvailableWidth() - endMargin

        // Based on the quote's visibility before the animation below changes it: 2 px under a
        // quote, 8 dp with no name, otherwise 0.
        val paddingTop = if (binding.quoteContainer.isVisible) {
            2
        } else if (name == null) {
            context.resources.dpToPx(8)
        } else {
            0
        }
        // With a visible quote, a missing name hides the quote, and a present name keeps it shown.
        if (binding.quoteContainer.visibility == View.VISIBLE) {
            if (name == null) {
                ViewUtils.animateVisibility(
                    view = binding.quoteContainer,
                    visibility = View.GONE
                )
            } else {
                ViewUtils.animateVisibility(
                    view = binding.quoteContainer,
                    visibility = View.VISIBLE
                )
            }
        }

        var paddingRight = 0
        var paddingBottom = bottomPadding

        if (date != null) {
            // Date width measured with the date view's paint plus the gap before it.
            val datePart = textSpacing + binding.tvDate.paint.measureText(date)

            // The date is appended to the source but excluded by end = prefix.length, so only the
            // message text is laid out, using the message paint.
            val builder = StaticLayout.Builder.obtain(
                prefix + date,
                0,
                prefix.length,
                messageTextView.paint,
                textLayoutWidth
            )
            val layout = builder.build()

            // Widest line; the bubble is at least this wide, so any space beyond the last line's
            // end is free for the date.
            val maxLineWidth = (0 until layout.lineCount).asSequence()
                .map { layout.getLineWidth(it) }
                .max()

            // The date does not fit after the last line, so it moves below the text
            val wouldWrap = layout.getLineWidth(layout.lineCount - 1) + datePart >= textLayoutWidth

            // Example: lines of 500 and 300 px leave 200 px after the last line; a 150 px date
            // part fits there with no extra padding.
            val datePartToNotWrap = maxLineWidth - layout.getLineWidth(layout.lineCount - 1)

            if (wouldWrap) {
                paddingBottom = wrappedBottomPadding
            }

            // Widens the text only when the date fits on the last line but not within the current
            // bubble width, adding just the shortfall.
            if (datePartToNotWrap < datePart && !wouldWrap) {
                paddingRight = (datePart - datePartToNotWrap).roundToInt()
            }
        }

        messageTextView.setPadding(
            messageTextView.paddingStart,
            paddingTop,
            paddingRight,
            paddingBottom
        )
    }

    fun getAvailableWidth(): Int {
        // Uses the width of the FrameLayout two levels up, but only when the direct parent is a
        // ConstraintLayout and that width is positive; otherwise, as before the first layout, it
        // uses the screen width.
        val parentWidth = (parent as? ConstraintLayout)?.parent.let { it as? FrameLayout }
            ?.width?.takeIf { it > 0 } ?: context.resources.displayMetrics.widthPixels
        return parentWidth - minOffset
    }
}
