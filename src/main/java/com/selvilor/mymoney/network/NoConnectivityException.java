/*
 * IOException whose message is always the fixed text "No Internet Connection".
 */
package com.selvilor.mymoney.network;

import java.io.IOException;

public class NoConnectivityException extends IOException {

    @Override
    public String getMessage() {
        return "No Internet Connection";
    }
}
