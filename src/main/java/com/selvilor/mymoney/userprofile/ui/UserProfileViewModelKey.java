package com.selvilor.mymoney.userprofile.ui;

import binding.KeyProvider;

import support.NullChecks;

public final class UserProfileViewModelKey implements KeyProvider {
    public static String getViewModelKey() {
        // The key is the view model's fully qualified class name.
        return NullChecks.checkNotNullReturn(UserProfileViewModelClassName.getViewModelClassName());
    }
}
