/*
 * Receives telephony call-state changes and forwards only the ringing state, with its phone
 * number, to a CallStateHandler; idle and off-hook changes are ignored.
 */
package app.telephony;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import app.calls.CallStateHandler;

public class PhoneCallListener extends PhoneStateListener
{
    // Variables //

    private final CallStateHandler handler;

    // Constructors //

    public PhoneCallListener(CallStateHandler handler)
    {
        this.handler = handler;
    }

    // Inherited Methods //

    @Override public void onCallStateChanged(int state, String phoneNumber)
    {
        super.onCallStateChanged(state, phoneNumber);

        // The handler is called only on ringing, so answering or ending a call produces no
        // callback.
        if (state == TelephonyManager.CALL_STATE_RINGING)
            handler.onIncomingCall(phoneNumber);
    }
}
