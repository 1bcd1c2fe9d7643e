// Stand-in for the Alerter library: a coloured TextView banner across the top of the activity's
// content, removed after three seconds; no icon, no animation.
package com.tapadoo.alerter

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

class Alerter private constructor(private val activity: Activity) {
    private var text: CharSequence = ""
    private var colorRes = 0

    companion object {
        fun create(activity: Activity) = Alerter(activity)
    }

    fun setText(text: CharSequence) = apply { this.text = text }

    fun setBackgroundColorRes(colorRes: Int) = apply { this.colorRes = colorRes }

    // No icon is ever drawn.
    fun hideIcon() = this

    fun show() {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val padding = (16 * activity.resources.displayMetrics.density).toInt()
        // Tapping the banner does nothing here, whereas the Alerter library dismisses its alert on
        // tap by default.
        val banner = TextView(activity).apply {
            text = this@Alerter.text
            setTextColor(Color.WHITE)
            setPadding(padding, padding, padding, padding)
            if (colorRes != 0) setBackgroundColor(ContextCompat.getColor(activity, colorRes))
        }
        content.addView(banner, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.TOP))
        Handler(Looper.getMainLooper()).postDelayed({ content.removeView(banner) }, 3000)
    }
}
