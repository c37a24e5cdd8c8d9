/*
 * Shows a single title view inflated into this FrameLayout. The title property stores its value
 * and passes it to showIfNotBlank. The three-argument constructor, which the others chain to,
 * inflates first and then reads the title from styled attributes.
 */
package ru.telvolin.design

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ru.telvolin.design.divider.R
import ru.telvolin.design.divider.databinding.MtsSectionDescriptionLayoutBinding

@Suppress("TooManyFunctions")
@SuppressLint("CustomViewStyleable")
class SectionDescription : FrameLayout {

    var title: String? = null
        set(value) {
            field = value
            binding.titleView.showIfNotBlank(value)
        }

    private lateinit var binding: MtsSectionDescriptionLayoutBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
        readAttributes(context, attrs)
    }

    private fun initView() {
        binding = MtsSectionDescriptionLayoutBinding.inflate(LayoutInflater.from(context), this)
        // title is still null at this point; readAttributes applies the attribute value
        // afterwards.
        binding.titleView.showIfNotBlank(title)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SectionDescription)
        try {
            // A missing attribute becomes an empty string, so the setter always runs during
            // construction.
            title = typedArray.getString(R.styleable.SectionDescription_dividerTitle).orEmpty()
        } finally {
            typedArray.recycle()
        }
    }
}
