/*
 * Shows one news item from the input data passed through newInstance, which is handed to the
 * presenter. While the fragment is started, it collects the presenter's state and events. Each
 * state that has news fills in the title, message, date, image and one row per named attachment.
 * Taps on the image or a row go back to the presenter. Events open the image preview or PDF
 * screens through the host, start a viewer or share intent, or update the toolbar.
 */
package com.ub.smartresident.ui.chains.news.newsInfo

import ru.telvolin.vdome.core.ui.base.XBaseInputDataFragment
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.FileDto
import com.ub.smartresident.backend.models.answer.News
import com.ub.smartresident.databinding.FragmentNewsInfoBinding
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.chains.pdf.ShowPdfData
import com.ub.smartresident.ui.chains.pdf.ShowPdfFragment
import com.ub.smartresident.ui.chains.preview.image.PreviewImageData
import com.ub.smartresident.ui.chains.preview.image.PreviewImageFragment
import com.ub.smartresident.ui.main.root.RootNavigationListener
import com.ub.smartresident.utils.UrlHelper
import com.ub.smartresident.utils.kotlin.extensions.setNewsImage
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.telvolin.vdome.core.utils.kotlin.extensions.getSmartWordDate

/**
 * Each pattern needs at least one non-whitespace character, then a dot and one of its extensions
 * at the very end. Because of (?i) the extension is case-insensitive, so "scan.PDF" matches the
 * PDF pattern and "scan.pdf.zip" matches none.
 */
internal const val IMG_REGEX_PATTERN = "([^\\s]+(\\.(?i)(jpe?g|png|gif))\$)"
internal const val PDF_REGEX_PATTERN = "([^\\s]+(\\.(?i)(pdf))\$)"
internal const val DOC_REGEX_PATTERN = "([^\\s]+(\\.(?i)(docx?|xlsx?|txt))\$)"

@AndroidEntryPoint
class NewsInfoFragment : Hilt_NewsInfoFragment<NewsInfoData>(), NewsInfoView {

    override fun getLayoutResource() = R.layout.fragment_news_info

    @Inject
    lateinit var presenter: NewsInfoPresenter

    /**
     * Taken from the host context when it implements RootNavigationListener, and null otherwise,
     * in which case toolbar and navigation calls do nothing. It is cleared in onDetach.
     */
    private var navigationListener: RootNavigationListener? = null
    private val binding by viewBinding<FragmentNewsInfoBinding>(CreateMethod.BIND)

