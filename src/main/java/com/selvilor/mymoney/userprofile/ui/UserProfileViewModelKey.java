/*
 * Supplies the UserProfileViewModel class name, checked non-null, both through a static method and
 * through Provider.get.
 */
package com.selvilor.mymoney.userprofile.ui;

import di.support.Preconditions;

import javax.inject.Provider;

public final class UserProfileViewModelKey implements Provider {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullReturn(UserProfileViewModelClassName.getViewModelClassName());
    }

    @Override
    public Object get() {
        return getViewModelKey();
    }
}
