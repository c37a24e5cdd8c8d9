/*
 * Shows the bid editing screen: a description card, a horizontal list of photos and a send button.
 * User actions go to BidEditPresenter, and the presenter redraws the screen through the
 * BidEditView callbacks. Moxy builds the presenter from the fragment's input data. Adding a photo
 * takes several calls: the fragment asks for permissions when told to and reports a grant to the
 * presenter. It then opens the image picker when told to, hands the picked Uri back, and finally
 * receives the new photo list. Subscriptions that belong to the view are gathered and cleared when
 * the view is destroyed.
 */
package com.ub.smartresident.ui.chains.bid.edit

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.ub.smartresident.R
import com.ub.smartresident.databinding.FragmentBidEditBinding
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.chains.bid.create.adapter.BidAdapterPhotos
import com.ub.smartresident.ui.chains.bid.edit.extra.BidEditDescriptionDialog
import com.ub.smartresident.ui.main.root.RootNavigationListener
import com.ub.smartresident.utils.ItemDecorator
import com.ub.smartresident.utils.getPhotoPermission
import io.reactivex.disposables.CompositeDisposable
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telvolin.vdome.core.ui.base.XBackListener
import ru.telvolin.vdome.core.ui.base.XBaseInputDataFragment
import ru.telvolin.vdome.core.utils.FileUtils
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

class BidEditFragment : XBaseInputDataFragment<BidEditData>(), BidEditView, XBackListener {

    /**
     * newInstance stores the BidEditData that provideBidEditPresenter reads later. A fragment
     * created without it fails when the presenter is built.
     */
    companion object{
        fun newInstance(
            bidEditData: BidEditData
        ) = BidEditFragment().apply {
            setInputData(bidEditData)
        }
    }

    @InjectPresenter
    lateinit var presenter: BidEditPresenter

    private val binding: FragmentBidEditBinding by viewBinding(CreateMethod.BIND)
    /**
     * clear() is used rather than dispose(), so the container can still accept subscriptions after
     * the view is recreated.
     */
    private val compositeDisposableOnDestroyView: CompositeDisposable = CompositeDisposable()
    private lateinit var adapterRV: BidAdapterPhotos
    private lateinit var rxPermissions: RxPermissions
    private lateinit var layoutManagerRV: LinearLayoutManager
    /**
     * This is created when the fragment is constructed, and its callback passes the picked uri to
     * the presenter.
     */
    private val picker = FileUtils.setupDocumentPicker(this) { uri ->
        presenter.onAddNewPhoto(uri)
    }
    /**
     * This stays null when the host does not implement RootNavigationListener, and then onResume
     * leaves the toolbar alone.
     */
    private var navigationListener: RootNavigationListener? = null

    @ProvidePresenter
    fun provideBidEditPresenter(): BidEditPresenter {
        // The !! throws if no input data was set, for example when the fragment was not created
        // through newInstance.
        return BidEditPresenter(inputData!!)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigationListener = context as? RootNavigationListener
    }

