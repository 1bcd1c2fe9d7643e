/*
 * Loads an image file into an ImageView with Glide and applies the chosen transformation; the one
 * transformation defined center-crops the image and rounds its corners.
 */
package com.midatix.findmycar.util.imageloader

import android.app.Application
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.io.File

class ImageLoader(private val application: Application) {

    enum class Transformation {
        CENTER_CROP_WITH_RADIUS_8
    }

    /**
     * Loads the image file at path into the view.
     */
    fun loadImage(path: String, imageView: ImageView, transformation: Transformation) {
        val request = Glide.with(imageView).load(File(path))
        when (transformation) {
            Transformation.CENTER_CROP_WITH_RADIUS_8 -> {
                // Converts 8 dp to pixels: at density 2.0 the radius is 16 px, and toInt drops any
                // fractional part.
                val radius = (8 * application.resources.displayMetrics.density).toInt()
                request.transform(CenterCrop(), RoundedCorners(radius)).into(imageView)
            }
        }
    }
}
