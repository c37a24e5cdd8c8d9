/*
 * Runs the screen for creating a bid. User input goes to a Moxy presenter: category taps,
 * description edits, photo add and remove, and the create button. The presenter pushes results
 * back through the BidCreateView callbacks, which this fragment renders. The presenter is built
 * from inputData, so the fragment has to come from newInstance. Category choice runs through a
 * PowerMenu dropdown anchored to the category field. Adding photos goes through a runtime
 * permission request and then a picker whose result returns to the presenter, which sends the
 * updated list to the adapter.
 */
package com.ub.smartresident.ui.chains.bid.create

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.skydoves.powermenu.PowerMenu
import com.skydoves.powermenu.PowerMenuItem
import com.skydoves.powermenu.kotlin.powerMenu
import com.tbruyelle.rxpermissions2.RxPermissions
import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.issue_old.IssueOldCategoryItem
import com.ub.smartresident.databinding.FragmentBidCreateBinding
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.chains.bid.create.adapter.BidAdapterPhotos
import com.ub.smartresident.ui.chains.bid.create.extra.BidCreateDescriptionDialog
import com.ub.smartresident.ui.chains.bid.create.menu.BidCategoryMenuFactory
import com.ub.smartresident.ui.main.root.RootNavigationListener
import com.ub.smartresident.utils.ItemDecorator
import com.ub.smartresident.utils.getPhotoPermission
import com.ub.smartresident.utils.setTextChangeListener
import io.reactivex.disposables.CompositeDisposable
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telvolin.vdome.core.ui.base.XBackListener
import ru.telvolin.vdome.core.ui.base.XBaseInputDataFragment
import ru.telvolin.vdome.core.utils.FileUtils
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

class BidCreateFragment : XBaseInputDataFragment<BidCreateData>(), XBackListener, BidCreateView {

    override fun getLayoutResource(): Int = R.layout.fragment_bid_create

    @InjectPresenter
    lateinit var presenter: BidCreatePresenter

    @ProvidePresenter
    fun provideBidCreatePresenter(): BidCreatePresenter {
        // Throws if inputData was never set, so any instance not created through newInstance fails
        // here when Moxy asks for the presenter.
        return BidCreatePresenter(inputData!!)
    }

    private lateinit var adapterRV: BidAdapterPhotos
    private lateinit var layoutManagerRV: LinearLayoutManager

    private val categoryMenu: PowerMenu? by powerMenu(BidCategoryMenuFactory::class)
    private val binding: FragmentBidCreateBinding by viewBinding(CreateMethod.BIND)
    /**
     * Holds subscriptions tied to the view's lifetime; onDestroyView clears rather than disposes
     * it, so it stays usable when the view is recreated.
     */
    private val compositeDisposableOnDestroyView = CompositeDisposable()

    private lateinit var rxPermissions: RxPermissions

    private var navigationListener: RootNavigationListener? = null

    /**
     * Each picked item is handed to presenter.onAddNewPhoto, which is expected to answer through
     * swapPhotoData.
     */
    private val picker: ActivityResultLauncher<String> = FileUtils.setupDocumentPicker(this) {
        presenter.onAddNewPhoto(it)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host does not implement RootNavigationListener, in which case the
        // toolbar updates in onResume are skipped.
        navigationListener = context as? RootNavigationListener
    }

