/*
 * Picks a CallMonitor by the running Android version: ModernCallMonitor on API 28 (P) or newer,
 * LegacyCallMonitor otherwise.
 */
package app.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

public class CallMonitorFactory
{
    @SuppressLint("NewApi")
    public static CallMonitor create(Context context)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return new ModernCallMonitor(context);
        else return new LegacyCallMonitor(context);
    }
}
