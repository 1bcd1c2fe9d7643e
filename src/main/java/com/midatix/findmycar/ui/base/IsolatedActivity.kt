/*
 * Activity with a single container that, on first creation, reads a fragment class from its
 * EXTRA_PAGE extra and shows it without adding a back stack entry.
 */
package com.midatix.findmycar.ui.base

import android.os.Bundle
import com.midatix.findmycar.R
import com.midatix.findmycar.di.activity.ActivityComponent

/**
 * Shows the one page that its intent names (ActivityStarter's setPage).
 */
open class IsolatedActivity : BaseActivity() {

    companion object {
        const val EXTRA_PAGE = "EXTRA_PAGE"
    }

    override fun findContentView(): Int = R.layout.activity_isolated

    override fun findFragmentPlaceHolder(): Int = R.id.isolatedContainer

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation because the fragment manager restores the fragment that was
        // already shown.
        if (savedInstanceState == null) {
            @Suppress("UNCHECKED_CAST")
            val page = intent.getSerializableExtra(EXTRA_PAGE) as Class<out BaseFragment>
            load(page).replace(false)
        }
    }
}
