/*
 * Base activity that builds a per-activity Dagger component, injects the subclass, inflates its
 * layout and acts as the Navigator that fragments call back into. Fragments are loaded through
 * FragmentNavigationFactory and new activities through ActivityStarter, and each back press is
 * first offered to the fragment in the subclass's placeholder. The shared LocationManager points
 * at this activity between onStart and onStop.
 */
package com.midatix.findmycar.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.midatix.findmycar.core.Session
import com.midatix.findmycar.di.Injector
import com.midatix.findmycar.di.activity.ActivityComponent
import com.midatix.findmycar.di.activity.DaggerActivityComponent
import com.midatix.findmycar.ui.manager.ActivityStarter
import com.midatix.findmycar.ui.manager.FragmentNavigationFactory
import com.midatix.findmycar.ui.manager.Navigator
import com.midatix.findmycar.util.AlertNotification
import com.midatix.findmycar.util.location.LocationManager
import javax.inject.Inject

abstract class BaseActivity : AppCompatActivity(), Navigator {

    @Inject
    lateinit var navigationFactory: FragmentNavigationFactory

    @Inject
    lateinit var activityStarter: ActivityStarter

    @Inject
    lateinit var session: Session

    @Inject
    lateinit var locationManager: LocationManager

    /**
     * Built in onCreate; the fragments of this activity take their component from it.
     */
    lateinit var activityComponent: ActivityComponent
        private set

    abstract fun findContentView(): Int

    abstract fun findFragmentPlaceHolder(): Int

    abstract fun inject(activityComponent: ActivityComponent)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is built and injected before super.onCreate because fragments restored
        // during that call attach and read activityComponent.
        activityComponent = DaggerActivityComponent.builder()
            .bindApplicationComponent(Injector.applicationComponent)
            .bindActivity(this)
            .build()
        inject(activityComponent)
        super.onCreate(savedInstanceState)
        setContentView(findContentView())
    }

    /**
     * The activity in front serves the location requests.
     */
    override fun onStart() {
        super.onStart()
        locationManager.attach(this)
    }

    override fun onStop() {
        // Passes this activity so that detach clears the reference only if no newer activity has
        // attached since.
        locationManager.detach(this)
        super.onStop()
    }

    fun <T : BaseFragment> load(fragmentClass: Class<T>): FragmentNavigationFactory.FragmentAction<T> {
        return navigationFactory.make(fragmentClass)
    }

    override fun loadActivity(activityClass: Class<out BaseActivity>): ActivityStarter.ActivityBuilder {
        return activityStarter.make(activityClass)
    }

    override fun showSuccessMessage(message: String) {
        AlertNotification.showSuccessMessage(this, message)
    }

    override fun goBack() {
        onBackPressed()
    }

    /**
     * The fragment on screen may hold the back action by returning false.
     */
    override fun onBackPressed() {
        // The safe cast gives null for an empty container or a fragment that is not a
        // BaseFragment, and back then proceeds as normal.
        val fragment = supportFragmentManager.findFragmentById(findFragmentPlaceHolder()) as? BaseFragment
        if (fragment == null || fragment.onBackActionPerform()) {
            super.onBackPressed()
        }
    }
}
