// Stand-in for the superadapter library's BaseRecyclerViewScrollListener: a plain RecyclerView scroll listener base.
package com.alphastack.superadapter.scrolllistener

import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerViewScrollListener : RecyclerView.OnScrollListener()
