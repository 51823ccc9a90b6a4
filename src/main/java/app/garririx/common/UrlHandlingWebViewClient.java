package app.garririx.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URISyntaxException;

public class UrlHandlingWebViewClient extends WebViewClient {
  Context context;
  WebView webView;

  public UrlHandlingWebViewClient(Context context, WebView webView) {
    this.context = context;
    this.webView = webView;
  }

  @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // The prefix check also covers https; returning the superclass result lets the WebView load
    // the page itself.
    if (url.startsWith("http")) {
      return super.shouldOverrideUrlLoading(view, url);
    }

    // Returns true even when the launch fails, so the WebView never loads a market URL.
    if (url.startsWith("market://")) {
      try {
        Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
        context.startActivity(intent);
      } catch (Exception e) {
        e.printStackTrace();
        RewardsHelper.showToast(context, "No App found to handle this request");
      }
      return true;
    }

    //WebView can't handle this url. Attempt to do so:
    Uri webpage = Uri.parse(url);
    PackageManager packageManager = context.getPackageManager();
    // Generic attempt: any app that can view the URI, such as one for mailto: or tel: links,
    // receives it, and geo URIs are pinned to the package named below.
    Intent tryGoogleMapsIntent = new Intent(Intent.ACTION_VIEW).setData(webpage);
    if (tryGoogleMapsIntent.resolveActivity(packageManager) != null) {
      try {
        if (url.startsWith("geo")) {
          tryGoogleMapsIntent.setPackage("com.google.android.apps.maps");
        }
        context.startActivity(tryGoogleMapsIntent);
      } catch (Exception e) {
        e.printStackTrace();
        RewardsHelper.showToast(context, "No App found to handle this request.");
      }
      return true;
    } else if (url.startsWith("intent://")) {
      try {
        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        // Adding the browsable category and clearing the component and selector means only apps
        // whose filters accept browsable links can match, not a component named in the URL.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
          context.startActivity(intent);
          return true;
        }

        // Fallback order: browser_fallback_url comes first, with market links going to an app and
        // anything else loading in this WebView; the package's store page comes after that.
        String fallbackUrl = intent.getStringExtra("browser_fallback_url");
        if (fallbackUrl != null) {
          if (fallbackUrl.startsWith("market://")) {
            Intent tryGoogleMapsIntent2 = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(fallbackUrl));
            try {
              context.startActivity(tryGoogleMapsIntent2);
            } catch (Exception e) {
              e.printStackTrace();
              RewardsHelper.showToast(context, "No App found to handle this request");
            }
          } else {
            webView.loadUrl(fallbackUrl);
          }
          return true;
        }

        intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + intent.getPackage()));
        if (intent.resolveActivity(packageManager) != null) {
          context.startActivity(intent);
          return true;
        }
      } catch (URISyntaxException e) {
        // A malformed intent URI only shows a toast and then falls through to the checks below.
        RewardsHelper.showToast(context, "Something is wrong with this Action");
      }
    }

    if (url.contains("android://") && !url.startsWith("android://")) {
      return true;
    }

    // Returning true cancels the load, so any remaining non-network URL is dropped.
    if (!URLUtil.isNetworkUrl(url)) {
      return true;
    }
    return super.shouldOverrideUrlLoading(view, url);
  }
}