    private var shareButton: View? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigationListener = context as? RootNavigationListener
    }

    override fun onDetach() {
        navigationListener = null
        super.onDetach()
    }

    private fun observeState() {
        lifecycleScope.launch {
            // Collection is cancelled when the fragment stops and begins again on each start.
            // States without news are skipped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.state.collect {
                    if (it.news != null) {
                        showNews(it.news)
                    }
                }
            }
        }
    }

    private fun observeEvents() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.events.collect {
                    when (it) {
                        is NewsInfoView.openFile -> openFile(it.fileDto)
                        is NewsInfoView.openImage -> openImage(it.fileUrl)
                        is NewsInfoView.openPdf -> openPdf(it.name, it.url)
                        is NewsInfoView.shareLink -> shareLink(it.link)
                        is NewsInfoView.setupToolbar -> setupToolbar(it.subTitle)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The share button only forwards the tap; a link is shared only when a shareLink event
        // arrives.
        shareButton = getMenuButtonView(R.drawable.ic_share_app) {
            presenter.shareClicked()
        }

        // This must run before the observers start and before initView in onStart. If no input
        // data was set, the non-null assertion throws here.
        presenter.newsInfoData = getInputData()!!
        observeState()
        observeEvents()
    }

    override fun onStart() {
        super.onStart()
        presenter.initView()
    }

    override fun onResume() {
        super.onResume()
        // Asked for on every resume, so the toolbar can be applied again when this screen comes
        // back into view.
        presenter.toolbarRequested()
    }

    private fun fillAttachments(files: List<FileDto>?) {
        val inflater = LayoutInflater.from(context)
        // Cleared first so that a repeated state does not add the rows a second time.
        binding.newsInfoAttachmentsLayout.removeAllViews()
        // Files without a name get no row, which keeps the file.name!! calls below from failing.
        files?.filter { it.name != null }?.forEach { file ->
            val view = inflater.inflate(
                R.layout.news_attachment,
                binding.newsInfoAttachmentsLayout,
                false
            )

            view.findViewById<TextView>(R.id.news_info_attachment_name).text = file.name

            val imgRegexPattern = Pattern.compile(IMG_REGEX_PATTERN)
            val pdfRegexPattern = Pattern.compile(PDF_REGEX_PATTERN)
            val docRegexPattern = Pattern.compile(DOC_REGEX_PATTERN)
            // Spaces are stripped because the patterns reject whitespace: "my photo.jpg" becomes
            // "myphoto.jpg" and matches the image pattern.
            val imgMatcher = imgRegexPattern.matcher(file.name!!.replace(" ", ""))
            val pdfMatcher = pdfRegexPattern.matcher(file.name!!.replace(" ", ""))
            val docMatcher = docRegexPattern.matcher(file.name!!.replace(" ", ""))
            // Names such as "notes.zip", or names without an extension, fall through to the
            // generic icon.
            val id = when {
                imgMatcher.matches() -> R.drawable.ic_attachment_image
                pdfMatcher.matches() -> R.drawable.ic_attachment_pdf
                docMatcher.matches() -> R.drawable.ic_attachment_document
                else -> R.drawable.ic_news_attachment_nodoc
            }
            view.findViewById<AppCompatImageView>(R.id.news_info_attachment_icon)
                .setImageDrawable(ResourcesCompat.getDrawable(resources, id, null))

            view.setOnClickListener {
                presenter.attachmentClicked(file)
            }

            binding.newsInfoAttachmentsLayout.addView(view)
        }
    }

    fun setupToolbar(subTitle: String?) {
        navigationListener?.updateToolBar(
            ToolbarSettings(
                title = getString(R.string.news_list_title),
                subTitle = subTitle
            )
        )
        navigationListener?.showToolBar(true)
    }

    fun openImage(fileUrl: String?) {
        // A null URL is ignored; otherwise the preview screen is opened through the host.
        fileUrl?.let { navigationListener?.navigateToDirect(PreviewImageFragment.newInstance(PreviewImageData(it))) }
    }

    fun openPdf(name: String, url: String) {
        navigationListener?.navigateToDirect(ShowPdfFragment.newInstance(ShowPdfData(name, url)))
    }

    fun openFile(fileDto: FileDto) {
        // The URL is built from the file id, not its name.
        val url = UrlHelper.getFileUrl(fileDto.id)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    fun showNews(news: News) {
        binding.also {
            it.newsInfoTitle.text = news.theme
            it.newsInfoMessage.text = news.message

            it.newsInfoDate.text = news.createdAt.getSmartWordDate()

            it.newsInfoImage.setNewsImage(news)
            // The main image can be tapped only when the news has one, and the tap is handled like
            // an attachment tap.
            news.image?.let { file ->
                binding.newsInfoImage.setOnClickListener {
                    presenter.attachmentClicked(file)
                }
            }

            fillAttachments(news.files)
        }
    }

    fun shareLink(link: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_TEXT, link)
        intent.type = "text/plain"
        // If no app can take the shared text, the exception is swallowed and the tap has no
        // visible effect.
        try {
            startActivity(Intent.createChooser(intent, getString(R.string.share)))
        } catch (e: ActivityNotFoundException) {
            //ignore
        }
    }

    companion object {
        /**
         * Stores the data on the new instance so that onCreate can read it back with getInputData.
         */
        fun newInstance(newsInfoData: NewsInfoData): NewsInfoFragment =
            NewsInfoFragment().apply {
                (this as XBaseInputDataFragment<NewsInfoData>).setInputData(newsInfoData)
            }
    }
}
