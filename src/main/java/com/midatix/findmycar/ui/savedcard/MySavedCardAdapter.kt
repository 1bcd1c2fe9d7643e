/*
 * Builds each row of the saved-parking list from a ParkingLocation: name, creation time, a rounded
 * map thumbnail, and either a delete icon or a return-position button. MySavedCardRecyclerView
 * creates it and passes in the two listeners, and the session's active-location flag decides which
 * button the newest row shows. Taps on either button are passed straight to the matching listener
 * with the row's item and do nothing if no listener is set.
 */
package com.midatix.findmycar.ui.savedcard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.alphastack.superadapter.BaseRecyclerViewAdapter
import com.alphastack.superadapter.viewholder.BaseViewHolder
import com.midatix.findmycar.R
import com.midatix.findmycar.core.Session
import com.midatix.findmycar.data.model.ParkingLocation
import com.midatix.findmycar.util.imageloader.ImageLoader
import com.midatix.findmycar.util.logging.DebugLog

class MySavedCardAdapter(private val context: Context,
                         private val imageLoader: ImageLoader,
                         private val session: Session) :
        BaseRecyclerViewAdapter<ParkingLocation, MySavedCardAdapter.MySavedCardViewHolder>() {


    /**
     * Both fields may hold the same object, since the fragment passes itself for each; they stay
     * null until set, and a null listener makes the button tap do nothing.
     */
    private var onDeleteListener: MySavedCardListener? = null
    private var onReturnPositionListener: MySavedCardListener? = null


    fun setOnDeleteListener(onDeleteListener: MySavedCardListener) {
        this.onDeleteListener = onDeleteListener
    }

    fun setOnReturnPositionListener(onReturnPositionListener: MySavedCardListener) {
        this.onReturnPositionListener = onReturnPositionListener
    }

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the row itself.
     */
    override fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): MySavedCardViewHolder {
        val contentView = inflater.inflate(R.layout.row_saved_card, parent, false)
        return MySavedCardViewHolder(contentView)
    }

    inner class MySavedCardViewHolder(view: View) : BaseViewHolder<ParkingLocation>(view) {

        override fun bind(item: ParkingLocation) {

            // The last item in the list, while the session has an active location, shows the
            // return button instead of delete. With the reversed layout, that item is drawn first.
            // Every other row shows delete again, since rows are recycled.
            if (session.isActiveLocation && items.size == adapterPosition + 1) {

                // For example, with 3 items and an active location, only the row at
                // adapterPosition 2 matches 3 == 2 + 1.
                itemView.findViewById<AppCompatImageView>(R.id.ivDelete).visibility = View.GONE
                itemView.findViewById<AppCompatButton>(R.id.btnReturnPosition).visibility = View.VISIBLE
            } else {
                itemView.findViewById<AppCompatImageView>(R.id.ivDelete).visibility = View.VISIBLE
                itemView.findViewById<AppCompatButton>(R.id.btnReturnPosition).visibility = View.GONE
            }

            DebugLog.d("Position ${adapterPosition}")
            DebugLog.d("Total Items ${items.size}")
            itemView.findViewById<AppCompatTextView>(R.id.tvParkingName).text = item.parkingName
            itemView.findViewById<AppCompatTextView>(R.id.tvDate).text = item.createdDateTime

            // Every bound row must have a map image path, since the !! below throws when it is
            // null.
            val path = item.localMapImagePath
            DebugLog.d("path= ${path}")
            imageLoader.loadImage(path!!,
                    itemView.findViewById<AppCompatImageView>(R.id.ivMap),
                    ImageLoader.Transformation.CENTER_CROP_WITH_RADIUS_8)

            // The click listener is set again on every bind so that a recycled row reports the
            // item it now shows, not the one it showed before.
            itemView.findViewById<AppCompatImageView>(R.id.ivDelete)
                    .setOnClickListener {
                        onDeleteListener?.onDeleteListener(item)
                    }

            itemView.findViewById<AppCompatButton>(R.id.btnReturnPosition)
                    .setOnClickListener {
                        onReturnPositionListener?.onReturnPositionListener(item)
                    }

        }

    }

}
