package ru.telvolin.push.nspk.presentation

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import ru.telvolin.push.R
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.nspk.domain.BankAppInfo
import ru.telvolin.push.utils.image.ImageLoader

/**
 * Выбор банковского приложения для оплаты; результат уходит через FragmentResult.
 */
internal class NspkChooserFragment : BottomSheetDialogFragment() {

    @Inject
    internal lateinit var imageLoader: ImageLoader

    private var progressView: View? = null
    private var translucentView: View? = null

    sealed class Result : java.io.Serializable {
        class Select(val bank: BankAppInfo) : Result()
        object Dismiss : Result()
        object Error : Result()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SdkInjector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.pushsdk_fragment_nspk, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressView = view.findViewById(R.id.progress_bar)
        translucentView = view.findViewById(R.id.view_translucent)
        view.requireViewById<TextView>(R.id.title_text_view).setText(R.string.nspk_banks_dialog_title)
        view.requireViewById<TextView>(R.id.commission_note_view).setText(R.string.nspk_commission_note)
        hideProgress()
        becomeOpaque()

        val banks = runCatching {
            (requireActivity() as NspkActivity).viewModel
                .getInstalledAppsSorted(requireArguments().getString(KEY_URI).orEmpty())
        }.getOrElse {
            sendResult(Result.Error)
            return
        }
        val adapter = NspkListAdapter(imageLoader) { sendResult(Result.Select(it.info)) }
        view.requireViewById<RecyclerView>(R.id.recycler_view_banks).also {
            it.layoutManager = LinearLayoutManager(view.context)
            it.adapter = adapter
        }
        adapter.submitList(banks.map { NspkListAdapter.Item.Bank(it) })
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        sendResult(Result.Dismiss)
    }

    fun showProgress() {
        progressView?.visibility = View.VISIBLE
    }

    fun hideProgress() {
        progressView?.visibility = View.GONE
    }

    fun becomeTranslucent() {
        translucentView?.visibility = View.VISIBLE
    }

    fun becomeOpaque() {
        translucentView?.visibility = View.GONE
    }

    fun showError(text: String) {
        view?.let { Snackbar.make(it, text, Snackbar.LENGTH_LONG).show() }
    }

    private fun sendResult(result: Result) {
        val requestKey = requireArguments().getString(KEY_REQUEST).orEmpty()
        parentFragmentManager.setFragmentResult(requestKey, bundleOf(KEY_RESULT to result))
    }

    companion object {
        private const val KEY_URI = "nspk_uri"
        private const val KEY_REQUEST = "nspk_request_key"
        private const val KEY_RESULT = "nspk_result"

        fun newInstance(uri: String, requestKey: String) = NspkChooserFragment().apply {
            arguments = bundleOf(KEY_URI to uri, KEY_REQUEST to requestKey)
        }

        @Suppress("DEPRECATION")
        fun readResult(bundle: Bundle): Result =
            bundle.getSerializable(KEY_RESULT) as? Result ?: Result.Error
    }
}
