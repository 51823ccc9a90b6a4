package com.selvilor.mymoney.userprofile.ui;

import binding.KeyProvider;

import di.support.Preconditions;

public final class UserProfileViewModelKey implements KeyProvider {
    public static String getViewModelKey() {
        // The key is the view model's fully qualified class name.
        return Preconditions.checkNotNullReturn(UserProfileViewModelClassName.getViewModelClassName());
    }
}