    override fun onDetach() {
        navigationListener = null
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created in onCreate rather than onViewCreated, so the same adapter and its photo list
        // are reattached when only the view is recreated.
        adapterRV = BidAdapterPhotos()
        adapterRV.setClickListener(object : BidAdapterPhotos.ClickListener {
            override fun addPhoto() {
                presenter.addPhotoClicked()
            }

            override fun deletePhoto(uri: Uri) {
                presenter.removePhotoClicked(uri)
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Requires the activity; showPhotoPermissionDialog depends on this having run first.
        rxPermissions = RxPermissions(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.bidCreateType.editText?.setOnClickListener {
            presenter.selectCategoryClicked()
        }

        binding.bidCreateContentDescription.setTextChangeListener {
            presenter.onDescriptionChanged(it)
        }

        // Photos are shown as a single horizontal strip.
        layoutManagerRV =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        binding.bidCreateContentCardAddPhotoRecycler.apply {
            setHasFixedSize(true)

            addItemDecoration(
                ItemDecorator(resources.getDimension(R.dimen.margin_recycler_view_item).toInt())
            )

            layoutManager = layoutManagerRV

            adapter = adapterRV
        }

        binding.bidCreateCreateButton.setOnClickListener {
            presenter.createButtonClicked()
        }
    }

    override fun onResume() {
        super.onResume()
        navigationListener?.updateToolBar(ToolbarSettings(R.string.new_issue))
        navigationListener?.showToolBar(true)
    }

    override fun onDestroyView() {
        if (!compositeDisposableOnDestroyView.isDisposed) {
            compositeDisposableOnDestroyView.clear()
        }

        super.onDestroyView()
    }

    override fun showProgress(show: Boolean) {
        // Posted so the change runs on the view's thread after pending layout; bringToFront keeps
        // the progress overlay above the form.
        binding.componentProgressControl.post {
            binding.componentProgressControl?.apply {
                bringToFront()
                show(show)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return false
    }

    override fun updateCategoryList(list: MutableList<IssueOldCategoryItem>) {
        // The menu is rebuilt from scratch each time; each item keeps the category object as its
        // tag, which the item click listener casts back.
        categoryMenu?.clearItems()

        list?.forEach {
            it?.run {
                categoryMenu?.addItem(PowerMenuItem(title, this))
            }
        }
    }

    override fun showSelectCategoryDialog() {
        categoryMenu?.run {
            // The field's click listener is removed while the dropdown is open, so further taps
            // cannot request it again until dismissal restores it.
            binding.bidCreateType.editText?.setOnClickListener(null)
            binding.bidCreateType.editText?.isClickable = false

            // Re-enable the category click only after the dropdown has been dismissed
            setOnDismissedListener {
                binding.bidCreateType.postDelayed({
                    binding.bidCreateType.editText?.setOnClickListener {
                        presenter.selectCategoryClicked()
                    }
                }, 250)
            }

            // The tag cast yields null if an item was added without an IssueOldCategoryItem tag,
            // and that null is passed on to the presenter.
            setOnMenuItemClickListener { index, item ->
                this@BidCreateFragment.presenter.categorySelected(index, item.tag as? IssueOldCategoryItem)
            }

            // Matches the dropdown to the field's width; this is 0 if the field has not been
            // measured yet.
            setWidth(binding.bidCreateType.measuredWidth)
            setShowBackground(false)
            showAsDropDown(binding.bidCreateType)
        }
    }

    override fun markSelectedCategoryPosition(position: Int) {
        categoryMenu?.setSelectedPosition(position)
    }

    override fun updateCategorySelect(item: IssueOldCategoryItem?) {
        binding.bidCreateType.editText?.run {
            // A null item resets the field to the default hint text instead of leaving the
            // previous choice.
            if (item != null)
                setText(item.title)
            else
                setText(R.string.activity_create_issue_default_category_hint)
        }
    }

    override fun updateDescriptionText(description: String) {}

    override fun showEnterDescriptionDialog(description: String?) {
        val bundle = Bundle()
        // The description may be null, in which case the dialog receives a null string under this
        // key.
        bundle.putString("key_description", description)
        val dialog = BidCreateDescriptionDialog()
        dialog.arguments = bundle

        dialog.show(childFragmentManager, BidCreateDescriptionDialog.TAG)
    }

    override fun showEmptyError(isEmptyCategory: Boolean, isEmptyDescription: Boolean) {
        if (isEmptyCategory)
            // An empty, non-null error puts the field into its error state without message text;
            // null clears it.
            binding.bidCreateType.error = ""
        else
            binding.bidCreateType.error = null

        if (isEmptyDescription)
            binding.bidCreateContentDescription.error = ""
        else
            binding.bidCreateContentDescription.error = null

        // The button is enabled only when both are filled, e.g. (false, true) leaves it disabled.
        binding.bidCreateCreateButton.isEnabled = !isEmptyCategory && !isEmptyDescription
    }

    override fun showPhotoPermissionDialog() {
        val compositeDisposable =
            rxPermissions.requestEachCombined(*getPhotoPermission())
                .subscribe { permission ->
                    when {
                        permission.granted -> {
                            presenter.photoPermissionGranted()
                        }
                        permission.shouldShowRequestPermissionRationale -> {
                        }
                        else -> {
                        }
                    }
                }

        // Tracked so the subscription is dropped with the view instead of calling into a destroyed
        // fragment.
        compositeDisposableOnDestroyView.add(compositeDisposable)
    }

    override fun showPhotoSelectDialog() {
        FileUtils.pickImage(picker)
    }

    override fun swapPhotoData(photos: MutableList<Uri>) {
        // The adapter receives the presenter's full current list, not a single change.
        adapterRV.updateData(photos)
    }

    companion object {
        fun newInstance(bidCreateData: BidCreateData): BidCreateFragment {
            val fragment = BidCreateFragment()
            // Must be set before Moxy calls provideBidCreatePresenter, which reads it.
            fragment.inputData = bidCreateData
            return fragment
        }
    }
}
