package ru.telvolin.design

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import java.lang.ref.WeakReference
import ru.telvolin.design.modalcard.R
import ru.telvolin.design.viewmodels.BaseMTSModalCardViewModel

/**
 * Модальное окно с картинкой, заголовком, текстом и двумя кнопками; собирается через [MTSModalCard.Builder].
 */
class SimpleMTSModalCard(
    private val titleText: String = "",
    private val messageText: String = "",
    private val drawable: Drawable? = null,
    private val primaryButtonText: String = "",
    private val cancelButtonText: String = "",
    private val background: Drawable? = null,
    private val primaryButtonClickListener: View.OnClickListener? = null,
    private val cancelButtonClickListener: View.OnClickListener? = null,
    backgroundState: BackgroundState = BackgroundState.DIM
) : BaseMTSModalCard() {

    override var backgroundState = backgroundState

    private lateinit var viewModel: BaseMTSModalCardViewModel

    private var content: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_mts_modal_card_simple, container, false)
        titleView = root.findViewById(R.id.mtsModalCardTitle)
        message = root.findViewById(R.id.mtsModalCardText)
        primaryButton = root.findViewById(R.id.mtsModalCardPrimaryButton)
        cancelButton = root.findViewById(R.id.mtsModalCardCancelButton)
        content = root.findViewById(R.id.mtsCardContent)
        rootLayout = root as LinearLayout
        root.findViewById<ImageView>(R.id.mtsModalCardImage).run {
            setImageDrawable(drawable)
            isVisible = drawable != null
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(BaseMTSModalCardViewModel::class.java)
        setBackground(background)
        setTitle(viewModel, titleText)
        setMessage(viewModel, messageText)
        setPrimaryButton(viewModel, primaryButtonText)
        setCancelButton(viewModel, cancelButtonText)
        // After recreation the listeners are gone, so clicks go to the LiveData fields as in InputMTSModalCard.
        if (savedInstanceState != null) {
            primaryButton?.setOnClickListener { primaryButtonLiveData.postValue(primaryButton?.text.toString()) }
            cancelButton?.setOnClickListener { cancelButtonLiveData.postValue(cancelButton?.text.toString()) }
        } else {
            primaryButton?.setOnClickListener(primaryButtonClickListener)
            cancelButton?.setOnClickListener(cancelButtonClickListener)
        }
    }

    override fun addCustomContent(view: WeakReference<View>) {
        content?.addView(view.get())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        viewModel.run {
            if (title == null) {
                title = titleText
                message = messageText
                primaryText = primaryButtonText
                cancelText = cancelButtonText
            }
        }
        super.onSaveInstanceState(outState)
    }
}
