/*
 * Builds Retrofit clients for the backend on top of OkHttp with fixed timeouts. Every client gets
 * a host interceptor that reads the default shared preferences, followed by a header interceptor.
 * The header interceptor stamps each request with SDK and app version, package, timezone, device
 * identifiers, user segment and tokens, all read at request time. createRetrofit chooses between
 * the stage host and the production URL, which stored app info may replace; its two public
 * wrappers differ only in the key, payload and flag used for X-App-Data. createExtraEventsRetrofit
 * adds an external user id header instead and takes its base URL from app info.
 */
package app.garririx.common;

import android.content.Context;
import android.webkit.URLUtil;

import java.io.IOException;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import android.preference.PreferenceManager;
import app.network.BackendHostInterceptor;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import velnenix.com.flyy.FlyyManager;
import velnenix.com.flyy.model.FlyyAppInfoData;

public class ApiClientFactory {

  /**
   * Static and mutable: a valid base URL from app info replaces this value, and the change
   * persists for every later client built outside the stage environment.
   */
  private static String defaultBaseUrl = "https://" + RewardsHelper.prodHost + "/api/";
  private static String alternateBaseUrl = "https://" + RewardsHelper.stageHost + "/api/";;

  private static Retrofit createRetrofit(final Context context, final String key, final Object payload, final boolean volley) {
    // Starts fetching an IP address only when none is stored; nothing in this method waits for or
    // uses the result.
    if (RewardsHelper.getIpAddress(context).isEmpty()) {
      RewardsHelper.fetchIpAddress(context);
    }

    // configured but never attached to the client
    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
    logging.setLevel(HttpLoggingInterceptor.Level.BODY);
    // Read timeout is 10 s and connect timeout is 5 s.
    OkHttpClient.Builder httpClient = new OkHttpClient.Builder().readTimeout(10000, TimeUnit.MILLISECONDS)
        .connectTimeout(5000, TimeUnit.MILLISECONDS);

    // Interceptors run in the order they are added, so the host interceptor sits ahead of the
    // header interceptor in the chain.
    httpClient.addInterceptor(new BackendHostInterceptor(PreferenceManager.getDefaultSharedPreferences(context)));
    httpClient.addInterceptor(new Interceptor() {
      @Override public Response intercept(Interceptor.Chain chain) throws IOException {
        // header() replaces any existing header with the same name, so these values override
        // headers set on the service method.
        Request.Builder ongoing = chain.request().newBuilder();

        ongoing.header("X-SDK-Version-Code", String.valueOf(164));
        ongoing.header("X-SDK-Version-Name", "1.4.54.51");
        // Values are read on each request, so IDs and tokens stored later reach requests without
        // rebuilding the client.
        ongoing.header("X-App-Version-Code", String.valueOf(RewardsHelper.getAppVersionCode(context)));
        ongoing.header("X-App-Version-Name", RewardsHelper.getAppVersionName(context));

        String appPkg = RewardsHelper.getAppPackage(context);
        if(appPkg!=null)ongoing.header("X-Package-Name", appPkg);

        ongoing.header("Timezone", TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT));
        ongoing.header("Timezone-Id", TimeZone.getDefault().getID());

        String androidId = RewardsHelper.getAndroidId(context);
        if (androidId != null) {
          ongoing.header("X-Android-Id", androidId);
        }

        String gaid = RewardsHelper.getGaid(context);
        if (gaid != null) {
          ongoing.header("X-GAID", gaid);
        }

        // Uses the key, payload and volley flag captured from createRetrofit; the header is added
        // only when encryption returns non-null.
        String appData = CryptoUtils.encryptPayload(context, key, payload, volley);
        if (appData != null) {
          ongoing.header("X-App-Data", appData);
        }

        // An empty string is treated like null and skips the header; the same rule holds for the
        // tokens below.
        if(FlyyManager.userSegment != null && FlyyManager.userSegment.length()>0)
          ongoing.header("X-User-Segment", FlyyManager.userSegment);
        String uid = RewardsHelper.getDeviceId(context);
        if(uid != null && uid.length()>0 ) {
          ongoing.header("X-User-Token", uid);
        }
        String suid = RewardsHelper.getSubDeviceId(context);
        if(suid != null && suid.length()>0) {
          ongoing.header("X-Sub-User-Token", suid);
        }

        // This local key shadows the captured parameter; the encryption call above has already
        // read the parameter.
        String key = RewardsHelper.getPartnerToken(context);
        if(key!=null && key.length()>0) {
          ongoing.header("X-Key", key);
        }
        return chain.proceed(ongoing.build());
      }
    });

