package com.selvilor.mymoney.deeplink;

/**
 * Injects the dependencies of a {@link DeeplinkActivity}.
 */
public interface DeeplinkActivityInjector {
    void injectDeeplinkActivity(DeeplinkActivity activity);
}
