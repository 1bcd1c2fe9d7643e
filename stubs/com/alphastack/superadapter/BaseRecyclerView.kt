// Stand-in for the superadapter library's BaseRecyclerView and BaseRecyclerViewAdapter: a
// RecyclerView with a message TextView in a FrameLayout, and an adapter over a mutable item list.
package com.alphastack.superadapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alphastack.superadapter.scrolllistener.BaseRecyclerViewScrollListener
import com.alphastack.superadapter.viewholder.BaseViewHolder

abstract class BaseRecyclerView<T>(inflater: LayoutInflater, parent: ViewGroup) {
    val context: Context = parent.context
    val recyclerView = RecyclerView(context)
    private val messageView = TextView(context).apply {
        gravity = Gravity.CENTER
        visibility = View.GONE
    }
    val rootView = FrameLayout(context).apply {
        addView(recyclerView, MATCH_PARENT, MATCH_PARENT)
        addView(messageView, MATCH_PARENT, MATCH_PARENT)
    }
    private var scrollListenerChecked = false

    abstract fun getAdapter(): BaseRecyclerViewAdapter<T, out BaseViewHolder<T>>

    abstract fun getScrollListener(): BaseRecyclerViewScrollListener?

    abstract fun getDataNotFoundMessage(): String

    fun replaceItems(list: List<T>) {
        // Asked here rather than in init: subclass fields are not set while the base init runs.
        if (!scrollListenerChecked) {
            scrollListenerChecked = true
            getScrollListener()?.let { recyclerView.addOnScrollListener(it) }
        }
        val adapter = getAdapter()
        adapter.items.clear()
        adapter.items.addAll(list)
        adapter.notifyDataSetChanged()
        messageView.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
    }

    fun showMessage(text: String) {
        messageView.text = text
        messageView.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
    }

    fun removeItem(item: T) {
        val adapter = getAdapter()
        if (adapter.items.remove(item)) adapter.notifyDataSetChanged()
    }
}

abstract class BaseRecyclerViewAdapter<T, VH : BaseViewHolder<T>> : RecyclerView.Adapter<VH>() {
    val items = mutableListOf<T>()

    abstract fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): VH

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        getViewHolder(LayoutInflater.from(parent.context), parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size
}
