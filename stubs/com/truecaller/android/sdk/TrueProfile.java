// Stand-in for the Truecaller SDK, which the registry does not serve: a shared profile, of which the app reads the signed payload.
package com.truecaller.android.sdk;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

public class TrueProfile {
    public final String payload;
    public final String signature;

    public TrueProfile(String payload, String signature) {
        this.payload = payload;
        this.signature = signature;
    }

    /**
     * The profile of a phone number as this stand-in signs it: the payload is the Base64 of
     * {"phoneNumber": ...}, the signature the Base64 of the payload's SHA-256.
     */
    public static TrueProfile signedFor(String phoneNumber) {
        String payload = Base64.getEncoder().encodeToString(
            ("{\"phoneNumber\":\"" + phoneNumber + "\"}").getBytes(StandardCharsets.UTF_8));
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(payload.getBytes(StandardCharsets.UTF_8));
            return new TrueProfile(payload, Base64.getEncoder().encodeToString(digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
