/*
 * Base fragment that injects itself from a fragment subcomponent, inflates the subclass layout and
 * then calls bindData. Injection in onAttach needs a host that is a BaseActivity whose
 * activityComponent is already built; any other host fails the cast.
 */
package com.midatix.findmycar.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.midatix.findmycar.core.Session
import com.midatix.findmycar.di.fragment.FragmentComponent
import com.midatix.findmycar.di.fragment.FragmentModule
import com.midatix.findmycar.ui.manager.Navigator
import javax.inject.Inject

abstract class BaseFragment : Fragment() {

    @Inject
    lateinit var session: Session

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    abstract fun createLayout(): Int

    abstract fun inject(fragmentComponent: FragmentComponent)

    abstract fun bindData()

    /**
     * Returning false keeps the back action from going ahead.
     */
    open fun onBackActionPerform(): Boolean = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each attach builds a new subcomponent with this fragment bound, so re-attaching injects
        // again rather than reusing old bindings.
        inject((requireActivity() as BaseActivity).activityComponent.plus(FragmentModule(this)))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(createLayout(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindData runs after the view exists, so subclasses can look up their views there.
        bindData()
    }
}
