/*
 * Dagger scope annotation kept at runtime; a scoped binding gets one instance per component that
 * declares the scope.
 */
package com.midatix.findmycar.di.activity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(value = RetentionPolicy.RUNTIME)
public @interface PerActivity {}
