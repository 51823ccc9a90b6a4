package velnenix.com.flyy

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * What the SDK's code meets on a device and not on this JVM: Retrofit picks its platform from the
 * VM's name, and on Android (Dalvik) it answers enqueued calls on the main thread, where the SDK's
 * callbacks touch views and show toasts. Called before the app starts (in @BeforeClass), so the
 * SDK's first Retrofit sees the device's VM; only Retrofit's platform is made so.
 */
object OnDevice {
    fun retrofitAnswersOnTheMainThread() {
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            Class.forName("retrofit2.Platform", true, OnDevice::class.java.classLoader)
        } finally {
            System.setProperty("java.vm.name", vm)
        }
    }

    /**
     * A device online has a validated network, which WorkManager asks of the SDK's workers
     * ("connected"); Robolectric's default network is connected but not validated.
     */
    fun networkValidated() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * The app runs in its default process, named after its package as on a device; Robolectric
     * leaves the application info's process name empty, and WorkManager's in-process scheduler
     * then takes the app for a secondary process and runs nothing.
     */
    fun inTheAppsProcess() {
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.processName = app.packageName
        ShadowApplication.setProcessName(app.packageName)
    }
}
