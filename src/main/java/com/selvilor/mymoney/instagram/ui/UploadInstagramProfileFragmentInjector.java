package com.selvilor.mymoney.instagram.ui;

/**
 * Injects dependencies into an UploadInstagramProfileFragment.
 */
public interface UploadInstagramProfileFragmentInjector {
    /**
     * Hilt_UploadInstagramProfileFragment.inject() calls this at most once per fragment.
     */
    void injectUploadInstagramProfileFragment(UploadInstagramProfileFragment fragment);
}
