/*
 * Builds and shows an AlertDialog from caller-supplied text and button labels, and passes the
 * DialogInterface to the caller's lambda when a button is pressed. The first overload uses the app
 * name as its title and offers two buttons; the second takes a title and offers a single button.
 */
package com.midatix.findmycar.util

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.midatix.findmycar.R

object DialogUtils {

    fun showAlertDialog(
        context: Context, message: String, positiveButtonText: String,
        negativeButtonText: String,
        onPositiveButtonClicked: (DialogInterface) -> Unit,
        onNegativeButtonClicked: (DialogInterface) -> Unit
    ) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.app_name)
        builder.setMessage(message)
        // The index of the pressed button is ignored, since each button has its own callback.
        builder.setPositiveButton(positiveButtonText) { dialogInterface: DialogInterface, _: Int ->
            onPositiveButtonClicked(dialogInterface)
        }
        builder.setNegativeButton(negativeButtonText) { dialogInterface: DialogInterface, _: Int ->
            onNegativeButtonClicked(dialogInterface)
        }
        val dialog = builder.create()
        dialog.show()
    }

    fun showAlertDialog(
        context: Context, title: String, message: String,
        positiveButtonText: String,
        onPositiveButtonClicked: (DialogInterface) -> Unit
    ) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(message)
        // No negative button is set, so this is the only choice the dialog offers.
        builder.setPositiveButton(positiveButtonText) { dialogInterface: DialogInterface, _: Int ->
            onPositiveButtonClicked(dialogInterface)
        }
        val dialog = builder.create()
        dialog.show()
    }
}
