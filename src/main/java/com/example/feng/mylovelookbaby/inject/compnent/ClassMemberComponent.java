/*
 * Declares the per-activity component whose inject call fills a ClassMemberActivity's injected
 * fields from ClassMemberModule bindings.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.ClassMemberModule;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.classmember.ClassMemberActivity;

import dagger.Component;

@PerActivity
@Component(modules = ClassMemberModule.class)
public interface ClassMemberComponent {
    void inject(ClassMemberActivity activity);
}
