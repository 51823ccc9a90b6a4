/*
 * Shared base for activities that injects analytics and preferences and adds in-app update
 * handling, navigation without transition animations, date and HTML formatting, email and download
 * intents, a progress dialog and logout. Updates go from checkForForcedUpdate to checkAppUpdate to
 * startUpdateFlow, which registers installStateListener. That listener calls onUpdateDownloaded to
 * finish the install and unregisters itself once installed; onDestroy also unregisters it if it
 * was ever created. Each onStart asks MoEngage's in-app helper to show in-app content.
 */
package com.selvilor.mymoney.base

import android.app.Dialog
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.view.Gravity
import android.widget.Toast
import analytics.AnalyticsTracker
import androidx.core.content.pm.PackageInfoCompat
import androidx.browser.customtabs.CustomTabsIntent
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.selvilor.mymoney.R
import com.selvilor.mymoney.login.ui.LoginActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

abstract class BaseActivity : Hilt_BaseActivity() {

    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    @Inject
    lateinit var preferences: SharedPreferences

    private var progressDialog: Dialog? = null
    /**
     * Readable by subclasses but set only in checkAppUpdate, so after a flow returns they can tell
     * whether the immediate flow was requested.
     */
    var forcedUpdate = false
        private set
    private val remoteConfigVersionKey = "android_forced_update_app_version"
    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    val updateRequestCode: Int = 1991
    /**
     * Both are lazy so nothing is created until an update check runs. onDestroy checks
     * isInitialized so it never builds the listener just to unregister it.
     */
    private val appUpdateManagerLazy = lazy { AppUpdateManagerFactory.create(this) }
    private val installStateListenerLazy = lazy<InstallStateUpdatedListener> {
        object : InstallStateUpdatedListener {
            override fun onStateUpdate(installState: InstallState) {
                // 11: update downloaded, 4: update installed
                when {
                    installState.installStatus() == 11 -> onUpdateDownloaded()
                    // The listener removes itself once the install is done; otherwise only
                    // onDestroy removes it.
                    installState.installStatus() == 4 -> appUpdateManager.unregisterListener(this)
                    else -> Timber.d("InstallStateUpdatedListener: state: %s", installState.installStatus())
                }
            }
        }
    }
    val appUpdateManager: AppUpdateManager get() = appUpdateManagerLazy.value
    val installStateListener: InstallStateUpdatedListener get() = installStateListenerLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        com.moengage.inapp.MoEInAppHelper.getInstance().showInApp(application)
    }

    override fun onDestroy() {
        if (installStateListenerLazy.isInitialized()) {
            appUpdateManager.unregisterListener(installStateListener)
        }
        super.onDestroy()
    }

    /**
     * Requests an immediate update when the remote config asks for a newer version
     * than the installed one, otherwise a flexible one.
     */
    fun checkForForcedUpdate() {
        try {
            // If the key has no value, getLong gives 0, which never beats an installed version, so
            // a flexible check follows.
            val androidRemoteConfigVal = remoteConfig.getLong(remoteConfigVersionKey)
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            // For example, remote 120 against installed 118 requests the immediate flow, while
            // equal values request the flexible one.
            if (androidRemoteConfigVal > PackageInfoCompat.getLongVersionCode(packageInfo)) {
                checkAppUpdate(true)
            } else {
                checkAppUpdate(false)
            }
            // Because of this return, the flexible check after the catch runs only when reading
            // the config or the package info threw.
            return
        } catch (e: Exception) {
            Timber.d(e)
        }
        checkAppUpdate(false)
    }

    fun checkAppUpdate(forcedUpdate: Boolean) {
        // Stored before the asynchronous request, so it holds this call's choice even when no
        // update is available and no flow starts.
        this.forcedUpdate = forcedUpdate
        // Only success is handled; a failed info request starts no flow and is not reported.
        appUpdateManager.appUpdateInfo.addOnSuccessListener {
            startUpdateFlow(forcedUpdate, it)
        }
    }

    private fun startUpdateFlow(forcedUpdate: Boolean, appUpdateInfo: AppUpdateInfo) {
        // 2: update available; update type 1 is immediate, 0 is flexible
        if (appUpdateInfo.updateAvailability() == 2) {
            try {
                // Registered before the flow starts so that download states from a flexible update
                // reach onUpdateDownloaded.
                appUpdateManager.registerListener(installStateListener)
                if (forcedUpdate) {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, this, updateRequestCode)
                } else {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 0, this, updateRequestCode)
                }
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }

    /**
     * Called once an update has been downloaded; tells the user and completes the update.
     */
    fun onUpdateDownloaded() {
        com.moengage.core.MoEHelper.getInstance(this).setAppStatus(com.moengage.core.model.AppStatus.UPDATE)
        showToast("An update has just been downloaded.")
        // Installs the downloaded update and restarts the app, so the toast above may show only
        // briefly.
        appUpdateManager.completeUpdate()
    }

    fun navigateTo(current: Context, next: Class<*>, shouldFinish: Boolean) {
        startActivity(Intent(current, next))
        if (shouldFinish) finish()
        // Zero enter and exit animations make the switch immediate; this is called after
        // startActivity and any finish.
        overridePendingTransition(0, 0)
    }

    fun finishWithoutTransition() {
        finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Same as navigateTo, but first copies args into the intent extras.
     */
    fun navigateToWithBundle(
        current: Context,
        next: Class<*>,
        args: Bundle,
        isFinish: Boolean
    ) =
        Intent(current, next).run {
            putExtras(args)
            startActivity(this)
            if (isFinish) finish()
            overridePendingTransition(0, 0)
        }

    /**
     * Takes epoch milliseconds and formats them with the device's default locale and time zone.
     */
    fun formatDate(millis: Long): String {
        val date = Date(millis)
        val sdf = SimpleDateFormat("dd-MM-yyyy")
        return sdf.format(date)
    }

    /**
     * Reads the text as midnight in the default time zone. Text in any other pattern makes parse
     * throw, and nothing here catches it.
     */
    fun parseDateToMillis(date: String): Long {
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        val d = formatter.parse(date)
        return d.getTime()
    }

    fun formatMonthDay(date: Long): String {
        // The input is in seconds: 90 becomes 90000 ms before it is formatted as short month and
        // day.
        val millis = date.times(1000)
        val format = SimpleDateFormat("MMM dd")
        return format.format(Date(millis))
    }

    fun parseHtml(htmlText: String?): Spanned {
        return try {
            // On API 24 and up the overload that takes a mode is used. Any exception yields an
            // empty span rather than propagating.
            val result = when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                true -> Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
                else -> Html.fromHtml(htmlText)
            }
            result
        } catch (e: Exception) {
            SpannableString("")
        }
    }

    fun formatDateWithPattern(date: Long, dateFormat: String): String {
        // Also takes seconds. Locale.US keeps month and day names in English whatever the device
        // locale is.
        val millis = date.times(1000)
        val sdf = SimpleDateFormat(dateFormat, Locale.US)
        return sdf.format(Date(millis))
    }

    fun sendSupportEmail() {
        try {
            val emailIntent = Intent(
                Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", "support@helpdesk.example", null
                )
            )
            startActivity(Intent.createChooser(emailIntent, "Send email..."))
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    /**
     * For passing campaign name as part of email intent
     */
    fun sendEmailWithCampaign(campaignName: String?) {
        // The selector limits the chooser to apps that handle mailto: links, while the ACTION_SEND
        // intent carries the recipient and the optional campaign text.
        val selectorIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
        }
        val emailIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf("support@helpdesk.example"))
            if (!campaignName.isNullOrBlank()) {
                putExtra(Intent.EXTRA_TEXT, "Campaign Name - $campaignName")
            }
            selector = selectorIntent
        }
        startActivity(Intent.createChooser(emailIntent, "Send email..."))
    }

    /**
     * Makes sure the MyMoney folder exists, then queues a DownloadManager request titled after the
     * URL's last path segment. The request may use Wi-Fi, mobile, metered or roaming networks and
     * shows a notification when done.
     */
    open fun downloadFile(filePathToDownload: String?) {
        showToast("Download started...")
        val path = File(Environment.getExternalStorageDirectory(), "MyMoney/")
        if (!path.exists()) {
            path.mkdirs()
        }
        val manager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val uri: Uri = Uri.parse(filePathToDownload)
        val request: DownloadManager.Request = DownloadManager.Request(uri)
        // Both branches set the same options and differ only in destination: on API 29 and up the
        // file goes under Pictures/MyMoney.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverMetered(true)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setAllowedOverRoaming(true)
                .setTitle("MyMoney -  " + uri.lastPathSegment)
                .setVisibleInDownloadsUi(true)
                .setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_PICTURES,
                    "/MyMoney/" + uri.lastPathSegment
                )
        } else {
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverMetered(true)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setAllowedOverRoaming(true)
                .setTitle("MyMoney -  " + uri.lastPathSegment)
                .setVisibleInDownloadsUi(true)
                .setDestinationInExternalPublicDir("MyMoney/", uri.lastPathSegment)
        }
        manager.enqueue(request)
    }

    open fun openUrlInCustomTab(url: String?) {
        try {
            val builder = CustomTabsIntent.Builder()
            val customTabsIntent = builder.build()
            customTabsIntent.launchUrl(
                this,
                Uri.parse(url)
            )
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    fun showToast(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_LONG).show()

    fun showProgressDialog() {
        // Any dialog already held is dismissed first, so repeated calls leave only one. The new
        // dialog cannot be cancelled, so it stays until hideProgressDialog runs.
        progressDialog?.dismiss()
        progressDialog = Dialog(this, R.style.ProgressHUD)
        progressDialog!!.setContentView(R.layout.custom_progress_dialog)
        progressDialog!!.setCancelable(false)
        progressDialog!!.setTitle("")
        progressDialog!!.window!!.attributes.gravity = Gravity.CENTER
        val lp = progressDialog!!.window!!.attributes
        // Dims the screen behind the dialog only lightly.
        lp.dimAmount = 0.2f
        progressDialog!!.window!!.attributes = lp
        progressDialog?.show()
    }

    fun hideProgressDialog() {
        // Dismisses only a dialog that is showing. The reference is kept, and the next
        // showProgressDialog dismisses it again before replacing it.
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog?.dismiss()
        }
    }

    fun logout() {
        // Analytics is cleared before leaving. CLEAR_TASK with NEW_TASK removes every activity in
        // the task, so back cannot return to earlier screens, and LoginActivity gets
        // authentication=fail.
        analyticsManager.clear()
        val intent = Intent(this, LoginActivity::class.java)
        intent.putExtra("authentication", "fail")
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }
}
