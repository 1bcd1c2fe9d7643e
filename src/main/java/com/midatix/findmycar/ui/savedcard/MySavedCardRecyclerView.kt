/*
 * Wraps a RecyclerView of ParkingLocation rows for the saved-parking screen, using the
 * BaseRecyclerView superclass that supplies the context and the recyclerView. It creates the
 * MySavedCardAdapter and passes the listener setters through to it. It gives no scroll listener
 * and a fixed empty-list message.
 */
package com.midatix.findmycar.ui.savedcard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alphastack.superadapter.BaseRecyclerView
import com.alphastack.superadapter.BaseRecyclerViewAdapter
import com.alphastack.superadapter.scrolllistener.BaseRecyclerViewScrollListener
import com.alphastack.superadapter.viewholder.BaseViewHolder
import com.midatix.findmycar.core.Session
import com.midatix.findmycar.data.model.ParkingLocation
import com.midatix.findmycar.util.imageloader.ImageLoader

class MySavedCardRecyclerView(inflater: LayoutInflater,
                              parent: ViewGroup,
                              imageLoader: ImageLoader,
                              session: Session)
    : BaseRecyclerView<ParkingLocation>(inflater, parent) {

    private val layoutManager = LinearLayoutManager(context)
    private val adapter: MySavedCardAdapter


    /**
     * The adapter is created here rather than in its field declaration, because it needs the
     * constructor's imageLoader and session.
     */
    init {
        adapter = MySavedCardAdapter(context, imageLoader = imageLoader, session = session)

        // reverseLayout draws the list from the last item, so the newest row, which may show the
        // return button, comes first.
        layoutManager.reverseLayout = true
        layoutManager.stackFromEnd = true
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // Tells RecyclerView that content changes don't change its own size, so it can skip a full
        // relayout of itself.
        recyclerView.setHasFixedSize(true)
    }

    override fun getAdapter(): BaseRecyclerViewAdapter<ParkingLocation, out BaseViewHolder<ParkingLocation>> {
        return adapter
    }

    /**
     * Returning null means no scroll listener is attached.
     */
    override fun getScrollListener(): BaseRecyclerViewScrollListener? = null

    override fun getDataNotFoundMessage(): String = "No data found"


    fun setOnDeleteListener(listener: MySavedCardListener) {
        adapter.setOnDeleteListener(listener)
    }

    fun setOnReturnPositionListener(listener: MySavedCardListener) {
        adapter.setOnReturnPositionListener(listener)
    }

}