    OkHttpClient client = httpClient.build();
    FlyyAppInfoData data = RewardsHelper.getAppInfoData(context);
    // Only a non-empty app-info URL that URLUtil accepts replaces the production URL.
    if(data != null && data.getBaseUrl()!=null && data.getBaseUrl().length() > 0
    && URLUtil.isValidUrl(data.getBaseUrl())) {
      defaultBaseUrl = data.getBaseUrl();
    }

    // The stage environment always uses the stage host and ignores any app-info override.
    String baseUrl = RewardsHelper.getEnvironment(context) == FlyyManager.stageEnvironment?
        alternateBaseUrl : defaultBaseUrl;

    Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .client(client)
        .build();
    return retrofit;
  }

  public static Retrofit createDefaultRetrofit(final Context context) {
    // The default client passes a null key, a null payload and volley false to the encryption
    // step.
    return createRetrofit(context, null, null, false);
  }

  public static Retrofit createRetrofitWith(final Context context, final String s, final Object payload,
                                   final boolean volley) {
    return createRetrofit(context, s, payload, volley);
  }

  /**
   * Unlike createRetrofit, this skips the IP fetch and X-App-Data, adds X-Ext-Uid and sends the
   * long timezone name. It returns null when app info or its extra-events URL is missing, so
   * callers must check for null.
   */
  public static Retrofit createExtraEventsRetrofit(final Context context) {
    // configured but never attached to the client
    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
    logging.setLevel(HttpLoggingInterceptor.Level.BODY);
    OkHttpClient.Builder httpClient = new OkHttpClient.Builder().readTimeout(10000, TimeUnit.MILLISECONDS)
        .connectTimeout(5000, TimeUnit.MILLISECONDS);

    httpClient.addInterceptor(new BackendHostInterceptor(PreferenceManager.getDefaultSharedPreferences(context)));
    httpClient.addInterceptor(new Interceptor() {
      @Override public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder ongoing = chain.request().newBuilder();

        ongoing.header("X-SDK-Version-Code", String.valueOf(164));
        ongoing.header("X-SDK-Version-Name", "1.4.54.51");
        ongoing.header("X-App-Version-Code", String.valueOf(RewardsHelper.getAppVersionCode(context)));
        ongoing.header("X-App-Version-Name", RewardsHelper.getAppVersionName(context));

        String appPkg = RewardsHelper.getAppPackage(context);
        if(appPkg!=null)ongoing.header("X-Package-Name", appPkg);

        // getDisplayName() gives the long name, e.g. "Greenwich Mean Time" where createRetrofit
        // sends "GMT".
        ongoing.header("Timezone", TimeZone.getDefault().getDisplayName());
        ongoing.header("Timezone-Id", TimeZone.getDefault().getID());

        String androidId = RewardsHelper.getAndroidId(context);
        if (androidId != null) {
          ongoing.header("X-Android-Id", androidId);
        }

        String gaid = RewardsHelper.getGaid(context);
        if (gaid != null) {
          ongoing.header("X-GAID", gaid);
        }

        if(FlyyManager.userSegment != null && FlyyManager.userSegment.length()>0)
          ongoing.header("X-User-Segment", FlyyManager.userSegment);
        String uid = RewardsHelper.getDeviceId(context);
        if(uid != null && uid.length()>0 ) {
          ongoing.header("X-User-Token", uid);
        }
        String suid = RewardsHelper.getSubDeviceId(context);
        if(suid != null && suid.length()>0) {
          ongoing.header("X-Sub-User-Token", suid);
        }

        String eid = RewardsHelper.getUserId(context);
        if(eid != null && eid.length()>0) {
          ongoing.header("X-Ext-Uid", eid);
        }

        String key = RewardsHelper.getPartnerToken(context);
        if(key!=null && key.length()>0) {
          ongoing.header("X-Key", key);
        }
        return chain.proceed(ongoing.build());
      }
    });

    OkHttpClient client = httpClient.build();
    FlyyAppInfoData appInfo = RewardsHelper.getAppInfoData(context);
    // The client is already built at this point; a null return simply discards it.
    if(appInfo == null)
      return null;
    String baseUrl = appInfo.getExtraEventsBaseUrl();
    if(baseUrl == null)
      return null;

    // The extra-events URL goes to Retrofit without the non-empty and URLUtil checks used for the
    // production override.
    Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .client(client)
        .build();
    return retrofit;
  }
}
