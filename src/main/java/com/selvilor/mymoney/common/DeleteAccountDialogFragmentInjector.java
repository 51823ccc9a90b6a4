package com.selvilor.mymoney.common;

/**
 * Injects the dependencies of a {@link DeleteAccountDialogFragment}.
 */
public interface DeleteAccountDialogFragmentInjector {
    void injectDeleteAccountDialogFragment(DeleteAccountDialogFragment fragment);
}
