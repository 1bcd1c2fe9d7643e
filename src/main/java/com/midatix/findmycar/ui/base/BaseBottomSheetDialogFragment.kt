/*
 * Base bottom sheet that injects its subclass from the application component when attached,
 * inflates the subclass layout and calls bindData once the view exists. This order means injected
 * fields such as viewModelFactory and session are set before any view code runs.
 */
package com.midatix.findmycar.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.midatix.findmycar.core.Session
import com.midatix.findmycar.di.Injector
import com.midatix.findmycar.di.application.ApplicationComponent
import javax.inject.Inject

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var session: Session

    abstract fun getLayout(): Int

    abstract fun injectDependencies(applicationComponent: ApplicationComponent)

    abstract fun bindData()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectDependencies(Injector.applicationComponent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework adds the returned view itself.
        return inflater.inflate(getLayout(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindData()
    }
}
