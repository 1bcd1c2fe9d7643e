/*
 * Per-activity helper for starting other activities from the injected BaseActivity: make() returns
 * an ActivityBuilder whose intent targets the given class, setPage stores a fragment class for
 * IsolatedActivity, and start() launches the intent.
 */
package com.midatix.findmycar.ui.manager

import android.content.Intent
import com.midatix.findmycar.di.activity.PerActivity
import com.midatix.findmycar.ui.base.BaseActivity
import com.midatix.findmycar.ui.base.BaseFragment
import com.midatix.findmycar.ui.base.IsolatedActivity
import javax.inject.Inject

@PerActivity
class ActivityStarter
@Inject constructor(private val context: BaseActivity) {

    fun make(activityClass: Class<out BaseActivity>): ActivityBuilder = ActivityBuilder(activityClass)

    inner class ActivityBuilder(activityClass: Class<out BaseActivity>) {

        private val intent = Intent(context, activityClass)
        private var finishAll = false

        /**
         * The fragment an IsolatedActivity shows.
         */
        fun setPage(page: Class<out BaseFragment>): ActivityBuilder {
            intent.putExtra(IsolatedActivity.EXTRA_PAGE, page)
            return this
        }

        fun byFinishingAll(): ActivityBuilder {
            finishAll = true
            return this
        }

        fun start() {
            context.startActivity(intent)
            // finishAffinity runs after startActivity, so the new activity is already requested
            // when this task's activities are closed.
            if (finishAll) context.finishAffinity()
        }
    }
}
