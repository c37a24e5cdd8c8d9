package ru.telvolin.support_chat

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.telvolin.support_chat.presentation.AttachmentSelectionResult
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import ru_telvolin.chat_domain.R
import kotlin.reflect.typeOf

/**
 * Shows the photos taken for the chat with a caption field; submit hands them to the chat under
 * the result key the chat gave in the arguments.
 */
class CameraPreviewFragment : Fragment(R.layout.chat_sdk_camera_preview_fragment) {

    @Suppress("UNCHECKED_CAST")
    internal val viewModelFactory: Lazy<ChatViewModelFactory2> = lazy(ChatRepositoryType.INSTANCE as () -> ChatViewModelFactory2)

    /** The view model, built by [FragmentViewModelFactory] from [viewModelFactory]. */
    @JvmField
    val stateFlow: Lazy<ChatUiState> = viewModels<ChatUiState>(
        factoryProducer = { CameraPreviewFactoryProducer(this).invoke() as ViewModelProvider.Factory }
    )

    @Suppress("UNCHECKED_CAST")
    val resultKeyLazy: Lazy<String> = lazy(ResultKeyArgumentGetter(this) as () -> String)

    val loggerLazy: Lazy<ChatLogger?> = lazy { AppModule2.registry.find(typeOf<ChatLogger>()) as ChatLogger? }

    lateinit var submitButton: Button

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = stateFlow.value
        val previewImage = view.findViewById<ImageView>(R.id.previewImage)
        val captionInput = view.findViewById<EditText>(R.id.captionInput)
        submitButton = view.findViewById(R.id.submitButton)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressedHandler(this))
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.photos.collect { photos ->
                photos.lastOrNull()?.let(previewImage::setImageURI)
                submitButton.isEnabled = photos.isNotEmpty()
            }
        }
        submitButton.setOnClickListener {
            val text = captionInput.text?.toString()?.takeIf { it.isNotBlank() }
            viewLifecycleOwner.lifecycleScope.launch {
                AttachmentResultFunction(this@CameraPreviewFragment)(AttachmentSelectionResult(viewModel.photos.value, text))
            }
        }
    }
}
