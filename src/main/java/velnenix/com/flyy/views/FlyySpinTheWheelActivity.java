/*
 * Opens a spin-the-wheel offer full screen. It fetches the wheel by id from the intent, then
 * either loads its URL into a WebView that fills the window or hands the URL to the deeplink
 * handler when openWith names some other target. Every unsuccessful outcome shows a toast and
 * closes the activity.
 */
package velnenix.com.flyy.views;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.garririx.common.ApiClientFactory;
import app.garririx.common.FlyyApiService;
import app.garririx.common.RewardsHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import velnenix.com.flyy.model.FlyySpinWheel;

public class FlyySpinTheWheelActivity extends AppCompatActivity {
    int spinWheelId;
    WebView webView;
    /**
     * Set to the activity at construction; the WebView and the network callback use it.
     */
    Context context = this;

    /**
     * There are four exit paths: an HTTP error, a null body, a body with success false, and a
     * network failure. Each shows a toast and calls finish. A successful body with a null openWith
     * or "webview" in any letter case loads the URL in place.
     */
    private void loadSpinWheel() {
        FlyyApiService service = ApiClientFactory.createDefaultRetrofit(context).create(FlyyApiService.class);
        Call<FlyySpinWheel> spinWheelCall = service.getSpinWheel(spinWheelId);
        spinWheelCall.enqueue(new Callback<FlyySpinWheel>() {
            @Override
            public void onResponse(Call<FlyySpinWheel> call, Response<FlyySpinWheel> response) {
                if (response.isSuccessful()) {
                    FlyySpinWheel flyySpinWheel = response.body();
                    if (flyySpinWheel != null) {
                        if (flyySpinWheel.isSuccess()) {
                            // Anything other than "webview" is handed to the deeplink handler
                            if (flyySpinWheel.getOpenWith() != null && !flyySpinWheel.getOpenWith().equalsIgnoreCase("webview")) {
                                RewardsHelper.handleDeeplink(context, flyySpinWheel.getWheelURL(), flyySpinWheel.getOpenWith());
                            } else {
                                webView.loadUrl(flyySpinWheel.getWheelURL());
                            }
                        } else {
                            RewardsHelper.showToast(context, flyySpinWheel.getMessage());
                            finish();
                        }
                    } else {
                        RewardsHelper.showToast(context, "Invalid Request");
                        finish();
                    }
                } else {
                    RewardsHelper.showToast(context, "Something Went Wrong.");
                    finish();
                }
            }

            @Override
            public void onFailure(Call<FlyySpinWheel> call, Throwable t) {
                t.printStackTrace();
                RewardsHelper.showToast(context, t.getMessage());
                finish();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is applied before the content view, so the wheel is shown without
        // the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        webView = new WebView(context);
        setContentView(webView);

        // A missing extra yields id 0, which is still sent to the server.
        spinWheelId = getIntent().getIntExtra("flyy_spin_wheel_id", 0);
        // The WebView is configured before the request starts, so the settings are in place by the
        // time loadUrl runs in the response callback.
        RewardsHelper.configureWebView(context, webView);
        loadSpinWheel();
    }

}
