/*
 * Shows a short Alerter banner over the given activity from the passed text, with the primary
 * colour as background and no icon; both methods build the banner the same way.
 */
package com.midatix.findmycar.util

import com.midatix.findmycar.R
import com.midatix.findmycar.ui.base.BaseActivity
import com.tapadoo.alerter.Alerter

object AlertNotification {
    fun showErrorMessage(activity: BaseActivity, text: String) {
        Alerter.create(activity)
            .setText(text)
            .setBackgroundColorRes(R.color.colorPrimary)
            .hideIcon()
            .show()
    }

    fun showSuccessMessage(activity: BaseActivity, text: String) {
        Alerter.create(activity)
            .setText(text)
            .setBackgroundColorRes(R.color.colorPrimary)
            .hideIcon()
            .show()
    }
}
