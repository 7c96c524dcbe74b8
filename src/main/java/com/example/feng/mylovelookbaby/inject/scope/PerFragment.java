package com.example.feng.mylovelookbaby.inject.scope;

import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * Fragment的生命周期
 */
@Scope
@Retention(RUNTIME)
public @interface PerFragment {
}