    override fun onDetach() {
        navigationListener = null
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is created once in onCreate, so it and its photo list survive view
        // recreation. onViewCreated attaches it to each new RecyclerView.
        adapterRV = BidAdapterPhotos().apply {
            setClickListener(object : BidAdapterPhotos.ClickListener {
                override fun addPhoto() {
                    presenter.addPhotoClicked()
                }

                override fun deletePhoto(uri: Uri) {
                    presenter.removePhotoClicked(uri)
                }
            })
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // showPhotoPermissionDialog needs this to be initialized. It is created here because
        // RxPermissions needs the host activity.
        rxPermissions = RxPermissions(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            bidEditContentCardDescriptionButton.setOnClickListener {
                presenter.descriptionClicked()
            }
            // A new horizontal layout manager is made for each view, because a layout manager
            // cannot be shared between RecyclerViews.
            layoutManagerRV = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            bidEditContentCardAddPhotoRecycler.apply {
                setHasFixedSize(true)
                addItemDecoration(
                    ItemDecorator(
                        resources.getDimension(R.dimen.margin_recycler_view_item).toInt()
                    )
                )
                layoutManager = layoutManagerRV
                adapter = adapterRV
            }
            bidEditSendButton.setOnClickListener {
                presenter.createButtonClicked()
            }
        }
    }

    /**
     * The toolbar title is set on every resume, so it is restored when the user returns from
     * another screen.
     */
    override fun onResume() {
        super.onResume()
        navigationListener?.apply {
            updateToolBar(ToolbarSettings(R.string.message_to_mc))
            showToolBar(true)
        }
    }

    override fun onDestroyView() {
        if (!compositeDisposableOnDestroyView.isDisposed) {
            compositeDisposableOnDestroyView.clear()
        }
        super.onDestroyView()
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_bid_edit
    }

    /**
     * post defers the change until the view has been laid out. bringToFront keeps the progress
     * overlay above its sibling views.
     */
    override fun showProgress(show: Boolean) {
        binding.componentProgressControl.post {
            binding.componentProgressControl.run {
                bringToFront()
                show(show)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return false
    }

    /**
     * The current text is passed under "key_description", and the dialog is added to the child
     * fragment manager under its TAG.
     */
    override fun showEnterDescriptionDialog(descriptionText: String?) {
        val arguments = Bundle().apply {
            putString("key_description", descriptionText)
        }
        val dialog = BidEditDescriptionDialog().apply {
            setArguments(arguments)
        }
        dialog.show(childFragmentManager, BidEditDescriptionDialog.TAG)
    }

    /**
     * Non-empty text shows the title and text and hides the placeholder. Null or "" does the
     * reverse and also clears any old text.
     */
    override fun updateDescriptionText(descriptionText: String?) {
        if (!descriptionText.isNullOrEmpty()) {
            //show description
            binding.bidEditContentCardDescriptionTitle.show(true)
            binding.bidEditContentCardDescriptionPlaceholder.show(false)
            binding.bidEditContentCardDescriptionDescriptionText.show(true)
            binding.bidEditContentCardDescriptionDescriptionText.text = descriptionText
        } else {
            binding.bidEditContentCardDescriptionTitle.show(false)
            binding.bidEditContentCardDescriptionDescriptionText.show(false)
            binding.bidEditContentCardDescriptionDescriptionText.text = ""
            binding.bidEditContentCardDescriptionPlaceholder.show(true)
        }
    }

    /**
     * An empty description puts an error icon on the arrow and disables the send button. Otherwise
     * the grey arrow comes back and sending is enabled.
     */
    override fun showEmptyError(descriptionEmpty: Boolean) {
        if (descriptionEmpty) {
            binding.bidEditContentCardDescriptionRightArrow
                .setImageResource(R.drawable.ic_error_red_png)
        } else {
            binding.bidEditContentCardDescriptionRightArrow
                .setImageResource(R.drawable.ic_right_arrow_grey)
        }
        binding.bidEditSendButton.isEnabled = !descriptionEmpty
    }

    override fun showPhotoPermissionDialog() {
        // requestEachCombined emits one combined Permission, which is granted only if every photo
        // permission was granted. Only a grant is acted on, and the subscription is cleared in
        // onDestroyView.
        rxPermissions.requestEachCombined(*getPhotoPermission())
            .subscribe { permission: Permission ->
                if (permission.granted) {
                    presenter.photoPermissionGranted()
                } else {
                    permission.shouldShowRequestPermissionRationale
                }
            }
            .also { compositeDisposableOnDestroyView.add(it) }
    }

    override fun showPhotoSelectDialog() {
        FileUtils.pickImage(picker)
    }

    /**
     * The adapter gets the whole list, so the caller must pass every photo and not only the new
     * one.
     */
    override fun swapPhotoData(photoList: List<Uri>) {
        adapterRV.updateData(photoList)
    }

}
