package ru.telvolin.support_chat

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.telvolin.support_chat.helpers.ChatFileProvider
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
    internal val viewModelFactory: Lazy<CameraPreviewViewModelFactory> = lazy(ChatRepositoryType.INSTANCE as () -> CameraPreviewViewModelFactory)

    /** The view model, built by [FragmentViewModelFactory] from [viewModelFactory]. */
    @JvmField
    val stateFlow: Lazy<CameraPreviewViewModel> = viewModels<CameraPreviewViewModel>(
        factoryProducer = { CameraPreviewFactoryProducer(this).invoke() as ViewModelProvider.Factory }
    )

    @Suppress("UNCHECKED_CAST")
    val resultKeyLazy: Lazy<String> = lazy(ResultKeyArgumentGetter(this) as () -> String)

    val loggerLazy: Lazy<ChatLogger?> = lazy { AppModule.registry.find(typeOf<ChatLogger>()) as ChatLogger? }

    /** Back asks for another photo (see [UriEventEmitter]); it is disabled once the result is set. */
    val submitButton: OnBackPressedCallback = BackPressedHandler(this)

    /** Takes the photo the view model asked for, then reloads the photos. */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { stateFlow.value.loadPhotos() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = stateFlow.value
        val previewImage = view.findViewById<ImageView>(R.id.previewImage)
        val captionInput = view.findViewById<EditText>(R.id.captionInput)
        val submitButton = view.findViewById<Button>(R.id.submitButton)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, this.submitButton)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.photos.collect { photos ->
                photos.lastOrNull()?.let(previewImage::setImageURI)
                submitButton.isEnabled = photos.isNotEmpty()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect { event ->
                if (event is TakePhotoEvent) {
                    // The camera writes through the chat's file provider, as the chat screen's camera does.
                    takePicture.launch(FileProvider.getUriForFile(requireContext(), ChatFileProvider.authority!!, ChatFileUtils.toFile(event.uri.toString())))
                }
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
