package com.selvilor.mymoney.instagram.ui;

/**
 * Injects dependencies into an InstagramPrivateAccountFragment.
 */
public interface InstagramPrivateAccountFragmentInjector {
    /**
     * Called by Hilt_InstagramPrivateAccountFragment.inject(), at most once per fragment instance.
     */
    void injectInstagramPrivateAccountFragment(InstagramPrivateAccountFragment fragment);
}
