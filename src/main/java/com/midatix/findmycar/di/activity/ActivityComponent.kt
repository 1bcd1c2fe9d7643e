/*
 * Builds the per-activity Dagger graph on top of the application graph. A caller binds a
 * BaseActivity and an ApplicationComponent through the Builder, calls build(), then injects its
 * activity and asks for the navigator, the activity or a FragmentComponent. Bindings marked
 * @PerActivity are created once for each built component.
 */
package com.midatix.findmycar.di.activity

import com.midatix.findmycar.MainActivity
import com.midatix.findmycar.di.application.ApplicationComponent
import com.midatix.findmycar.di.fragment.FragmentComponent
import com.midatix.findmycar.di.fragment.FragmentModule
import com.midatix.findmycar.ui.base.BaseActivity
import com.midatix.findmycar.ui.base.IsolatedActivity
import com.midatix.findmycar.ui.manager.Navigator
import com.midatix.findmycar.ui.splash.SplashActivity

import dagger.BindsInstance
import dagger.Component

@PerActivity
@Component(
        dependencies = [(ApplicationComponent::class)],
        modules = [(ActivityModule::class)])
interface ActivityComponent {

    fun inject(mainActivity: MainActivity)

    fun inject(isolatedActivity: IsolatedActivity)

    fun inject(splashActivity: SplashActivity)

    fun navigator(): Navigator

    /**
     * Each call takes its own FragmentModule instance, so fragment-level bindings can be
     * configured for every FragmentComponent it returns.
     */
    fun plus(fragmentModule: FragmentModule): FragmentComponent

    fun activity(): BaseActivity

    @Component.Builder
    interface Builder {

        /**
         * The activity passed here is what ActivityModule provides as the Navigator.
         */
        @BindsInstance fun bindActivity(baseActivity: BaseActivity): Builder

        /**
         * This is required before build(), and only the getters ApplicationComponent exposes can
         * be drawn on here.
         */
        fun bindApplicationComponent(applicationComponent: ApplicationComponent): Builder

        fun build(): ActivityComponent
    }

}
