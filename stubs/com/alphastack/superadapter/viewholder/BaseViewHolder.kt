// Stand-in for the superadapter library's BaseViewHolder: a RecyclerView.ViewHolder that binds one item.
package com.alphastack.superadapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: T)
}
