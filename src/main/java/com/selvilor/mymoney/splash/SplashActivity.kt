/*
 * Runs the startup screen: it opens a Branch link session, loads config data through
 * SplashViewModel, and then picks the first real screen. Each onStart or onNewIntent resets
 * launchBundle and starts the session, and branchCallback always ends in fetchConfigData. The
 * configResult observer saves the config and calls routeWithLink, whose configStatus observer
 * records install or update and routes on login and onboarding state. Some routes first report the
 * device location through LocationViewModel, and a successful update calls navigateToHome. That
 * method reads the branch data placed in launchBundle by the callback.
 */
package com.selvilor.mymoney.splash

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.Observer
import app.data.Resource
import com.facebook.FacebookSdk
import com.facebook.applinks.AppLinkData
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import io.branch.referral.Branch
import com.selvilor.mymoney.R
import com.selvilor.mymoney.basicinfo.ui.BasicInfoActivity
import com.selvilor.mymoney.branch.BranchModel
import com.selvilor.mymoney.campaign.HomeActivity
import com.selvilor.mymoney.location.ui.LocationViewModel
import com.selvilor.mymoney.login.ui.LoginActivity
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.location.UpdateLocationRequest
import com.selvilor.mymoney.onboardingTour.TutorialActivity
import dagger.hilt.android.AndroidEntryPoint
import event.Event
import logging.Logger

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {
    /**
     * Shared with branchCallback, which sets configJson, and with handleSplashState, which reads
     * it; its configResult and configStatus LiveData drive all routing.
     */
    private val splashViewModel: SplashViewModel by viewModels()
    /**
     * Only the location route uses it; a successful updateLiveData result is what moves that route
     * on to navigateToHome.
     */
    private val locationViewModel: LocationViewModel by viewModels()
    /**
     * Created in onCreate; requestLastLocation dereferences it with !!, which holds because that
     * method only runs from observers registered after this assignment.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Reset to an empty Bundle in onStart and onNewIntent, so branch data from an earlier link
     * session cannot reach navigateToHome.
     */
    private var launchBundle: Bundle = Bundle()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferences.edit().putBoolean("SL_SS", false).apply()
        setContentView(R.layout.activity_main)

        // Must be set before any routing observer can reach requestLastLocation.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // Within 3600 seconds of the last successful fetch, fetchAndActivate serves cached values
        // instead of hitting the network.
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = 3600L
        }
        // The XML defaults apply until fetched values are activated.
        Firebase.remoteConfig.apply {
            setConfigSettingsAsync(configSettings)
            setDefaultsAsync(R.xml.remote_config_defaults)
        }.fetchAndActivate().addOnCompleteListener(this, ::onRemoteConfigFetched)

        // Both observers use this activity as lifecycle owner, so results only arrive while it is
        // started.
        observeViewModels()
    }

    private fun onRemoteConfigFetched(task: Task<Boolean>) {
        if (task.isSuccessful) {
            val success: Boolean? = task.result
        }
    }

    /**
     * Location Methods
     */
    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        // setNumUpdates(1) makes the callback fire once and then stop, so one fresh fix produces
        // at most one location upload.
        val request = LocationRequest()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(5L)
            .setFastestInterval(0L)
            .setNumUpdates(1)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // Looper.myLooper() is the calling thread's looper; this runs from the lastLocation
        // completion listener on the main thread, so the callback is delivered there too.
        fusedLocationClient?.requestLocationUpdates(
            request,
            locationCallback,
            Looper.myLooper()
        )
    }

    /**
     * Used only when no cached fix exists. If lastLocation is null, latitude and longitude are
     * sent as null.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            val lastLocation = locationResult.lastLocation
            val request = UpdateLocationRequest().apply {
                latitude = lastLocation?.latitude
                longitude = lastLocation?.longitude
            }
            // Same upload as the cached-location path; its outcome is handled in
            // handleLocationState.
            locationViewModel.updateUserLocation(request)
        }
    }

    private fun observeViewModels() {
        locationViewModel.updateLiveData.observe(this) {
            handleLocationState(it)
        }

        splashViewModel.configResult.observe(this) { event ->
            handleSplashState(event)
        }
    }

    /**
     * A null event content is ignored. Success saves config and starts routing, error only shows a
     * toast and leaves the user here, and authentication failure also logs out.
     */
    private fun handleSplashState(event: Event<*>) {
        (event.content as Resource<*>?)?.let { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    try {
                        val gson = Gson()
                        val baseResponse = resource.data as BaseResponse<*>?
                        val data = baseResponse?.data?.result
                        // Only the first entry of the result list is saved as the config. With
                        // none, nothing is saved and the routing below still runs.
                        data?.firstOrNull()?.let { splashViewModel.saveConfigData(gson.toJson(it)) }
                        // API Success
                        if (splashViewModel.configJson != null) {
                            // configJson holds the referring params from branchCallback. Their
                            // JSON text is parsed again into a BranchModel inside routeWithLink.
                            routeWithLink("branchLink", splashViewModel.configJson.toString())
                        } else {
                            // Empty strings make routeWithLink take its non-link branch.
                            routeWithLink("", "")
                        }
                    } catch (e: Exception) {
                        // An exception here is only logged; no routing observer gets registered,
                        // so the screen does not move on.
                        Logger.e(e, "Api error")
                    }

                }

                Resource.Status.ERROR -> {
                    resource.message?.let { showToast(it) }
                }

                Resource.Status.AUTHENTICATION_FAILURE -> {
                    val msg = resource.message
                    if (msg != null) {
                        showToast(msg)
                    }
                    // The toast is shown only when a message exists, but logout runs either way.
                    logout()
                }

                else -> Unit
            }
        }
    }

    private fun handleLocationState(event: Event<*>) {
        (event.content as Resource<*>?)?.let { resource ->
            when (resource.status) {
                // Reached after the coordinates upload succeeds, whether they came from the cached
                // fix or the one-shot request.
                Resource.Status.SUCCESS -> navigateToHome()

                Resource.Status.ERROR -> {
                    resource.message?.let { showToast(it) }
                }

                Resource.Status.AUTHENTICATION_FAILURE -> {
                    val msg = resource.message
                    if (msg != null) {
                        showToast(msg)
                    }
                    logout()
                }

                else -> Unit
            }
        }
    }

    /**
     * Handles the Branch session result and then loads the config data
     */
    private val branchCallback = Branch.BranchReferralInitListener { referringParams, error ->
        if (error == null) {
            // fetchConfigData runs on every path, error or not. Link params are kept only when the
            // session reports a clicked link.
            if (referringParams != null && referringParams.getBoolean("+clicked_branch_link")) {
                try {
                    val gson = Gson()
                    val json = referringParams.toString()
                    val branchModel: BranchModel? = gson.fromJson(json, BranchModel::class.java)
                    // navigateToHome checks this entry to forward the link to HomeActivity. A
                    // parse failure is logged, and configJson is still set below.
                    launchBundle.putParcelable("branchData", branchModel)
                } catch (e: Exception) {
                    Logger.e(e, "Branch Gson Error")
                }

                // Set before fetchConfigData so handleSplashState sees it and routes with
                // "branchLink".
                splashViewModel.configJson = referringParams
                splashViewModel.fetchConfigData()
            } else {
                splashViewModel.fetchConfigData()
            }
        } else {
            splashViewModel.fetchConfigData()
        }
    }

    private fun hasLocationPermission(): Boolean {
        val coarsePermission =
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        val finePermission =
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        // Both coarse and fine permission must be granted for this to return true.
        return (coarsePermission && finePermission)
    }

    @SuppressLint("MissingPermission")
    private fun requestLastLocation() {
        // A missing permission or a disabled provider skips location entirely and goes straight to
        // HomeActivity.
        if (hasLocationPermission()) {
            if (isLocationEnabled()) {
                // lastLocation returns the cached fix, which may be null; onLastLocationResult
                // handles that case.
                val task = fusedLocationClient!!.lastLocation
                task.addOnCompleteListener(this::onLastLocationResult)
            } else {
                navigateToHome()
            }
        } else {
            navigateToHome()
        }
    }

    /**
     * A failed task goes home at once. A null fix starts the one-shot request, and a found fix is
     * uploaded, with navigation waiting for the upload result.
     */
    private fun onLastLocationResult(task: Task<Location>) {
        if (!task.isSuccessful) {
            navigateToHome()
            return
        }
        val location = task.result
        if (location == null) {
            requestLocationUpdates()
        } else {
            val request = UpdateLocationRequest().apply {
                latitude = location.latitude
                longitude = location.longitude
            }
            locationViewModel.updateUserLocation(request)
        }
    }

    private fun navigateToHome() {
        // Checked in this order: branch data in launchBundle, then a "notificationExtras" bundle
        // with a "type", then the intent's own extras with a "type", which are forwarded under the
        // "notificationExtras" key, and otherwise a plain HomeActivity launch.
        val data: BranchModel? = launchBundle.getParcelable("branchData")
        if (data != null) {
            navigateToWithBundle(this, HomeActivity::class.java, launchBundle, true)
        } else {
            val extras: Bundle? = intent.getParcelableExtra("notificationExtras")
            if (extras?.getString("type") != null) {
                val i = Intent(this, HomeActivity::class.java)
                // CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity in the task, which
                // then gets these extras, instead of stacking a second one.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                i.putExtra("notificationExtras", extras)
                startActivity(i)
                finish()
                // Passing 0 for both animations makes the switch to HomeActivity show no
                // transition.
                overridePendingTransition(0, 0)
            } else if (intent.extras != null) {
                if (intent.extras!!.getString("type") != null) {
                    val i = Intent(this, HomeActivity::class.java)
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    i.putExtra("notificationExtras", intent.extras)
                    startActivity(i)
                    finish()
                    overridePendingTransition(0, 0)
                } else {
                    navigateTo(this, HomeActivity::class.java, true)
                }
            } else {
                navigateTo(this, HomeActivity::class.java, true)
            }

        }
    }

    private fun isLocationEnabled(): Boolean {

        val locationManager: LocationManager =
            getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // True if either the GPS or the network provider is on; a network-only device still counts
        // as enabled.
        return (
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                )
    }

    private fun routeWithLink(linkType: String, branchJson: String) {

        // Clears any observer left from an earlier call, so repeated config results do not each
        // navigate.
        splashViewModel.configStatus.removeObservers(this)
        splashViewModel.configStatus.observe(this, Observer { it ->
            val packageInfo: PackageInfo = this.packageManager.getPackageInfo(packageName, 0)
            val versionCode = PackageInfoCompat.getLongVersionCode(packageInfo)
            // Report a fresh install or an update against the stored version
            if (it.installedVersion == 0L) {
                com.moengage.core.MoEHelper.getInstance(this).setAppStatus(com.moengage.core.model.AppStatus.INSTALL)
                splashViewModel.updateInstalledVersion(versionCode)
            } else if (versionCode > it.installedVersion) {
                com.moengage.core.MoEHelper.getInstance(this).setAppStatus(com.moengage.core.model.AppStatus.UPDATE)
                splashViewModel.updateInstalledVersion(versionCode)
            } else {
                splashViewModel.updateInstalledVersion(versionCode)
            }

            // The link branch passes args carrying branchData to LoginActivity and
            // TutorialActivity; the other branch navigates without it.
            if (linkType == "branchLink" &&
                branchJson != null && !branchJson.isBlank()
            ) {
                val args = Bundle()
                try {
                    val gson = Gson()
                    val branchModel: BranchModel? = gson.fromJson(branchJson, BranchModel::class.java)
                    args.putParcelable("branchData", branchModel)
                } catch (e: Exception) {
                    Logger.e(e, "Branch Gson Error")
                }
                // Order: not logged in goes to LoginActivity. Facebook-only login goes to
                // LoginActivity with "isFacebookLoginOnly" "1". rewardAdded "1" goes to
                // BasicInfoActivity or the location path, and anything else goes to
                // TutorialActivity.
                if (it.isLoggedIn) {
                    FirebaseCrashlytics.getInstance().setUserId(it.userId)
                    if (it.isFacebookLoginOnly) {
                        // This inner Bundle shadows the outer args, so the Facebook-only login
                        // screen gets no branchData.
                        val args = Bundle()
                        args.putString("isFacebookLoginOnly", "1")
                        navigateToWithBundle(
                            this,
                            LoginActivity::class.java, args = args, isFinish = true
                        )
                    } else if (it.rewardAdded == "1") {
                        // Case-insensitive: "Both" or "INSTAGRAM" match. BasicInfoActivity opens
                        // only while the Instagram onboarding step is still not added.
                        if ((it.onboardingCampaignTypeSelection.equals("both", true) ||
                                    it.onboardingCampaignTypeSelection.equals("instagram", true)) &&
                            !it.onboardingInstaAdded
                        ) {
                            val intent = Intent(this, BasicInfoActivity::class.java).apply {
                                putExtra("campaignType", it.onboardingCampaignTypeSelection)
                            }
                            startActivity(intent)
                            finish()
                            overridePendingTransition(0, 0)
                        } else {
                            // HomeActivity is reached only after the location step, through
                            // requestLastLocation.
                            requestLastLocation()
                        }
                    } else {
                        navigateToWithBundle(
                            this,
                            TutorialActivity::class.java, args = args, isFinish = true
                        )
                    }
                } else {
                    navigateToWithBundle(
                        this,
                        LoginActivity::class.java, args = args, isFinish = true
                    )
                }

            } else {
                // Same decisions as the link branch, but no branch data is passed on.
                if (it.isLoggedIn) {
                    FirebaseCrashlytics.getInstance().setUserId(it.userId)
                    if (it.isFacebookLoginOnly) {
                        val args = Bundle()
                        args.putString("isFacebookLoginOnly", "1")
                        navigateToWithBundle(
                            this,
                            LoginActivity::class.java, args = args, isFinish = true
                        )
                    } else if (it.rewardAdded == "1") {
                        if ((it.onboardingCampaignTypeSelection.equals("both", true) ||
                                    it.onboardingCampaignTypeSelection.equals("instagram", true)) &&
                            !it.onboardingInstaAdded
                        ) {
                            val intent = Intent(this, BasicInfoActivity::class.java).apply {
                                putExtra("campaignType", it.onboardingCampaignTypeSelection)
                            }
                            startActivity(intent)
                            finish()
                            overridePendingTransition(0, 0)
                        } else {
                            requestLastLocation()
                        }
                    } else {
                        navigateTo(this, TutorialActivity::class.java, true)
                    }
                } else {
                    navigateTo(this, LoginActivity::class.java, true)
                }
            }
        })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent);//must store the new intent, otherwise getIntent() will return the old one
        // Emptied before reInit so its callback fills it only from the new link.
        launchBundle = Bundle()
        // reInit restarts the session for a link delivered to an already running activity, calling
        // branchCallback again.
        Branch.sessionBuilder(this).withCallback(
            branchCallback
        ).reInit()
    }

    override fun onStart() {
        super.onStart()
        // Each start clears the earlier branch data before the new session's callback fills it.
        launchBundle = Bundle()
        // The intent's data URI is handed to the session. Its callback then triggers
        // fetchConfigData, so config loading restarts on every onStart.
        Branch.sessionBuilder(this).withCallback(
            branchCallback
        ).withData(this.intent?.data).init()

        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()
        // Fetches deferred app link data; the empty callback discards the result.
        AppLinkData.fetchDeferredAppLinkData(this) {
        }
    }
}
