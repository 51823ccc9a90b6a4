/*
 * Holds the fully qualified UploadInstagramProfileViewModel class name as a constant string.
 */
package com.selvilor.mymoney.instagram.ui;

/**
 * Class name of the UploadInstagramProfileViewModel.
 */
public final class UploadInstagramProfileViewModelName {
    public static String getClassName() {
        return "com.selvilor.mymoney.instagram.ui.UploadInstagramProfileViewModel";
    }

}
