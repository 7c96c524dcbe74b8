/*
 * Injects UserFragment from UserModule; bindings scoped PerFragment are cached once per component
 * instance.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.UserModule;
import com.example.feng.mylovelookbaby.inject.scope.PerFragment;
import com.example.feng.mylovelookbaby.mvp.ui.user.UserFragment;

import dagger.Component;

@PerFragment
@Component(modules = UserModule.class)
public interface UserComponent {
    void inject(UserFragment fragment);
}
