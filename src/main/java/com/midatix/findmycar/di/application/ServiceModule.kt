/*
 * Declares an empty module, so listing it in ApplicationComponent adds no bindings.
 */
package com.midatix.findmycar.di.application

import dagger.Module

@Module
class ServiceModule
