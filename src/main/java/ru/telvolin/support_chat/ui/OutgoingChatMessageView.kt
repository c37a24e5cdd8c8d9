/*
 * Draws an outgoing chat bubble whose width and text padding are worked out in code. The
 * constructor inflates the bubble layout, builds a MessageBubbleBinding from its children, and
 * applies styled attributes for the text color and a minimum offset. onMeasure limits the measured
 * width to getAvailableWidth. applyTextPadding uses the same width to lay out the message text
 * with a StaticLayout and reserve room for a timestamp after the last line. setupQuote fills the
 * quote block for text, image or file quotes. applyTextPadding reads the quote container's
 * visibility to pick its top padding.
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
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings

import com.google.android.material.imageview.ShapeableImageView

import kotlin.math.roundToInt

import ru.telvolin.support_chat.AttachmentType
import ru.telvolin.support_chat.ImageLoader
import ru.telvolin.support_chat.ImageLoaderTypeProvider
import ru.telvolin.support_chat.FileIconUtils
import ru.telvolin.support_chat.MessageBubbleBinding
import ru.telvolin.support_chat.QuotedMessage
import ru.telvolin.support_chat.ResourceUtils
import ru.telvolin.support_chat.ViewUtils

import ru_telvolin.chat_domain.R

/**
 * Кастомное отображение для реализации особенностей расчета ширины исходящих сообщений на стороне кода.
 */
class OutgoingChatMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Shortcuts into the binding, which is assigned in init.
     */
    val messageTextView: TextView get() = binding.tvText
    val quoteContainer: LinearLayoutCompat get() = binding.quoteContainer

    val binding: MessageBubbleBinding
    /**
     * The loader is created from the provider on first access. In this class that happens only
     * when an image quote is set up.
     */
    private val imageLoaderLazy: Lazy<ImageLoader> = lazy(ImageLoaderTypeProvider.INSTANCE)
    private val imageLoader: ImageLoader get() = imageLoaderLazy.value

    /**
     * Pixel sizes are converted from dp once, at construction. horizontalMargin is subtracted from
     * the available width before text layout. The two bottom paddings cover the normal case and
     * the case where the timestamp wraps to its own row.
     */
    private val horizontalMargin: Int = ResourceUtils.dpToPx(context, "getResources(...)", 32)
    private val quoteTextGap: Int = ResourceUtils.dpToPx(context, "getResources(...)", 8)
    private val defaultBottomPadding: Int = ResourceUtils.dpToPx(context, "getResources(...)", 8)
    private val wrappedBottomPadding: Int = ResourceUtils.dpToPx(context, "getResources(...)", 28)
    private val hiddenQuoteTopPadding: Int = ResourceUtils.dpToPx(context, "getResources(...)", 8)
    /**
     * Stays text_primary when no attributes are passed. When attributes are present but the color
     * attribute is not set, init switches it to text_inverted.
     */
    private var textColorRes: Int = R.color.text_primary
    /**
     * Pixels subtracted from the available width. The value is read from cmv_min_offset, truncated
     * to Int, and is zero by default.
     */
    private var minOffset: Int = 0

    init {
        // The layout is inflated without attaching, so the binding root is the inflated view
        // itself. That view is then added as the only child of this frame.
        val view = LayoutInflater.from(context).inflate(R.layout.chat_sdk_view_outgoing_chat_message, this, false)
        addView(view)

        // Поиск обязательных дочерних представлений; при отсутствии запоминается id недостающего
        var missingId = R.id.divider
        // missingId moves to the next id before each lookup, so the thrown message names the first
        // required child that is absent. The divider is checked but not kept in the binding.
        var inflated: MessageBubbleBinding? = null
        if (ViewBindings.findChildViewById<View>(view, missingId) != null) {
            missingId = R.id.quoteContainer
            val quoteContainer = ViewBindings.findChildViewById<LinearLayoutCompat>(view, missingId)
            if (quoteContainer != null) {
                missingId = R.id.quoteFilePreview
                val quoteFilePreview = ViewBindings.findChildViewById<ShapeableImageView>(view, missingId)
                if (quoteFilePreview != null) {
                    missingId = R.id.quoteImagePreview
                    val quoteImagePreview = ViewBindings.findChildViewById<ShapeableImageView>(view, missingId)
                    if (quoteImagePreview != null) {
                        missingId = R.id.tvDate
                        val tvDate = ViewBindings.findChildViewById<TextView>(view, missingId)
                        if (tvDate != null) {
                            missingId = R.id.tvQuoteName
                            val tvQuoteName = ViewBindings.findChildViewById<TextView>(view, missingId)
                            if (tvQuoteName != null) {
                                missingId = R.id.tvQuoteText
                                val tvQuoteText = ViewBindings.findChildViewById<TextView>(view, missingId)
                                if (tvQuoteText != null) {
                                    missingId = R.id.tvText
                                    val tvText = ViewBindings.findChildViewById<TextView>(view, missingId)
                                    if (tvText != null) {
                                        inflated = MessageBubbleBinding(
                                            view as ConstraintLayout,
                                            quoteContainer,
                                            quoteFilePreview,
                                            quoteImagePreview,
                                            tvDate,
                                            tvQuoteName,
                                            tvQuoteText,
                                            tvText
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Construction fails if any lookup came back null, and the message gives the resource name
        // of that id.
        binding = inflated
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

        attrs?.let {
            // The typed array is recycled in finally even when reading fails. A failure is only
            // logged and leaves the earlier defaults in place.
            context.obtainStyledAttributes(attrs, R.styleable.ChatSdkMessageView).apply {
                try {
                    minOffset = getDimension(R.styleable.ChatSdkMessageView_cmv_min_offset, 0f).toInt()
                    textColorRes = getResourceId(R.styleable.ChatSdkMessageView_cmv_text_color, R.color.text_inverted)
                } catch (e: Exception) {
                    Log.e(TAG, e.message, e)
                } finally {
                    recycle()
                }
            }
        }
        // The message text and the date get the same resolved color.
        messageTextView.setTextColor(
            ContextCompat.getColor(context, textColorRes)
        )
        binding.tvDate.setTextColor(ContextCompat.getColor(context, textColorRes))
    }

    /**
     * Declared after init, so it captures the quote text colors as inflated, before setupQuote
     * changes them. setupQuote restores these colors so that the secondary color from an earlier
     * deleted quote does not carry over.
     */
    private val defaultQuoteTextColors = binding.tvQuoteText.textColors

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val available = getAvailableWidth()
        // Only the width is narrowed and the measured height is kept. For example, a 1000 px
        // measure with 960 px available becomes 960 px.
        if (measuredWidth > available) {
            setMeasuredDimension(available, measuredHeight)
        }
    }

    fun setupQuote(quotedMessage: QuotedMessage) = with(binding) {
        ViewUtils.setMargins(tvText, null, 13)
        tvQuoteText.setTextColor(defaultQuoteTextColors)
        // Текстовая цитата, цитата с изображением, цитата с файлом
        when (quotedMessage.type) {
            AttachmentType.TEXT -> {
                quoteContainer.isVisible = true
                quoteImagePreview.isVisible = false
                quoteFilePreview.isVisible = false
                tvQuoteName.text = quotedMessage.senderName

                // The secondary color is applied only when the quoted text is null.
                tvQuoteText.text = quotedMessage.text ?: DELETED_MSG_TEXT.also {
                    tvQuoteText.setTextColor(ContextCompat.getColor(context, R.color.text_secondary))
                }
            }
            AttachmentType.IMAGE -> {
                quoteContainer.isVisible = true
                quoteFilePreview.isVisible = false
                // The image preview is shown only when a file name exists. The thumbnail is
                // requested in both cases, with the placeholder drawable passed to the loader.
                quoteImagePreview.isVisible = quotedMessage.originalFileName != null
                tvQuoteName.text = quotedMessage.senderName
                tvQuoteText.text = quotedMessage.originalFileName ?: DELETED_MSG_TEXT.also {
                    tvQuoteText.setTextColor(ContextCompat.getColor(context, R.color.text_secondary))
                }

                imageLoader.loadImage(
                    imageView = quoteImagePreview,
                    url = quotedMessage.thumbnail,
                    placeholderId = R.drawable.chat_sdk_user_img_placeholder
                )
            }
            AttachmentType.FILE -> {
                quoteContainer.isVisible = true
                quoteImagePreview.isVisible = false
                quoteFilePreview.isVisible = quotedMessage.originalFileName != null
                tvQuoteName.text = quotedMessage.senderName
                tvQuoteText.text = quotedMessage.originalFileName ?: DELETED_MSG_TEXT.also {
                    tvQuoteText.setTextColor(ContextCompat.getColor(context, R.color.text_secondary))
                }

                // A null file name gives an empty extension to the icon lookup.
                quoteFilePreview.setImageDrawable(
                    FileIconUtils.iconDrawable(
                        quotedMessage.originalFileName?.let { FileIconUtils.extensionOf(it) } ?: "",
                        context
                    )
                )
            }
        }
    }

    /**
     * Uses the grandparent's width when it is a ConstraintLayout with a width above zero, and the
     * screen width otherwise, then subtracts minOffset. For example, a 1080 px grandparent and a
     * minOffset of 120 px give 960 px. Before layout the width is 0, so the screen width is used.
     */
    fun getAvailableWidth(): Int {
        val chatRecycler = (parent as? ConstraintLayout)?.parent as? ConstraintLayout
        val maxFromParent = chatRecycler?.width?.takeIf { it > 0 }
        return (maxFromParent ?: context.resources.displayMetrics.widthPixels) - minOffset
    }

    /**
     * Sets end and bottom padding on the message text so that quoteText, measured with the date
     * view's paint plus a gap, fits after the last line. When quoteText is null, paddingEnd stays
     * 0 and only the default bottom padding applies.
     */
    fun applyTextPadding(text: String, quoteText: String?) {
        val availableWidth = getAvailableWidth() - horizontalMargin
        var paddingEnd = 0
        var paddingBottom = defaultBottomPadding

        if (quoteText != null) {
            val reservedPadding = binding.tvDate.paint.measureText(quoteText) + quoteTextGap // требуемый отступ от конца последней строки
            val layout = StaticLayout.Builder
                .obtain(text, 0, text.length, messageTextView.paint, availableWidth)
                .build()
            // The widest wrapped line is compared with the last line to find the free space left
            // at the end of the last line.
            val measuredWidth = (0 until layout.lineCount).asSequence()
                .map { line -> layout.getLineWidth(line) }
                .max()

            val lastLineWidth = layout.getLineWidth(layout.lineCount - 1)
            // When the last line plus the reserved room reaches the width, for example 800 + 120
            // >= 900, the timestamp goes on its own row. The bottom padding grows and paddingEnd
            // stays 0.
            val willExtraLine = lastLineWidth + reservedPadding >= availableWidth // если будет доп строка, откуп под таймштамп менять не будем.
            if (willExtraLine) {
                paddingBottom = wrappedBottomPadding
            }

            val emptySpace = measuredWidth - lastLineWidth

            if (emptySpace < reservedPadding && !willExtraLine) {
                paddingEnd = (reservedPadding - emptySpace).roundToInt()
            }
        }

        // Top padding is zero under a visible quote; otherwise a fixed top padding is used. Start
        // padding is always kept.
        if (binding.quoteContainer.isVisible) {
            messageTextView.setPadding(messageTextView.paddingStart, 0, paddingEnd, paddingBottom)
        } else {
            messageTextView.setPadding(messageTextView.paddingStart, hiddenQuoteTopPadding, paddingEnd, paddingBottom)
        }
    }

    /**
     * TAG labels the log entry from attribute parsing. DELETED_MSG_TEXT stands in for quoted
     * content that is null.
     */
    private companion object {
        const val TAG = "OutgoingChatMessageView"
        const val DELETED_MSG_TEXT = "Сообщение удалено"
    }
}
