package com.selvilor.mymoney.userprofile.ui;

public final class UserProfileViewModelClassName {

    /**
     * Returns the fully qualified class name of the ViewModel.
     */
    public static String getViewModelClassName() {
        // Must match UserProfileViewModel's real package and name; nothing checks it.
        return "com.selvilor.mymoney.userprofile.ui.UserProfileViewModel";
    }
}
