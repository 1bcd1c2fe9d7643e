/*
 * Empty subclass of Glide's AppGlideModule that adds no options of its own.
 */
package com.midatix.findmycar.util.imageloader

import com.bumptech.glide.module.AppGlideModule

class MyGlideAppModule : AppGlideModule()
