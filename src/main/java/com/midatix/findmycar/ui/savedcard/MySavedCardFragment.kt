/*
 * Shows the user's saved parking locations and handles deleting them or returning to one of them.
 * The view model loads the list and reports deletions through LiveData, which is observed from
 * onCreate. bindData then builds the list view in the container and only after that asks for the
 * data. The fragment listens for row taps: delete asks for confirmation and then removes the
 * record, the row and the map image file, while return position posts an event with the item and
 * goes back.
 */
package com.midatix.findmycar.ui.savedcard

import android.os.Bundle
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.midatix.findmycar.R
import com.midatix.findmycar.data.model.ParkingLocation
import com.midatix.findmycar.di.fragment.FragmentComponent
import com.midatix.findmycar.eventbus.EventBusPoster
import com.midatix.findmycar.eventbus.events.ReturnPositionEvent
import com.midatix.findmycar.eventbus.events.ShowAdsEvent
import com.midatix.findmycar.ui.base.BaseFragment
import com.midatix.findmycar.util.DialogUtils
import com.midatix.findmycar.util.ads.AdManager
import com.midatix.findmycar.util.imageloader.ImageLoader
import com.midatix.findmycar.util.setStatusBarColor
import java.io.File
import javax.inject.Inject

class MySavedCardFragment : BaseFragment(), MySavedCardListener {

    private lateinit var viewModel: SavedCardViewModel


    @Inject
    lateinit var imageLoader: ImageLoader


    @Inject
    lateinit var adManager: AdManager


    @Inject
    lateinit var eventBusPoster: EventBusPoster


    private lateinit var rvMySavedCard: MySavedCardRecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is tied to this fragment, so it and its LiveData outlive view re-creation
        // while the fragment instance lives.
        viewModel = ViewModelProvider(this, viewModelFactory)[SavedCardViewModel::class.java]
        // Observers use the fragment itself as lifecycle owner, so they are registered once per
        // fragment instance rather than once per view.
        observeLiveData()
    }

    override fun createLayout(): Int = R.layout.fragment_my_saved_card

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun bindData() {

        requireActivity().setStatusBarColor(R.color.colorPrimaryDark, true)

        adManager.loadAd()

        // The list widget is inflated against the container for layout parameters and is added to
        // that container just below.
        rvMySavedCard = MySavedCardRecyclerView(layoutInflater,
                requireView().findViewById(R.id.containerMySavedCard),
                imageLoader = imageLoader,
                session = session)
        rvMySavedCard.setOnDeleteListener(this)
        rvMySavedCard.setOnReturnPositionListener(this)

        requireView().findViewById<FrameLayout>(R.id.containerMySavedCard)
                .addView(rvMySavedCard.rootView)

        setupViewListener()

        // The load is asked for last, so the savedParkingLD observer has a list to fill.
        viewModel.getSavedParking()
    }

    private fun observeLiveData() {

        viewModel.savedParkingLD.observe(this, Observer<List<ParkingLocation>> {

            // An empty result replaces the list with the list widget's "No data found" message.
            if (it.isNotEmpty()) {
                rvMySavedCard.replaceItems(it)
            } else {
                rvMySavedCard.showMessage(rvMySavedCard.getDataNotFoundMessage())
            }

        })

        // True shows the removed-location label, and false asks the user to try again.
        viewModel.deleteSavedParkingLD.observe(this, Observer<Boolean> {

            if (it) {
                navigator.showSuccessMessage(getString(R.string.label_remove_location))
            } else {
                navigator.showSuccessMessage("Please try again")
            }
        })
    }

    private fun setupViewListener() {

        requireView().findViewById<CardView>(R.id.ivBack)
                .setOnClickListener { navigator.goBack() }
    }

    /**
     * The positive button removes the row and the map image file right away, without waiting for
     * the view model's delete result, so a failed delete shows the retry message after the row is
     * already gone.
     */
    override fun onDeleteListener(item: ParkingLocation) {

        DialogUtils.showAlertDialog(
                requireContext(),
                getString(R.string.dialog_delete_message),
                getString(R.string.dialog_positive_button),
                getString(R.string.dialog_negative_button),
                onPositiveButtonClicked = {
                    viewModel.deleteSavedParking(item.id)
                    rvMySavedCard.removeItem(item)
                    File(item.localMapImagePath).delete()
                    it.dismiss()
                },

                onNegativeButtonClicked = {
                    it.dismiss()
                }
        )
    }

    /**
     * The ReturnPositionEvent carries the chosen item, so a subscriber of the event bus can act on
     * it after this screen is closed.
     */
    override fun onReturnPositionListener(item: ParkingLocation) {

        eventBusPoster.post(ReturnPositionEvent(item))
        navigator.goBack()
    }


    /**
     * ShowAdsEvent is posted before the base class handles back, and the result of the base class
     * is returned unchanged.
     */
    override fun onBackActionPerform(): Boolean {
        eventBusPoster.post(ShowAdsEvent())
        return super.onBackActionPerform()
    }

}
