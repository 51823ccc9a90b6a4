/*
 * Static helpers behind the rewards screens: preference accessors, formatting, image loading,
 * themed view coloring, network calls and dialog builders. Most state lives in the default
 * SharedPreferences, where save methods write Gson JSON or single values and getters read them
 * back with fallbacks, so saveWalletModel must run before getCurrencyLabelAndIcon or
 * getCurrencyBalance return stored data. Retrofit calls for the wallet, check-in, reminders, share
 * links and popup tracking report back through callbacks, toasts or view updates, and notify open
 * screens by sending numbered messages to those screens' static Handlers. A few static fields hold
 * the one loader dialog and the views of the newest scratch card. The scratch flow therefore runs
 * in order: showScratchDialog builds the card and its handler, then scratching past 40% or closing
 * mid-scratch calls onScratchComplete, which queues a WorkManager job to report the reveal.
 */
package app.garririx.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.icu.text.NumberFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.work.Configuration;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.ui.adapters.LeaderboardAdapter;
import app.ui.adapters.UserOffersAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jackpocket.scratchoff.views.ScratchableLinearLayout;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import javax.net.ssl.HttpsURLConnection;

import nl.dionsegijn.konfetti.KonfettiView;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import app.ui.adapters.StampsAdapter;

import velnenix.com.flyy.FlyyManager;
import velnenix.com.flyy.R;
import velnenix.com.flyy.helpers.FlyyEditTextBackEvent;
import velnenix.com.flyy.helpers.FlyyHorizontalStepView;
import velnenix.com.flyy.model.FlyyAppInfo;
import velnenix.com.flyy.model.FlyyAppInfoData;
import velnenix.com.flyy.model.FlyyCheckInDataGetResponse;
import velnenix.com.flyy.model.FlyyGiftCard;
import velnenix.com.flyy.model.FlyyGiftCardData;
import velnenix.com.flyy.model.FlyyOfferMilestones;
import velnenix.com.flyy.model.FlyyOffers;
import velnenix.com.flyy.model.FlyyReferralHistory;
import velnenix.com.flyy.model.FlyyRemindUser;
import velnenix.com.flyy.model.FlyyRewardWon;
import velnenix.com.flyy.model.FlyyRewards;
import velnenix.com.flyy.model.FlyyScratchReward;
import velnenix.com.flyy.model.FlyyStepBean;
import velnenix.com.flyy.model.FlyyTransactionResponse;
import velnenix.com.flyy.model.FlyyUserOffer;
import velnenix.com.flyy.model.FlyyVoucher;
import velnenix.com.flyy.model.FlyyWalletData;
import velnenix.com.flyy.model.FlyyWalletModel;
import velnenix.com.flyy.model.quiz.FlyyAnswerData;
import velnenix.com.flyy.model.tournament.FlyyLeaderboard;
import velnenix.com.flyy.views.FlyyAllTransactionActivity;
import velnenix.com.flyy.views.FlyyBottomSheetDialogFragment;
import velnenix.com.flyy.views.FlyyBrowserActivity;
import velnenix.com.flyy.views.FlyyOffersActivity;
import velnenix.com.flyy.views.FlyyRewardWonDialogActivity;
import velnenix.com.flyy.views.FlyyRewardWonScratchDialogActivity;
import velnenix.com.flyy.views.FlyyRewardsActivity;
import velnenix.com.flyy.views.FlyyStampsActivity;
import velnenix.com.flyy.views.FlyyWalletActivity;
import velnenix.com.flyy.views.FlyyWebViewActivity;
import velnenix.com.flyy.views.quiz.FlyyQuizQuestionActivity;
import velnenix.com.flyy.workers.FlyySendTokenWorker;
import velnenix.com.flyy.workers.FlyyUserRewardsWorker;

public class RewardsHelper {

    /**
     * Holds the most recent wallet request started by fetchWallet; each call replaces the
     * reference, and nothing shown here cancels the older request.
     */
    private static Call<FlyyWalletModel> walletCall;
    /**
     * Scratch progress of the open scratch card as a fraction from 0.0 to 1.0. showScratchDialog
     * resets it to 0.0, the scratch listener updates it, and the close button forces it to 1.0
     * when it finishes a partial scratch; the close button compares it against both ends.
     */
    private static double scratchProgress;

    public static String prodHost = "prod.rewards.example";
    public static String stageHost = "stage.rewards.example";
    /**
     * The single loader dialog shared by showLoader and dismissLoader; only one loader exists at a
     * time, so dismissLoader closes whichever was shown last.
     */
    public static AlertDialog loadingDialog;
    /**
     * Static so that WalletViewHolder's click handler, which has no reference to the builder, can
     * dismiss the wallet popup after opening the transaction screen.
     */
    static AlertDialog transactionsDialog;
    /**
     * Non-null only while a scratch dialog built by showScratchDialog is open; that dialog's
     * cancel listener sets it back to null. Message code 234 carrying a FlyyScratchReward in obj
     * refreshes that dialog's reward details.
     */
    public static Handler scratchHandler;
    /**
     * Colors used by startConfetti; when null or empty, yellow, green and magenta are used
     * instead.
     */
    public static List<Integer> confettiColors;
    public static Dialog popupDialog;
    /**
     * This field and the three TextViews and the expired-voucher layout below point at views
     * inside the most recently built scratch dialog, replaced on each showScratchDialog call, so
     * onScratchComplete and the scratch handler can change them without holding the dialog.
     */
    public static LinearLayout processingLayout;
    public static LinearLayout expiredVoucherLayout;
    public static TextView actionButton;
    public static TextView icon;
    public static TextView deeplinkButton;
    /**
     * Current scratch dialog; its close and unlock buttons cancel or dismiss it through this
     * field.
     */
    private static Dialog scratchDialog;

    /**
     * Preference key under which fetchIpAddress stores, and getIpAddress reads, the public IP
     * string.
     */
    public static String ipAddressKey = "_ip_address";
    public static String clientIdKey = "_client_id";
    public static boolean isEnabled = false;
    /** Set when a live raffle's countdown ends on screen. */
    public static boolean sdkInitialized = false;
    /**
     * Column count used by createGridLayoutManager; changing it affects every grid built
     * afterward.
     */
    public static int gridSpanCount = 2;
    /**
     * Font resource that setTypefaceMontserrat applies.
     */
    public static int montserratFontRes = R.font.montserrat_regular;
    public static int whiteColorRes = R.color.whiteFlyy;
    /**
     * Size applied by applyTextSize; TextView.setTextSize(float) treats the value as scaled
     * pixels.
     */
    public static int textSizeSp = 18;
    public static int blackColorRes = R.color.blackFlyy;
    /**
     * Sentinel: -1 means applyBackground leaves the layout's background alone; any other value is
     * used as a drawable resource id.
     */
    public static int noBackgroundRes = -1;
    public static int smallTextSizeSp = 16;

   /**
    * Fetches the wallet asynchronously. On a 2xx response the body, when present, is cached
    * through saveWalletModel before the callback runs, so the callback and the screens notified
    * afterward read the fresh currency label, icon and balance from preferences. A non-2xx
    * response reaches neither callback method; only transport failures reach onError.
    */
   public static void fetchWallet(Context context, ApiCallback callback){
       FlyyApiService apiService = ApiClientFactory.createDefaultRetrofit(context).create(FlyyApiService.class);
       walletCall = apiService.getWebWallet();
       walletCall.enqueue(new retrofit2.Callback<FlyyWalletModel>() {
           @Override
           public void onResponse(Call<FlyyWalletModel> call, Response<FlyyWalletModel> response) {
               if (response.isSuccessful()){
                   if (response.body()!=null) {
                       // Saving first matters because getCurrencyLabelAndIcon and
                       // getCurrencyBalance read only the stored copy.
                       RewardsHelper.saveWalletModel(context, response.body());
                   }
                   if (callback != null) {
                       callback.onResponse(response);
                   }

                   // Each screen whose static Handler is live gets message code 231; screens that
                   // are closed have a null handler and are skipped.
                   if (FlyyOffersActivity.messageHandler != null) {
                       FlyyOffersActivity.messageHandler.sendEmptyMessage(231);
                   }
                   if (FlyyRewardsActivity.messageHandler != null) {
                       FlyyRewardsActivity.messageHandler.sendEmptyMessage(231);
                   }
                   if (FlyyWalletActivity.messageHandler != null) {
                       FlyyWalletActivity.messageHandler.sendEmptyMessage(231);
                   }
               }
           }

           @Override
           public void onFailure(Call<FlyyWalletModel> call, Throwable t) {
               t.printStackTrace();
               if (callback != null) {
                   callback.onError(t);
               }
           }
       });
   }

    /**
     * Returns the web tournament URL stored by setTournamentSettings, or null if none was ever
     * saved.
     */
    public static String getTournamentUrl(Context context) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
       return settings.getString("_flyy_web_tournament_url", null);
    }

    /**
     * Weights red, green and blue by 0.299, 0.587 and 0.114, scales the sum to 0..1 and inverts
     * it. Example: pure red (255,0,0) gives 1 - 0.299 = 0.701, so it counts as dark; white gives 0
     * and counts as light; exactly 0.5 counts as dark.
     */
    public static boolean isDarkColor(int color) {
        double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        if (darkness < 0.5) {
            return false; // It's a light color
        } else {
            return true; // It's a dark color
        }
    }

    /**
     * Colors the status bar from the stored status bar color and picks icon contrast: a dark color
     * clears SYSTEM_UI_FLAG_LIGHT_STATUS_BAR so the icons are light, and a light color sets it so
     * they are dark. The API 23 guard matches the level where that flag appeared; older devices
     * keep their default bar. A malformed stored color makes parseColor throw, and the exception
     * is only logged.
     */
    public static void applyStatusBarColor(Window window) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int color = Color.parseColor(RewardsHelper.getStatusBarColor(window.getContext()));
                window.setStatusBarColor(color);
                int flags = window.getDecorView().getSystemUiVisibility();
                if (isDarkColor(color)) {
                    flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                window.getDecorView().setSystemUiVisibility(flags);
            }
        } catch(Exception e) {
            Log.d("data123","onCreate: "+e.getMessage());
        }
    }

    /**
     * Applies textSizeSp and returns the same view for chaining; the context argument is not used.
     */
    public static TextView applyTextSize(Context context, TextView textView) {
        textView.setTextSize(textSizeSp);
        return textView;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        if (context == null) {
            return "";
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }


    /**
     * Derives a user agent from the system WebView default: the "; wv)" token becomes ";
     * RewardsSDK)" and a " Version/x.y " segment becomes " Version/3.2 ". Example: "...; wv)
     * AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/..." turns into "...; RewardsSDK)
     * AppleWebKit/537.36 (KHTML, like Gecko) Version/3.2 Chrome/...". configureWebView installs
     * this string.
     */
    public static String getUserAgent(Context context) {
        String defaultUserAgent = WebSettings.getDefaultUserAgent(context);
        String newUserAgent = defaultUserAgent.replaceAll(";\\s*wv\\s*\\)", "; RewardsSDK)");
        newUserAgent = newUserAgent.replaceAll("\\s+Version/[0-9.]*\\s+", " Version/3.2 ");
        return newUserAgent;
    }

    /**
     * Returns the saved display name, or "User" when saveUserName never stored a non-empty one.
     */
    public static String getUserName(Context context) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("flyy_user_name", "User");
    }

    /**
     * Falls back to FlyyManager.defaultUserToken when no token is stored, and returns an empty
     * string without a context.
     */
    public static String getUserToken(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("_flyy_user_token", FlyyManager.defaultUserToken);
    }

    /**
     * A null context returns the default code directly instead of reading preferences.
     */
    public static String getReferralCode(Context context) {
        String defaultReferralCode = FlyyManager.defaultReferralCode;
        if (context == null) {
            return defaultReferralCode;
        }
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("flyy_referral_code", defaultReferralCode);
    }

    /**
     * Reports whether the package manager knows the package. Any NameNotFoundException gives
     * false, including when Android 11+ package visibility rules hide the package from this app.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("data123","isAppInstalled: "+e.getMessage());
        }
        return installed;
    }

    /**
     * Converts dp to pixels with the system display density and truncates. Example: at density
     * 2.75, 100 dp gives 275 and 85 dp gives 233 (233.75 cut down).
     */
    public static int dpToPxSystem(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density);
    }
    /**
     * Same conversion as dpToPxSystem, for a float input.
     */
    public static int dpToPxScreen(float dip) {
        int value = (int) (dip * Resources.getSystem().getDisplayMetrics().density);
        return value;
    }

    /**
     * Uses the context's own display metrics; without a context it returns 10, whatever dp was
     * asked for.
     */
    public static int dpToPx(Context context, float dp) {
        if (context != null) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        }
        return 10;
    }

    /**
     * Precondition: context must be an Activity, because it is cast to reach the window manager;
     * other contexts throw ClassCastException. The result is the display's current width in
     * pixels.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Builds one step per day from 1 to the offer's total streak. A milestone day shows "WON" with
     * the medal icon once the streak has reached it, otherwise "Earn" with the caller's
     * placeholder. Other days show an ordinal label for check-in offers and "Day n" otherwise.
     * Example: total 5, milestones 3 and 5, streak 3, reward on every "checkins" gives 1st, 2nd,
     * WON, 4th, Earn. A null milestone list returns an empty list.
     */
    public static  List<FlyyStepBean> buildSteps(Context context, FlyyOffers flyyOffer, Drawable placeHolder){
        List<FlyyStepBean> stepList = new ArrayList<>();
        List<FlyyOfferMilestones> stepBeanList=flyyOffer.getFlyyOfferMilestones();
        List<Integer> stepsValue=new ArrayList<>();
        if(stepBeanList!=null) {
            for (FlyyOfferMilestones flyyOfferMilestones : stepBeanList) {
                // Milestone values arrive as strings. Each must be a plain integer, or
                // Integer.parseInt throws NumberFormatException and the whole build fails.
                stepsValue.add(Integer.parseInt(flyyOfferMilestones.getValue()));
            }
            for (int i = 1; i <= flyyOffer.getTotalStreak(); i++) {
                if (stepsValue.contains(i)) {

                    if(i<=flyyOffer.getStreak()){

                        stepList.add(new FlyyStepBean("WON", ContextCompat.getDrawable(context,R.drawable.ic_medal_won_flyy),1));
                    }else {
                        stepList.add(new FlyyStepBean("Earn", placeHolder, 1));
                    }
                } else {
                    // getRewardOnEvery must be non-null on this path, because equalsIgnoreCase is
                    // called on it.
                    if (flyyOffer.getRewardOnEvery().equalsIgnoreCase("checkins")) {
                        stepList.add(new FlyyStepBean(ordinalSuffix(i)));
                    } else {
                        stepList.add(new FlyyStepBean("Day " + i));
                    }
                }
            }
        }
      return stepList;
    }

    /**
     * Only 1, 2 and 3 get their own suffixes; the default branch appends "th", so 4 gives "4th"
     * and 12 gives "12th".
     */
    private static  String ordinalSuffix(int day) {
        return switch (day) {
            case 1 -> "1st";
            case 2 -> "2nd";
            case 3 -> "3rd";
            default -> day + "th";
        };
    }

    /**
     * Accepts an optional minus sign, digits, and an optional fraction with at least one digit.
     * "-3.5" and "42" match; "3.", ".5", "+1" and null do not.
     */
    public static boolean isNumeric(String str) {

        if (str != null) {
            return str.matches("-?\\d+(\\.\\d+)?");  //match a number with optional '-'
        }
        return false;
    }

    /**
     * Upper-cases the first letter at the start of the text and after each whitespace character,
     * leaving all other letters as they are. A non-letter keeps the method waiting for a letter,
     * so "1abc" becomes "1Abc" and "samsung electronics" becomes "Samsung Electronics". Empty or
     * null text is returned unchanged.
     */
    private static String capitalizeWords(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        char[] chars = text.toCharArray();
        // Starts as true so the first letter of the text counts as a word start.
        boolean foundSpace = true;
        StringBuilder newText = new StringBuilder();
        for (char c : chars) {
            if (foundSpace) {
                if (Character.isLetter(c)) {
                    c = Character.toUpperCase(c);
                    foundSpace = false;
                }
            } else {
                if (Character.isWhitespace(c)) {
                    foundSpace = true;
                }
            }
            newText.append(c);
        }
        return newText.toString();
    }

    /**
     * Falls back to FlyyManager.productionEnvironment until setEnvironment stores a value.
     */
    public static int getEnvironment(Context context) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getInt("flyy_current_environment", FlyyManager.productionEnvironment);
    }

    /**
     * Shared parser for API timestamps: date, a literal T, time with milliseconds, then an RFC 822
     * zone offset such as +0530. timeAgo, isFutureDate, isCurrentTimeBetween, setTimeAndDate and
     * formatDateRange all use this one instance.
     */
    public static SimpleDateFormat apiDateFormat =new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ",Locale.US);

    /**
     * Returns a relative label for an API timestamp. It returns null for a time in the future or
     * at or before the epoch, and an empty string when parsing fails. Thresholds in ms: under
     * 60000 is "just now", under 120000 is "minutes ago", under 3600000 (60 minutes) is whole
     * minutes, under 86400000 is whole hours, under 172800000 is "1 day ago", and anything longer
     * is whole days.
     */
    public static String timeAgo(String jsonDate) {
        try {
            long now = new Date().getTime();

            Date date = apiDateFormat.parse(jsonDate);
            long time = date.getTime();
            if (time > now || time <= 0) {
                return null;
            }

            final long diff = now - time;
            if (diff < 60000L) {
                return "just now";
            } else if (diff < 120000L) {
                return "minutes ago";
            } else if (diff < 3600000L) {
                // Example: a diff of 150000 ms divides to 2, giving "2 minutes ago".
                return diff / 60000L + " minutes ago";
            } else if (diff < 86400000L) {
                // Example: 7200000 ms gives "2 hours ago"; integer division truncates, so 10799999
                // ms also gives "2 hours ago".
                return diff / 3600000L + " hours ago";
            } else if (diff < 172800000L) {
                return "1 day ago";
            } else {
                // Example: 200000000 ms divided by 86400000 gives 2, so the result is "2 days
                // ago".
                return diff / 86400000L + " days ago";
            }
        }catch (Exception e){
            return "";
        }
    }

    /**
     * Converts HTML to styled text and strips trailing whitespace. Html.fromHtml usually leaves
     * line breaks after block tags such as <p>, and those would otherwise add blank space under
     * the text. Null input yields an empty span.
     */
    public static Spanned htmlToSpanned(String html) {
        if (html != null) {
            return trimSpanned((Spanned) Html.fromHtml(html));
        } else {
            return new SpannedString("");
        }
    }

    /**
     * Removes only trailing whitespace and keeps the spans of the part that remains; leading
     * whitespace stays.
     */
    public static Spanned trimSpanned(Spanned text) {
        if (text == null) {
            return SpannedString.valueOf("");
        }

        int end = text.length();

        // Step back over trailing whitespace
        while (--end >= 0 && Character.isWhitespace(text.charAt(end)));

        // Example: "abc \n" has length 5; end steps to 4 ('\n') and 3 (' ') and stops at 2 ('c'),
        // so subSequence(0, 3) keeps "abc". Text made only of whitespace ends at -1 and yields an
        // empty span.
        return  SpannedString.valueOf(text.subSequence(0, end + 1));
    }

    /**
     * True only when the parsed time is strictly after now; an equal time or an unparseable string
     * gives false.
     */
    public static boolean isFutureDate(String date) {
        try {
            Date currentDate = new Date();
            Date krakowDate = apiDateFormat.parse(date);

            long difference = krakowDate.getTime() - currentDate.getTime();

            if (difference > 0) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Both bounds are exclusive: now must be strictly after start and strictly before end. A parse
     * failure on either string gives false.
     */
    public static boolean isCurrentTimeBetween(String startDate, String endDate) {
        boolean between = false;
        try {
            Date start = apiDateFormat.parse(startDate);
            Date end = apiDateFormat.parse(endDate);
            Date now = Calendar.getInstance().getTime();
            if (start != null && end != null) {
                if (start.before(now) && end.after(now)) {
                    between = true;
                }
                return between;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Writes the time as HH:mm and the date as dd MMM, both in US locale. If parsing fails, both
     * views keep their old text.
     */
    public static void setTimeAndDate(TextView timeView, TextView dateView, String dateTime) {
        try {
            Date date = apiDateFormat.parse(dateTime);
            if (date != null) {
                timeView.setText(timeFormat.format(date));
                dateView.setText(dayMonthFormat.format(date));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each of the four currency display flags below defaults to true until its setter stores
     * false. The setters use apply(): the disk write happens later, but reads in the same process
     * see the new value at once.
     */
    public static boolean shouldShowCurrencyListOffers(Context context) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getBoolean("_flyy_sp_show_currency_list_offers",true);
    }
    public static void setShowCurrencyListOffers(Context context, boolean shouldShow) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("_flyy_sp_show_currency_list_offers", shouldShow);
        editor.apply();
    }

    public static boolean shouldShowCurrencyListRewards(Context context) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getBoolean("_flyy_sp_show_currency_list_rewards",true);
    }
    public static void setShowCurrencyListRewards(Context context, boolean shouldShow) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("_flyy_sp_show_currency_list_rewards", shouldShow);
        editor.apply();
    }

    public static boolean shouldShowCurrencyNameOffers(Context context) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getBoolean("_flyy_sp_show_currency_name_offers",true);
    }
    public static void setShowCurrencyNameOffers(Context context, boolean shouldShow) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("_flyy_sp_show_currency_name_offers", shouldShow);
        editor.apply();
    }

    public static boolean shouldShowCurrencyNameRewards(Context context) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getBoolean("_flyy_sp_show_currency_name_rewards",true);
    }
    public static void setShowCurrencyNameRewards(Context context, boolean shouldShow) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("_flyy_sp_show_currency_name_rewards", shouldShow);
        editor.apply();
    }



    /**
     * The dialog is created on the first call for a context and kept in loadingDialog. Later calls
     * with the same context only show it again, so the message of that first call is reused. Width and height are set
     * after show() so they replace the size the dialog takes when shown.
     */
    public static void showLoader(Context context, String message) {
        try {
            // The rebuild test compares the dialog's owner activity with the given context. The
            // owner is set only for Activity contexts, so a non-Activity context never matches and
            // a new dialog is built on every call. A different activity also triggers a rebuild,
            // so the dialog is attached to the calling screen.
            if (loadingDialog == null || loadingDialog.getOwnerActivity() != context) {
                LinearLayout layout = createLoaderLayout(context, message);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // Cancelable, so the back key can close the loader before dismissLoader runs.
                builder.setCancelable(true);
                builder.setView(layout);
                loadingDialog = builder.create();
                if (context instanceof Activity) loadingDialog.setOwnerActivity((Activity) context);
            }
            loadingDialog.show();
            if (loadingDialog.getWindow() != null) {
                WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
                wlp.copyFrom(loadingDialog.getWindow().getAttributes());
                wlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                loadingDialog.getWindow().setAttributes(wlp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the shared loader if one exists; any exception, for example when its window is
     * already gone, is only printed.
     */
    public static void dismissLoader() {
        try {
            AppCompatDialog dialog = loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows every wallet entry in a list dialog, with a label, a balance and an optional icon per
     * row. Tapping a row opens the transaction screen for that entry and closes the popup through
     * transactionsDialog. The adapter reads the caller's list directly, with no copy.
     */
    public static void showWalletPopup(Context context, List<FlyyWalletData> walletData) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_transactions_flyy, null, false);
        builder.setView(view);

        RecyclerView walletRecycler = view.findViewById(R.id.rv_wallet_type);
        ThemeDividerDecoration themeDividerDecoration = new ThemeDividerDecoration(context, 10);
        walletRecycler.addItemDecoration(themeDividerDecoration);

        walletRecycler.setAdapter(new RecyclerView.Adapter<WalletViewHolder>() {
            @NonNull
            @Override
            public WalletViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_transactions_popup_flyy, parent, false);
                return new WalletViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull WalletViewHolder holder, int position) {
                // getBalance is an int and is shown as plain digits, without formatAmountShort.
                FlyyWalletData current = walletData.get(position);
                String type = current.getRewardType();
                String icon = current.getRewardIcon();
                int amount = current.getBalance();
                holder.currencyLabel.setText(type);
                holder.amount.setText(String.valueOf(amount));
                // Rows without an icon URL hide the icon view, so a recycled row never keeps the
                // icon of an earlier item.
                if (icon != null && icon.length() > 0) {
                    holder.iconView.setVisibility(View.VISIBLE);
                    loadImage2(context, icon, holder.iconView);
                } else {
                    holder.iconView.setVisibility(View.GONE);
                }
                // The tag carries the bound item, so the holder's click listener, created once per
                // holder, opens the row that is currently displayed.
                holder.itemView.setTag(current);
            }

            @Override
            public int getItemCount() {
                return walletData.size();
            }
        });
        // Stored in the static field before show() so the row click handler can dismiss it.
        transactionsDialog = builder.create();
        transactionsDialog.show();
    }

    /**
     * Each URL image loader here needs an Activity context because it casts it, and a null context
     * returns at once. Loads are skipped for destroyed or finishing activities because Glide
     * refuses to start a load for a destroyed activity. This variant uses no placeholder and no
     * disk cache.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        if (context == null) return;
        Activity activity = (Activity) context;
        if (activity.isDestroyed()) return;

        if (activity.isFinishing()) return;

        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imageView);
    }

    /**
     * Same guard as loadImage; shows the placeholder drawable until the image arrives and uses no
     * disk cache.
     */
    public static void loadImage2(Context context, String url, ImageView imageView) {
        if (context == null) return;
        Activity activity = (Activity) context;
        if (activity.isDestroyed()) return;

        if (activity.isFinishing()) return;

        Glide.with(context)
                .load(url)
                .apply((new RequestOptions().placeholder(R.drawable.placeholder_flyy)).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imageView);
    }

    /**
     * Same guard, with the placeholder, Glide's automatic disk caching and the memory cache, so
     * repeated loads of one URL can be served from cache.
     */
    public static void loadImageNoTransition(Context context, String url, ImageView imageView) {
        if (context == null) return;
        Activity activity = (Activity) context;
        if (activity.isDestroyed()) return;

        if (activity.isFinishing()) return;


        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(R.drawable.placeholder_flyy).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(false))
                .into(imageView);
    }

    /**
     * Loads a circular avatar: a white spinner with a 5 px stroke and a 30 px radius shows while
     * loading, and the round user icon replaces it on error.
     */
    public static void loadUserAvatar(Context context, String url, ImageView imageView) {
        if (context == null) return;
        Activity activity = (Activity) context;
        if (activity.isDestroyed()) return;
        if (activity.isFinishing()) return;

        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.setColorSchemeColors(Color.WHITE);
        circularProgressDrawable.start();

        Glide.with(context)
                .load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(circularProgressDrawable).error(R.drawable.ic_user_round_flyy))
                .into(imageView);
    }

    /**
     * Shows a white spinner while loading. The custom target checks the activity again when the
     * image arrives, because the load finishes asynchronously and the screen may have closed by
     * then; in that case the drawable is dropped.
     */
    public static void loadImageWithSpinner(Context context, String url, ImageView imageView) {
        if (context == null) return;
        Activity activity = (Activity) context;
        if (activity.isDestroyed()) return;

        if (activity.isFinishing()) return;



        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.setColorSchemeColors(Color.WHITE);
        circularProgressDrawable.start();
        Glide.with(context)
                .load(url)
                .placeholder(circularProgressDrawable)
                .into(new com.bumptech.glide.request.target.ImageViewTarget<Drawable>(imageView) {
                    @Override
                    protected void setResource(Drawable resource) {
                        if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                            imageView.setImageDrawable(resource);
                        }
                    }
                });
    }

    /**
     * Holds one wallet row. Its click listener opens FlyyAllTransactionActivity with the row's
     * FlyyWalletData from the view tag under "flyy_specific_wallet_data", then closes the popup.
     */
    static class WalletViewHolder extends RecyclerView.ViewHolder {
        TextView currencyLabel;
        TextView amount;
        ImageView iconView;

        public WalletViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon);
            amount = itemView.findViewById(R.id.amount);
            currencyLabel = itemView.findViewById(R.id.currency_label);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(view.getContext(), FlyyAllTransactionActivity.class);
                    intent.putExtra("flyy_specific_wallet_data", (FlyyWalletData) view.getTag());
                    view.getContext().startActivity(intent);

                    if (transactionsDialog != null) {
                        transactionsDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Combines formatAmountShort with the currency: "cash" in any case gets a leading rupee sign,
     * any other type is appended after a space, and null adds nothing. Examples: (500, "cash")
     * gives "₹500", (12000, "coins") gives "12k coins", and (12500, "coins") gives "12500 coins".
     */
    public static String formatAmount(int amount, String type) {
        String reward = formatAmountShort(amount);
        if (type != null) {
            if (type.equalsIgnoreCase("cash")) {
                reward = "₹" + reward;
            } else {
                reward += " " + type;
            }
        }
        return reward;
    }

    /**
     * Shows the icon when a URL is given and hides it otherwise, then returns the same text as
     * formatAmount.
     */
    public static String formatAmountWithIcon(Context context, int amount, String type, String iconUrl, ImageView iconView) {
        if (iconUrl != null && iconUrl.length() > 0) {
            iconView.setVisibility(View.VISIBLE);
            loadImage2(context, iconUrl, iconView);
        } else {
            iconView.setVisibility(View.GONE);
        }
        return formatAmount(amount, type);
    }

    /**
     * Shortens only amounts of 10000 or more that are exact multiples of 1000. Examples: 12000
     * gives "12k", 12500 stays "12500", and 9000 stays "9000" because it is below the limit.
     */
    public static String formatAmountShort(int amount) {
        String value = String.valueOf(amount);
        if (amount >= 10000) {
            int thousands = amount / 1000;
            int remainder = amount % 1000;
            if (remainder > 0) {
                value = String.valueOf(amount);
            } else {
                value = thousands + "k";

            }
        }
        return value;
    }

    /**
     * Builds the loader content in code: an indeterminate spinner and the message side by side,
     * centered. Padding values are raw pixels, while the text size is 16 sp.
     */
    public static LinearLayout createLoaderLayout(Context context, String text) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setPadding(30, 30, 30, 30);
        layout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.CENTER;
        layout.setLayoutParams(params);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        // Reuses the params object of the outer layout, so the spinner is also wrap-content and
        // centered.
        progressBar.setLayoutParams(params);
        progressBar.setPadding(0, 0, 30, 0);

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params2.gravity = Gravity.CENTER;


        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryTextFlyy));
        textView.setTextSize(16);
        textView.setLayoutParams(params2);

        layout.addView(progressBar);
        layout.addView(textView);

        return layout;
    }

    /**
     * Returns the IP saved by fetchIpAddress, or an empty string before the first successful
     * fetch.
     */
    public static String getIpAddress(Context context) {
        if (context != null) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString(ipAddressKey, "");
        } else {
            return "";
        }
    }

    /**
     * Fetches the public IP from api.ipify.org on a new background thread, because Android forbids
     * network access on the main thread, and stores the first response line. A failure is logged
     * and leaves any earlier stored value in place. A getIpAddress call made right after this
     * method may still return the old or empty value.
     */
    public static void fetchIpAddress(Context context) {
        if (context == null) return;
        // A list serves as a holder that the anonymous Runnable can fill, because an anonymous
        // class can only capture effectively final locals.
        List<String> response = new ArrayList<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL("https://api.ipify.org/");
                    HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
                    // Only the connect timeout is set, to 60 s; reads use the platform default.
                    connection.setConnectTimeout(60000);
                    BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    String line;
                    while ((line = br.readLine()) != null) {
                        response.add(line);
                    }
                    br.close();
                } catch (Exception e) {
                    Log.d(RewardsHelper.class.getSimpleName(), e.toString());
                }
                if (response.size() > 0) {
                    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putString(ipAddressKey, response.get(0));
                    editor.apply();
                }
            }
        }).start();
    }

    /**
     * The device id and sub-device id come only from preferences written elsewhere; both are empty
     * strings until then.
     */
    public static String getDeviceId(Context context) {
        if (context == null) return "";
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("_flyy_device_id", "");
    }
    public static String getSubDeviceId(Context context) {
        if (context == null) return "";
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("_flyy_sub_device_id", "");
    }

    /**
     * Example: a manufacturer string "samsung" is reported as "Samsung".
     */
    public static String getManufacturer() {
        return capitalizeWords(Build.MANUFACTURER);
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * Local device time without a zone, formatted as "yyyy-MM-dd HH:mm:ss" in English.
     */
    private static String getCurrentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(System.currentTimeMillis()));
    }

    /**
     * Serializes device, user and event details into one JSON string. eventValue is stored through
     * toString, and a null event name or value leaves that key out. getGaid may query the
     * advertising id, and that blocking query fails when called on the main thread, which leaves
     * "gaid" empty. A null context gives an empty string.
     */
    public static String buildEventPayload(Context context, String eventName, Object eventValue, boolean isInternal) {
        if (context == null) {
            return "";
        }
        JSONObject payload = new JSONObject();
        try {
            payload.put("platform", "Android");
            payload.put("device_id", getDeviceId(context));
            payload.put("sub_device_id", getSubDeviceId(context));
            payload.put("android_id", getAndroidId(context));
            payload.put("gaid", getGaid(context));
            if (eventName != null) {
                payload.put("event_name", eventName);
            }
            if (eventValue != null) {
                payload.put("event_value", eventValue.toString());
            }
            payload.put("model", getModel());
            payload.put("manufacturer", getManufacturer());
            payload.put("ip", getIpAddress(context));
            payload.put("datetime", getCurrentDateTime());
            payload.put("package_name", getAppPackage(context));
            payload.put("application_version", String.valueOf(getAppVersionCode(context)));
            payload.put("sdk_version", String.valueOf(164));
            payload.put("ext_user_id", getUserId(context));
            payload.put("ext_user_token", getUserToken(context));
            // Written as a JSON boolean, while the version fields above are written as strings.
            payload.put("is_internal", isInternal);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payload.toString();
    }

    /**
     * This and the next three save methods serialize the object with Gson and commit
     * synchronously, so the data is on disk when the call returns. A null object or null context
     * writes nothing.
     */
    public static void saveTransactionResponse(Context context, FlyyTransactionResponse response) {
        if (response != null && context != null) {
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = settings.edit();

            Gson gson = new Gson();
            String json = gson.toJson(response);

            editor.putString("transaction_data", json);
            editor.commit();
        }
    }
    /**
     * Stores under transaction_data, the same key saveTransactionResponse writes, so the stored
     * JSON is whichever of the two ran last.
     */
    public static void saveReferralHistory(Context context, FlyyReferralHistory response) {
        if (response != null && context != null) {
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = settings.edit();

            Gson gson = new Gson();
            String json = gson.toJson(response);

            editor.putString("transaction_data", json);
            editor.commit();
        }
    }

    /**
     * Stored under reward_data.
     */
    public static void saveRewards(Context context, FlyyRewards rewards) {
        if (rewards != null && context != null) {
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = settings.edit();

            Gson gson = new Gson();
            String json = gson.toJson(rewards);

            editor.putString("reward_data", json);
            editor.commit();
        }
    }

    /**
     * Stored under gift_card.
     */
    public static void saveGiftCard(Context context, FlyyGiftCard giftCard) {
        if (giftCard != null && context != null) {
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = settings.edit();

            Gson gson = new Gson();
            String json = gson.toJson(giftCard);

            editor.putString("gift_card", json);
            editor.commit();
        }
    }

    /**
     * False until the first getGaid call in this process. While it is false, getGaid queries the
     * advertising id even when one is cached.
     */
    private static boolean gaidRequested = false;

    /**
     * Once this process has tried a query, returns the cached advertising id when one is stored.
     * Otherwise it queries AdvertisingIdClient, caches the result and returns it. The first call
     * per process always queries. A failed query returns "" but still sets gaidRequested, so later
     * calls use any id cached earlier, or query again when none is stored. getAdvertisingIdInfo
     * blocks and throws when called on the main thread, and that exception is caught here.
     */
    public static String getGaid(final Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        if (sharedPref.getString("_flyy_sp_gaid", null) != null && gaidRequested) {
            return sharedPref.getString("_flyy_sp_gaid", "");
        }
        // Set before the query, so even a failing first attempt makes later calls use the cache
        // when a cached id exists.
        gaidRequested = true;
        try {
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            String gaid = adInfo.getId();
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("_flyy_sp_gaid", gaid);
            editor.apply();
            return gaid;
        }  catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Copies value as plain text and shows msg as a short toast; the clip label is not shown to
     * the user.
     */
    public static void copyToClipboard(Context context ,String msg ,String value) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Rewards text to copy", value);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends a reminder request for the given user and voucher while the loader is visible. On
     * success the message is shown as a toast. When the server reports no success, the message
     * goes to shareToPackage with an empty package name, whose lookup fails and opens the general
     * share chooser. HTTP errors and network failures show a generic toast.
     */
    public static void remindUser(Context context,int userId,int voucherId,int userVoucherId){
        showLoader(context,"Please Wait");
        FlyyRemindUser flyyRemindUser=new FlyyRemindUser(userId,voucherId,userVoucherId);
        FlyyApiService apiService = ApiClientFactory.createDefaultRetrofit(context).create(FlyyApiService.class);
        Call<FlyyRemindUser> call = apiService.remindUser(flyyRemindUser);
        call.enqueue(new retrofit2.Callback<FlyyRemindUser>() {
            @Override
            public void onResponse(Call<FlyyRemindUser> call, Response<FlyyRemindUser> response) {
                // Dismissed first on both paths, so the loader closes whatever the outcome.
                dismissLoader();
                if (response.isSuccessful()) {
                    String responseMsg = response.body().getMessage();
                    if(response.body().isSuccess()){
                        showToast(context,responseMsg);

                    }else{
                        shareToPackage(context, "", responseMsg);
                    }
                } else {
                    showToast(context,"Something went Wrong!!");
                }
            }

            @Override
            public void onFailure(Call<FlyyRemindUser> call, Throwable t) {
                dismissLoader();
                t.printStackTrace();
                showToast(context,"Something went Wrong");

            }
        });
    }

    /**
     * Asks the server for a share message for the voucher and shares it. When the server asks for
     * media, a URL containing ".mp4" is downloaded and shared as a video, and any other URL as an
     * image. Otherwise the text goes to app_package, falling back to any app. Without storage
     * permission, the permission is requested and nothing is shared in that call, so the user must
     * tap again after granting. A server-reported failure shows its message.
     */
    public static void shareAppLink(Context context, String app_package, int voucherId) {
        showLoader(context, "Generating Share Link");
        FlyyApiService apiService = ApiClientFactory.createDefaultRetrofit(context).create(FlyyApiService.class);
        Call<FlyyAppInfo> call = apiService.getShareLink(voucherId);
        call.enqueue(new retrofit2.Callback<FlyyAppInfo>() {
            @Override
            public void onResponse(Call<FlyyAppInfo> call, Response<FlyyAppInfo> response) {
                dismissLoader();
                if (response.isSuccessful()) {

                    String message = response.body().getMessage();
                    boolean isShareImage = response.body().isShareImage();
                    String imageUrl=response.body().getImageUrl();
                    System.out.println("Share Data = " +isShareImage+ " ,"+imageUrl);
                    if (response.body().getSuccess()) {
                        if (isShareImage) {
                            if (!hasStoragePermission()) {
                                requestStoragePermission(context);
                            } else if (imageUrl.contains(".mp4")) {
                                downloadAndShareVideo(context, imageUrl, message);
                            } else {
                                shareImageFromUrl(context, imageUrl, message);
                            }
                        } else {
                            shareToPackage(context, app_package, message);
                        }
                    } else {
                        showToast(context, message);
                    }
                }
            }

            @Override
            public void onFailure(Call<FlyyAppInfo> call, Throwable t) {
                dismissLoader();
                t.printStackTrace();
            }
        });
    }

    /**
     * Limits the share chooser to app_package when that package is installed. A
     * NameNotFoundException from the lookup, for example with an empty package name, falls back to
     * an unrestricted chooser.
     */
    private static void shareToPackage(Context context, String app_package, String message) {
        PackageManager pm = context.getPackageManager();
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // This lookup is there only for its exception: if it throws, setPackage is never
            // reached.
            pm.getPackageInfo(
                    app_package,
                    PackageManager.GET_META_DATA);
            shareIntent.setPackage(app_package);
            shareIntent.putExtra(Intent.EXTRA_TEXT, message);
            context.startActivity(Intent.createChooser(shareIntent, "Share with"));
        } catch (PackageManager.NameNotFoundException e) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, message);
            context.startActivity(Intent.createChooser(share, "Share via"));
        }
    }

    /**
     * Needs both read and write external storage granted. It uses FlyyManager.applicationContext,
     * which must be non-null before any share flow runs.
     */
    public static boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(FlyyManager.applicationContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(FlyyManager.applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requests both permissions with request code 1; the result arrives in the activity's
     * onRequestPermissionsResult. Precondition: context must be an Activity. Below API 23 nothing
     * is requested, because those permissions are granted at install time.
     */
    public static void requestStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasStoragePermission()) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1);
            }
        }
    }

    /**
     * Uses the application context so the toast holds no reference to the caller's activity.
     */
    public static void showToast(Context context, String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Loads the image as a bitmap with all caching off, inserts it into the shared MediaStore
     * images collection, and shares the returned content URI together with the message. A null
     * path from insertImage means the insert failed, and only a toast is shown.
     */
    private static void shareImageFromUrl(final Context context, String imageUrl, final String message) {
        Glide.with(context).asBitmap().load(imageUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into((new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                super.onLoadFailed(errorDrawable);
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                Toast.makeText(context, "On Load Clearded", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                String bitmapPath = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "", null);
                if (bitmapPath != null) {
                    Uri bitmapUri = Uri.parse(bitmapPath);
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, message);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, bitmapUri);
                    shareIntent.setType("image/*");
                    context.startActivity(Intent.createChooser(shareIntent, "Share Image.."));
                } else {
                    Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }

    /**
     * Downloads the video through Glide into a file, copies it into Movies/videos on shared
     * storage as VID_<current millis>.mp4, and shares it through a FileProvider URI with read
     * permission granted. A FileProvider with authority "<package>.fileprovider" must cover that
     * folder, or getUriForFile throws IllegalArgumentException. The loader stays up until the
     * download finishes or fails.
     */
    public static void downloadAndShareVideo(final Context context, String gifUrl, final String message) {
        showLoader(context, "Downloading Video");

        Glide.with(context)
                .asFile()
                .load(gifUrl)
                .into((new com.bumptech.glide.request.target.CustomTarget<File>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        Log.i(("On Load Cleared"), String.valueOf(placeholder));
                    }
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        dismissLoader();
                        Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                        super.onLoadFailed(errorDrawable);
                    }
                    @Override
                    public void onResourceReady(File resource, com.bumptech.glide.request.transition.Transition<? super File> transition) {
                        dismissLoader();
                        // mkdir creates only the last path segment, so the Movies directory must
                        // already exist.
                        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "videos");
                        if (!folder.exists()) {
                            folder.mkdir();
                        }
                        // A millisecond timestamp in the name keeps repeated shares from
                        // overwriting one another.
                        File file = new File(folder.getPath(), File.separator + "VID_" + System.currentTimeMillis() + ".mp4");

                        try (InputStream in = new FileInputStream(resource);
                             OutputStream out = new FileOutputStream(file)) {

                            byte[] buffer = new byte[1024];
                            int read;
                            // Copies in 1 KB blocks until read returns -1 at end of file.
                            while ((read = in.read(buffer)) > 0) {
                                out.write(buffer, 0, read);
                            }
                            out.flush();

                            in.close();

                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        System.out.println("File = " + file.getPath() + " , " + file.getAbsolutePath());
                        if (file.exists()) {
                            Uri videoUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            sharingIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, message);
                            sharingIntent.setType("video/*");
                            context.startActivity(Intent.createChooser(sharingIntent, "Share Video.."));
                        }
                    }
                }));
    }

    /**
     * Opens the terms sheet as a non-cancelable bottom sheet only when the offer asks for terms
     * and they have not been accepted yet; a null offer does nothing. The offer is passed as a
     * Parcelable under "offer".
     */
    public static void showTncSheet(Context context, FragmentManager supportFragmentManager, FlyyOffers flyyOfferData) {
        if (flyyOfferData != null) {
            if (flyyOfferData.isToShowTnc()) {
                if (!flyyOfferData.isTncAccepted()) {
                    FlyyBottomSheetDialogFragment bottomSheetDialogFragment = new FlyyBottomSheetDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("offer", flyyOfferData);
                    bottomSheetDialogFragment.setArguments(bundle);
                    bottomSheetDialogFragment.show(supportFragmentManager, "Flyy Bottom Sheet Dialog Fragment");
                    bottomSheetDialogFragment.setCancelable(false);
                }
            }
        }
    }

    /**
     * Falls back to FlyyManager.appPackage. The unlock intents in the scratch dialog and the
     * WebView cache path both use this value.
     */
    public static String getAppPackage(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("_flyy_app_package", FlyyManager.appPackage);
    }

    /**
     * Secondary theme color as a hex string; "#F26E38" until another value is stored.
     */
    public static String getSecondaryThemeColor(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getString("_flyy_sp_current_sc_secondary_theme_color", "#F26E38");
    }

    /**
     * Recolors the view's existing background with the secondary theme color. Only shape, gradient
     * and plain color drawables are changed; any other background, or none, is left as it is. A
     * bad color string is printed and ignored.
     */
    public static void applyThemeSecondaryColor(View view) {
        if (view==null) return;
        try {
            Drawable drawable = view.getBackground();
            if (drawable instanceof ShapeDrawable) {
                ((ShapeDrawable) drawable).getPaint().setColor(Color.parseColor(getSecondaryThemeColor(view.getContext())));
            } else if (drawable instanceof GradientDrawable) {
                ((GradientDrawable) drawable).setColor(Color.parseColor(getSecondaryThemeColor(view.getContext())));
            } else if (drawable instanceof ColorDrawable) {
                ((ColorDrawable) drawable).setColor(Color.parseColor(getSecondaryThemeColor(view.getContext())));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With isPrimary set, the color argument is ignored and the secondary theme color is used at
     * alpha 50 of 255, about 20% opacity; otherwise color is parsed as given. Example: "#F26E38"
     * at alpha 50 becomes 0x32F26E38.
     */
    public static void setViewBackgroundColor(View view, String color, boolean isPrimary) {
        if (view==null) return;
        try {
            int bgColor;
            if (isPrimary) {
                bgColor = adjustColorAlpha(RewardsHelper.getSecondaryThemeColor(view.getContext()), 50);
            } else {
                bgColor = Color.parseColor(color);
            }
            Drawable drawable = view.getBackground();
            if (drawable instanceof ShapeDrawable) {
                ((ShapeDrawable) drawable).getPaint().setColor(bgColor);
            } else if (drawable instanceof GradientDrawable) {
                ((GradientDrawable) drawable).setColor(bgColor);
            } else if (drawable instanceof ColorDrawable) {
                ((ColorDrawable) drawable).setColor(bgColor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the alpha byte and keeps the RGB bytes.
     */
    private static int adjustColorAlpha(String colorString, int alpha) {
        int color = Color.parseColor(colorString);
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    /**
     * Same as applyThemeSecondaryColor, but with the primary theme color from getThemeColorPref.
     */
    public static void applyThemeColor(View view) {
        if (view==null) return;
        try {
            Drawable drawable = view.getBackground();
            if (drawable instanceof ShapeDrawable) {
                ((ShapeDrawable) drawable).getPaint().setColor(Color.parseColor(getThemeColorPref(view.getContext())));
            } else if (drawable instanceof GradientDrawable) {
                ((GradientDrawable) drawable).setColor(Color.parseColor(getThemeColorPref(view.getContext())));
            } else if (drawable instanceof ColorDrawable) {
                ((ColorDrawable) drawable).setColor(Color.parseColor(getThemeColorPref(view.getContext())));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a GradientDrawable gets a stroke, strokeWidth pixels wide; shape and plain color
     * backgrounds are filled with the theme color instead.
     */
    public static void applyStrokeColor(int strokeWidth, View view) {
        if (view==null) return;
        try {
            Drawable drawable = view.getBackground();
            if (drawable instanceof ShapeDrawable) {
                ((ShapeDrawable) drawable).getPaint().setColor(Color.parseColor(getThemeColorPref(view.getContext())));
            } else if (drawable instanceof GradientDrawable) {
                ((GradientDrawable) drawable).setStroke(strokeWidth, Color.parseColor(getThemeColorPref(view.getContext())));
            } else if (drawable instanceof ColorDrawable) {
                ((ColorDrawable) drawable).setColor(Color.parseColor(getThemeColorPref(view.getContext())));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Precondition: view is an ImageView whose tag holds its vector drawable's resource id as an
     * Integer. Paths named vector_color_to_change through vector_color_to_change5 get the primary
     * theme color as fill, and stroke_color_to_change4 gets it as stroke; names the drawable lacks
     * are skipped. Any error, such as a missing tag, is printed and the image stays as it was.
     */
    public static void tintVectorImage(Activity activity, View view) {
        try {
            ImageView imageView = (ImageView) view;
            com.devs.vectorchildfinder.VectorChildFinder vectorFinder = new com.devs.vectorchildfinder.VectorChildFinder(activity, (Integer) imageView.getTag(), imageView);
            com.devs.vectorchildfinder.VectorDrawableCompat.VFullPath path = vectorFinder.findPathByName("vector_color_to_change");
            com.devs.vectorchildfinder.VectorDrawableCompat.VFullPath path1 = vectorFinder.findPathByName("vector_color_to_change1");
            com.devs.vectorchildfinder.VectorDrawableCompat.VFullPath path2 = vectorFinder.findPathByName("vector_color_to_change2");
            com.devs.vectorchildfinder.VectorDrawableCompat.VFullPath path3 = vectorFinder.findPathByName("vector_color_to_change3");
            com.devs.vectorchildfinder.VectorDrawableCompat.VFullPath path4 = vectorFinder.findPathByName("vector_color_to_change4");
            com.devs.vectorchildfinder.VectorDrawableCompat.VFullPath path5 = vectorFinder.findPathByName("vector_color_to_change5");
            com.devs.vectorchildfinder.VectorDrawableCompat.VFullPath strokePath = vectorFinder.findPathByName("stroke_color_to_change4");
            if (path != null) {
                path.setFillColor(Color.parseColor(getThemeColorPref(activity)));
            }
            if (path1 != null) {
                path1.setFillColor(Color.parseColor(getThemeColorPref(activity)));
            }
            if (path2 != null) {
                path2.setFillColor(Color.parseColor(getThemeColorPref(activity)));
            }
            if (path3 != null) {
                path3.setFillColor(Color.parseColor(getThemeColorPref(activity)));
            }
            if (path4 != null) {
                path4.setFillColor(Color.parseColor(getThemeColorPref(activity)));
            }
            if (path5 != null) {
                path5.setFillColor(Color.parseColor(getThemeColorPref(activity)));
            }
            if (strokePath != null) {
                strokePath.setStrokeColor(Color.parseColor(getThemeColorPref(activity)));
            }
            // Redraws the view so the changed path colors appear.
            imageView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads a different key from getThemeColorPref, although both default to "#F26E38", so the two
     * can hold different colors.
     */
    public static String getThemeColor(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getString("_flyy_sp_current_sc_theme_color", "#F26E38");
    }

    /**
     * Opens the URL with ACTION_VIEW. A string that URLUtil does not accept as a URL, such as a
     * custom-scheme deep link, is sent only to FlyyManager.deeplinkPackage when that is set. Real
     * URLs go to whatever app handles them. An ActivityNotFoundException shows a toast.
     */
    public static void openUrl(Context context, String url) {
        try {
            Intent openLink = new Intent(Intent.ACTION_VIEW);
            openLink.setData(Uri.parse(url));
            if (!URLUtil.isValidUrl(url)) {
                if (FlyyManager.deeplinkPackage != null) {
                    openLink.setPackage(FlyyManager.deeplinkPackage);
                }
            }
            context.startActivity(openLink);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            RewardsHelper.showToast(context, " No action found!");
        }
    }

    /**
     * Same guard as loadImage, for a drawable resource id instead of a URL.
     */
    public static void loadImageResource(Context context, int res, ImageView imageView) {
        if (context == null) return;
        Activity activity = (Activity) context;
        if (activity.isDestroyed()) return;

        if (activity.isFinishing()) return;

        Glide.with(context)
                .load(res)
                .apply((new RequestOptions().placeholder(R.drawable.placeholder_flyy)).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imageView);
    }
    /**
     * Formats two API timestamps as "HH:mm dd MMM - HH:mm dd MMM"; if either fails to parse, the
     * result is an empty string.
     */
    public static String formatDateRange(String fromDate, String toDate) {
        Date from = null;
        Date to = null;
        try {
            from = RewardsHelper.apiDateFormat.parse(fromDate);
            to = RewardsHelper.apiDateFormat.parse(toDate);
            String text = RewardsHelper.timeFormat.format(from) + " " + RewardsHelper.dayMonthFormat.format(from) + " - " + RewardsHelper.timeFormat.format(to) + " " + RewardsHelper.dayMonthFormat.format(to);
            return text;

        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Declared after their first use in the source, but static initializers run when the class
     * loads, before any method can be called, so these are never null when used.
     */
    private static SimpleDateFormat dayMonthFormat = new SimpleDateFormat("dd MMM", Locale.US);
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);

    /**
     * Shows a 100 x 85 dp popup above a check-in step with the milestone's reward. Equal min and
     * max show one amount. A positive min shows a range, such as "100 to 500 coins", where only
     * the max carries the label for non-cash, or "₹100 to ₹500" for cash. A zero min shows "Upto"
     * plus the max. loc holds the step's window coordinates. Precondition: an Activity context.
     */
    public static void showCheckinPopup(Context context, int buttonWidth, int buttonHeight, int[] loc,FlyyOffers offer, FlyyOfferMilestones milestone) {

        View customView = LayoutInflater.from(context).inflate(R.layout.popup_checkin_info_flyy, null);

        // Sizes use the system density, not the context's.
        int width = dpToPxSystem(100);
        int height = dpToPxSystem(85);
        int arrowSize = (int) context.getResources().getDimension(R.dimen.reward_detail_popup_arrow_size_flyy);

        PopupWindow popupWindow = new PopupWindow(customView, width, height);
        popupWindow.setElevation(5.0f);
        TextView rewardText = customView.findViewById(R.id.tv_reward);
        CardView scratchCard = customView.findViewById(R.id.scratch_card);
        ImageView arrow = customView.findViewById(R.id.arrow_down);
        scratchCard.setCardBackgroundColor(Color.parseColor(getThemeColor(context)));

        if(milestone.getMinPrice()==milestone.getMaxPrice()){
            if(offer.getCurrencyLabel().equalsIgnoreCase("cash")) {
                rewardText.setText(formatAmount(milestone.getMaxPrice(), offer.getCurrencyLabel()));
            }else{
                rewardText.setText(formatAmount(milestone.getMaxPrice(), offer.getCurrencyLabel()));
            }
        }else {
            if(milestone.getMinPrice()>0) {
                if (offer.getCurrencyLabel().equalsIgnoreCase("cash")) {
                    rewardText.setText(formatAmount(milestone.getMinPrice(), offer.getCurrencyLabel()) + " to " + formatAmount(milestone.getMaxPrice(), offer.getCurrencyLabel()));
                } else {
                    rewardText.setText(formatAmount(milestone.getMinPrice(), null) + " to " + formatAmount(milestone.getMaxPrice(), offer.getCurrencyLabel()));
                }
            }else {
                rewardText.setText("Upto "+formatAmount(milestone.getMaxPrice(), offer.getCurrencyLabel()));

            }
        }

        customView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        popupWindow.setOutsideTouchable(true);

        int halfWidth = width / 2;
        // Puts the popup's center at loc[0] + buttonWidth. Example at density 2: width 200 px,
        // half 100; with loc[0] = 40 and buttonWidth = 60, x = 60 - 100 + 40 = 0.
        int x = buttonWidth - halfWidth + loc[0];
        // Places the popup's bottom at loc[1] + buttonHeight, the bottom of the step.
        int y = loc[1] + buttonHeight - height;
        int screenWidth = getScreenWidth(context);
        // When x is negative, the arrow is pinned to the start with margin |buttonWidth + x +
        // arrowSize/4|. Example: x = -30, buttonWidth 60, arrowSize 16 gives |60 - 30 + 4| = 34
        // px. The popup itself still opens at x.
        if (x < 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) arrow.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            layoutParams.setMarginStart(Math.abs(buttonWidth + x + arrowSize / 4));
            arrow.setLayoutParams(layoutParams);
        } else if (buttonWidth + halfWidth > screenWidth) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) arrow.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            layoutParams.setMarginEnd(Math.abs(screenWidth - x - halfWidth - arrowSize / 4));
            arrow.setLayoutParams(layoutParams);
        }
        // Places the popup at x and y in window coordinates over the decor view, with no gravity.
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.NO_GRAVITY, x, y);
    }

    public static void startConfetti(KonfettiView konfettiView, boolean isFromCenter) {
        if(konfettiView==null){
            return;
        }
        final ViewTreeObserver observer = konfettiView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so that later layout passes do not start more confetti.
                konfettiView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                nl.dionsegijn.konfetti.ParticleSystem parties = konfettiView.build()
                        .setDirection(0.0, 359.0)
                        .setSpeed(2f, 5f)
                        .setFadeOutEnabled(true)
                        .setTimeToLive(1000L)
                        .addShapes(nl.dionsegijn.konfetti.models.Shape.Square.INSTANCE, nl.dionsegijn.konfetti.models.Shape.Circle.INSTANCE)
                        .addSizes(new nl.dionsegijn.konfetti.models.Size(12, 5f));
                if (RewardsHelper.confettiColors != null && RewardsHelper.confettiColors.size() != 0) {
                    parties.addColors(RewardsHelper.confettiColors);
                } else {
                    parties.addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA);
                }

                if (isFromCenter) {
                    // Center in the parent's coordinate space: getX and getY plus half the size.
                    final float originX = konfettiView.getX() + (konfettiView.getWidth() / 2.0f);
                    final float originY = konfettiView.getY() + (konfettiView.getHeight() / 2.0f);
                    parties.setPosition(originX, originY)
                            .burst(100);
                } else {

                    parties.setPosition(-50f, konfettiView.getWidth() + 50f, -50f, -50f)
                            .streamFor(300, 1000L);
                }
            }

        });

    }

    /**
     * Thin wrapper that passes the same arguments to showPopupModel.
     */
    public static void showRewardPopup(Context context, int id, String title, String message, String link, String deeplink, int variantId) {
       showPopupModel(context, id, title, message, link, deeplink, variantId);
    }

    /**
     * Shows a won reward. When scratch popups are enabled and the reward has a reference number,
     * FlyyManager's scratch flow takes over, and a FlyyRewardWonDialogActivity host is finished
     * first. Otherwise an alert appears with title, message, button and optional confetti, and
     * empty fields hide their views. Tapping the card runs the reward's action through
     * handleAction at most once per 1000 ms. Dismissing the popup finishes a
     * FlyyRewardWonDialogActivity host, so that screen closes with it.
     */
    public static void showRewardWonPopup(Context context, FlyyRewardWon flyyRewardWon) {
        if(shouldShowScratchPopup(context) && flyyRewardWon.getRefNum()!=null && flyyRewardWon.getRefNum().length()>0){
            if(context instanceof FlyyRewardWonDialogActivity) ((Activity)context).finish();

            FlyyManager.showScratchRewardWon(context,flyyRewardWon.getTitle(), flyyRewardWon.getMessage(),flyyRewardWon.isShowConfetti(),flyyRewardWon.getRefNum());
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View customView = LayoutInflater.from(context).inflate(R.layout.popup_reward_won_flyy, null, false);
        builder.setView(customView);
        final AlertDialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            // Transparent window background, so only the layout's card is visible and not the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        LinearLayout mainCardContainer = customView.findViewById(R.id.ll_main_card);
        FrameLayout cardContainer = customView.findViewById(R.id.card_container);
        ImageView centerBgIv = customView.findViewById(R.id.iv_sc_center_bg);
        ImageView bgIv = customView.findViewById(R.id.iv_sc_bg);
        AppCompatImageView close_button = customView.findViewById(R.id.close_popup);
        TextView title = customView.findViewById(R.id.title);
        TextView msg = customView.findViewById(R.id.message);
        TextView button = customView.findViewById(R.id.button);
        KonfettiView konfettiView = customView.findViewById(R.id.view_konfetti);


        if(flyyRewardWon.isShowConfetti()){
            startConfetti(konfettiView, true);
        }

        // The card takes the secondary color; the button and outer image use getThemeColor, while
        // the center image uses getThemeColorPref, a separately stored color.
        applyThemeSecondaryColor(cardContainer);
        button.setBackgroundColor(Color.parseColor(getThemeColor(context)));
        bgIv.setColorFilter(Color.parseColor(getThemeColor(context)));
        centerBgIv.setColorFilter(Color.parseColor(getThemeColorPref(context)));

        if (flyyRewardWon.getTitle() !=null && flyyRewardWon.getTitle().length() > 0) {
            title.setText(flyyRewardWon.getTitle());
        } else {
            title.setVisibility(View.GONE);
        }

        if (flyyRewardWon.getMessage() !=null && flyyRewardWon.getMessage().length() > 0) {
            msg.setText(flyyRewardWon.getMessage());
        } else {
            msg.setVisibility(View.GONE);
        }

        if (flyyRewardWon.getButtonText() !=null && flyyRewardWon.getButtonText().length() > 0) {
            button.setText(flyyRewardWon.getButtonText());
        } else {
            button.setVisibility(View.GONE);
        }

        mainCardContainer.setOnClickListener(new DebouncedClickListener2(1000L) {
            @Override
            public void onDebouncedClick(View v) {
                if (flyyRewardWon != null) {
                    String actionType = flyyRewardWon.getActionType();
                    String action = flyyRewardWon.getAction();
                    RewardsHelper.handleAction(context, actionType, action, dialog);
                }

            }
        });
        close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (context instanceof FlyyRewardWonDialogActivity) ((Activity)context).finish();
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
            }
        });
        dialog.show();
    }

    /**
     * Defaults to false, so the plain popup is used until setShowScratchPopup(true) runs.
     */
    public static boolean shouldShowScratchPopup(Context context) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getBoolean("_flyy_sp_show_scratchable_reward_won_popup",false);
    }

    /**
     * Falls back to FlyyManager.defaultPartnerToken, and returns an empty string without a
     * context.
     */
    public static String getPartnerToken(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString("_flyy_partner_token", FlyyManager.defaultPartnerToken);
    }

    /**
     * Paints the whole view with the primary theme color; a bad color string is printed and
     * ignored.
     */
    public static void setBackgroundFromPrefs(View view) {
        try {
            view.setBackgroundColor(Color.parseColor(getThemeColorPref(view.getContext())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setShowButtonInRewards(Context context, boolean show) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("_flyy_sp_show_button_in_rewards_screen", show);
        editor.apply();
    }

    /**
     * Defaults to true until setShowButtonInRewards stores false.
     */
    public static boolean shouldShowButtonInRewards(Context context) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getBoolean("_flyy_sp_show_button_in_rewards_screen",true);
    }

    public static void setShowScratchPopup(Context context, boolean shouldShow) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("_flyy_sp_show_scratchable_reward_won_popup", shouldShow);
        editor.apply();
    }

    /**
     * Runs a reward action by type, matched case-sensitively. google_play opens the store app for
     * the package in action, with a web fallback; deeplink goes through openUrl; share sends
     * action as text; web opens FlyyBrowserActivity; cancel only closes; chrome opens a Custom
     * Tab, in Chrome when installed, after replaceAfSiteId. Every known type dismisses the dialog,
     * chrome even when launching fails. An unknown type or an empty string does nothing and leaves
     * the dialog open.
     */
    private static void handleAction(Context context, String actionType, String action, AlertDialog dialog) {
        if (actionType.length() > 0) {
            boolean shouldDismiss = false;
            switch (actionType) {
                case "google_play":
                    shouldDismiss = true;
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + action)));
                    } catch (ActivityNotFoundException anfe) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + action)));
                    }
                    break;
                case "deeplink":
                shouldDismiss = true;
                RewardsHelper.openUrl(context, action);
                break;
                case "share":
                    shouldDismiss = true;
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, action);
                    context.startActivity(Intent.createChooser(shareIntent, "Share Via"));
                    break;
                case "web":
                    shouldDismiss = true;
                    Intent intent = new Intent(context, FlyyBrowserActivity.class);
                    intent.putExtra("url", action);
                    context.startActivity(intent);
                    break;
                case "cancel":
                    shouldDismiss = true;
                    break;
                case "chrome":
                    try {
                        androidx.browser.customtabs.CustomTabsIntent.Builder builder = new androidx.browser.customtabs.CustomTabsIntent.Builder();
                        builder.addDefaultShareMenuItem();
                        // The back arrow drawable becomes the tab's close button on a white
                        // toolbar.
                        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.flyy_back_arrow_ic);
                        builder.setToolbarColor(Color.WHITE);
                        builder.setCloseButtonIcon(icon);
                        androidx.browser.customtabs.CustomTabsIntent customTabsIntent = builder.build();
                        if (isAppInstalled(context, "com.android.chrome")) {
                            customTabsIntent.intent.setPackage("com.android.chrome");
                        }
                        customTabsIntent.launchUrl(context, Uri.parse( RewardsHelper.replaceAfSiteId(context,action)));
                        shouldDismiss = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        shouldDismiss = true;
                    }
                    break;
            }
            if (dialog != null && shouldDismiss) dialog.dismiss();
        }
    }

    /**
     * Replaces every "{af_site_id}" with the dotted name turned into underscores,
     * "velnenix_com_flyy". Null stays null.
     */
    public static String replaceAfSiteId(Context context, String url) {
        if (url == null) {
            return null;
        }
        // An empty string skips the replacement and is returned as it is.
        if (url.length() > 0
                && url.contains("{af_site_id}")) {
            url = url.replace("{af_site_id}", "velnenix.com.flyy".replaceAll("\\.", "_"));
        }
        return url;
    }

    /**
     * Builds a promotional popup with an optional banner image, title and body, hiding an empty
     * title or body. Showing it reports the popup as shown through sendEvent. When deeplink is
     * non-empty, a tap anywhere on the content reports a click and opens the link. Errors while
     * building are printed, and no popup appears.
     */
    private static void showPopupModel(Context context, int id, String title, String message, String link, String deeplink, int variantId) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            View customView = LayoutInflater.from(context).inflate(R.layout.popup_model_flyy, null, false);
            builder.setView(customView);
            final AlertDialog dialog = builder.create();
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
            ImageView bannerIv = customView.findViewById(R.id.banner);
            TextView rewardText = customView.findViewById(R.id.title);
            TextView popupText = customView.findViewById(R.id.body);
            AppCompatImageView close_button = customView.findViewById(R.id.close_popup);
            // Without a link, the banner keeps the visibility set in the layout.
            if (link != null && link.length() > 0) {
                bannerIv.setVisibility(View.VISIBLE);
                loadImage(context, link, bannerIv);
            }

            if(title!=null && title.length()>0) {
                rewardText.setText(title);
            }else {
                rewardText.setVisibility(View.GONE);
            }
            if(message!=null && message.length()>0) {
                popupText.setText(message);
            }else {
                popupText.setVisibility(View.GONE);
            }

            customView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (deeplink != null && deeplink.length() > 0) {
                        FlyyManager.sendPopupEvent(id,variantId,"clicked","inapp");
                        RewardsHelper.handleAction(context, "deeplink", deeplink, dialog);
                        dialog.dismiss();
                    }
                }
            });

            close_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    // Fires each time the dialog is shown; because the dialog is built fresh on
                    // each call, that means once per popup.
                    sendEvent(context,id,variantId);
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the popup id and variant as shown; the response is ignored, and failures are only
     * printed.
     */
    private static void sendEvent(Context context, int id, int variantId) {
        FlyyApiService apiService = ApiClientFactory.createDefaultRetrofit(context).create(FlyyApiService.class);
        Call<FlyyAppInfo> call = apiService.markPopupShown(id,variantId);
        call.enqueue(new retrofit2.Callback<FlyyAppInfo>() {
            @Override
            public void onResponse(Call<FlyyAppInfo> call, Response<FlyyAppInfo> response) {

            }

            @Override
            public void onFailure(Call<FlyyAppInfo> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Gives the layout a pressed look. On touch down it swaps in the selected background, tints it
     * with the primary theme color and turns the text white. On up or cancel it restores the
     * normal background and the primary text color.
     */
    public static void setTouchHighlight(Context context,LinearLayout linearLayout,TextView description ){
        linearLayout.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    linearLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.background_gift_card_button_selected_flyy));
                    applyThemeColor(linearLayout);
                    description.setTextColor(Color.parseColor("#FFFFFF"));
                }
                else  if((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_CANCEL)) {
                    linearLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.background_gift_card_button_flyy));
                    description.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryTextFlyy));
                }
                // Returning false lets the view's own touch handling run. The layout receives UP
                // and CANCEL only if that handling consumes DOWN, as it does when the layout is
                // clickable.
                return false;
            }
        });
    }

    /**
     * Checks in to the offer while the button shows progress text. On success the offer's streak
     * and checked-in state are updated, the button is disabled and the steps are rebuilt with the
     * new streak. When the caller is not FlyyOffersActivity, that screen also gets message 19089
     * with the updated offer. A server refusal restores the button, and any parsed body's message
     * shows as a toast. A network failure restores the button and redraws the steps with the old
     * streak.
     */
    public static void checkIn(Context context, TextView checkInButton, FlyyOffers flyyOffer, FlyyHorizontalStepView stepView, Drawable placeHolder, boolean fromList) {
        if (fromList) {
            // Logs the offer id with a suffix that separates list taps from screen taps; for
            // example, id 7 tapped in the list gives "7~from-list".
            FlyyManager.logEvent("checkin_button_clicked", flyyOffer.getId() + "~from-list");
        } else {
            FlyyManager.logEvent("checkin_button_clicked", flyyOffer.getId() + "~from-screen");
        }
        checkInButton.setText("Checking in...");
        FlyyApiService apiService = ApiClientFactory.createDefaultRetrofit(context).create(FlyyApiService.class);
        Call<FlyyCheckInDataGetResponse> call = apiService.getCheckInData(flyyOffer.getId());
        call.enqueue(new retrofit2.Callback<FlyyCheckInDataGetResponse>() {
            @Override
            public void onResponse(Call<FlyyCheckInDataGetResponse> call, Response<FlyyCheckInDataGetResponse> response) {
                if (response.isSuccessful()) {
                    try {
                        if (response.body() != null) {
                            if (response.body().isSuccess()) {
                                checkInButton.setText("Checked In");
                                checkInButton.setEnabled(false);
                                flyyOffer.setStreak(response.body().getStreak());
                                flyyOffer.setCheckedIn(true);
                                flyyOffer.setButtonText("Checked In");
                                // The updated offer goes into the button's tag, so later reads of
                                // the tag see the new state.
                                checkInButton.setTag(flyyOffer);
                                stepView.setSteps(buildSteps(context, flyyOffer, placeHolder), response.body().getStreak()).refresh();
                                // Skipped when the caller is FlyyOffersActivity, because its views
                                // were updated directly above.
                                if (!(context instanceof FlyyOffersActivity) && FlyyOffersActivity.messageHandler != null) {
                                    Message message = Message.obtain();
                                    message.what = 19089;
                                    message.obj = flyyOffer;
                                    FlyyOffersActivity.messageHandler.sendMessage(message);
                                }
                            } else {
                                checkInButton.setText("Check In");
                                checkInButton.setEnabled(true);
                            }
                            showToast(context, response.body().getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<FlyyCheckInDataGetResponse> call, Throwable t) {
                t.printStackTrace();
                checkInButton.setText("Check In");
                checkInButton.setEnabled(true);
                stepView.setSteps(buildSteps(context, flyyOffer, placeHolder), flyyOffer.getStreak()).refresh();
                showToast(context, "No Connection. Please try again later.");
            }
        });
    }

    public static Timer timer = new Timer();
    public static int retryCount= 0;
    /**
     * Controller of the most recent scratch card; the close button uses it to finish a partly
     * scratched card. It is replaced by each new card and not cleared when a dialog closes.
     */
    private static com.jackpocket.scratchoff.ScratchoffController scratchView=null;

    /**
     * Builds and shows the full-screen scratch card dialog for one reward. Locked rewards show the
     * unlock message and button instead of the scratch area. Unlocked, unscratched rewards that
     * are available now get a scratch layer that clears at 40% and then calls onScratchComplete.
     * Already scratched rewards show their details at once. The dialog's views are also published
     * through static fields and scratchHandler, so later updates can reach them. Precondition: an
     * Activity context on a thread with a Looper.
     */
    public static void showScratchDialog(Context context, FlyyUserOffer currentItem,List<FlyyUserOffer> rewardList,RecyclerView.Adapter<RecyclerView.ViewHolder> rewardsAdapter) {
        System.out.println("TestMain => sgiygyiscgyicgwiy");
        scratchDialog = new Dialog(context);
        scratchDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Reset so a new card does not inherit the previous card's progress in the close button
        // check.
        scratchProgress = 0.0;
        View customView = LayoutInflater.from(context).inflate(R.layout.scratch_dialog_flyy, null, false);
        final KonfettiView konfettiView = customView.findViewById(R.id.view_konfetti);
        LinearLayout nonScratchableView = customView.findViewById(R.id.ll_non_scratchable_view);
        FrameLayout lss_lock_message_container = customView.findViewById(R.id.fl_lock_message);
        ImageView closeButton = customView.findViewById(R.id.iv_close);
        ImageView iconView = customView.findViewById(R.id.iv_icon);
        TextView wonText = customView.findViewById(R.id.tv_won);
        TextView ref = customView.findViewById(R.id.tv_ref_number);
        TextView unlockButton = customView.findViewById(R.id.tv_take_quiz_now);
        TextView unlockText = customView.findViewById(R.id.tv_take_quiz_card_unlock_msg);
        TextView date = customView.findViewById(R.id.tv_earned_on);
        TextView description = customView.findViewById(R.id.tv_description);
        LinearLayout ll_scratch = customView.findViewById(R.id.ll_scratch);
        ScratchableLinearLayout scratchToReveal = customView.findViewById(R.id.scratch_view);
        ImageView sc_center_bg = customView.findViewById(R.id.iv_sc_center_bg);
        ImageView sc_center_bg_non_scratchable_view = customView.findViewById(R.id.iv_sc_center_bg_non_sv);
        ImageView sc_bg = customView.findViewById(R.id.iv_sc_bg);
        ImageView sc_bg_non_scratchable_view = customView.findViewById(R.id.iv_sc_bg_non_sv);

        // These static fields now point at this dialog's views; onScratchComplete and the scratch
        // handler change them later.
        actionButton = customView.findViewById(R.id.action_button);
        icon = customView.findViewById(R.id.action_button_share);
        deeplinkButton = customView.findViewById(R.id.action_button_deeplink);

        expiredVoucherLayout = customView.findViewById(R.id.ll_flyy_expired_voucher);
        System.out.println("TestSec => dgciugwuocgouwhgou");
        TextView voucherCode = customView.findViewById(R.id.tv_voucher_code);
        TextView copyCode = customView.findViewById(R.id.tv_copy_code);
        TextView voucherCardTitle = customView.findViewById(R.id.tv_voucher_card_title);
        TextView voucherTitle = customView.findViewById(R.id.tv_voucher_title);
        TextView voucherExpiredAt = customView.findViewById(R.id.tv_voucher_expiry_date);
        TextView voucherExpiredAtTitle = customView.findViewById(R.id.tv_voucher_expiry_date_title);
        TextView flyyVoucherDesciption = customView.findViewById(R.id.tv_voucher_details);
        TextView flyyVoucherButton = customView.findViewById(R.id.tv_voucher_button);
        TextView expiresIn = customView.findViewById(R.id.tv_voucher_expires_in);
        LinearLayout flyyVoucherDescription = customView.findViewById(R.id.ll_voucher_details);
        LinearLayout flyyVoucherDesciptionContainer = customView.findViewById(R.id.ll_voucher_code);
        CardView flyyVoucherRedeemContainer = customView.findViewById(R.id.ll_voucher_redeem);
        TextView flyyVoucherDescriptionTitle = customView.findViewById(R.id.tv_voucher_details_title);

        applyThemeSecondaryColor(copyCode);
        applyThemeSecondaryColor(flyyVoucherButton);

        // Voucher rewards bind their voucher. Other reward types bind scratch data only when
        // getScData() is present and the card is already scratched.
        if(currentItem.getRewardType().equalsIgnoreCase("vouchers")) {
            FlyyVoucher voucher = currentItem.getVoucher();
            if (voucher != null) {
                flyyVoucherDescription.setVisibility(View.VISIBLE);
                voucherCardTitle.setText(voucher.getCardTitle());
                voucherTitle.setText(voucher.getTitle());
                voucherExpiredAt.setText(voucher.getExpiryDate());
                // An expired voucher hides the code and details and shows the expired notice
                // instead.
                if(voucher.isExpired()){
                    flyyVoucherDescriptionTitle.setVisibility(View.GONE);
                    flyyVoucherDesciptionContainer.setVisibility(View.GONE);
                    flyyVoucherDesciption.setVisibility(View.GONE);
                    expiredVoucherLayout.setVisibility(View.VISIBLE);
                }else {
                    flyyVoucherDesciption.setText(RewardsHelper.htmlToSpanned(voucher.getDetails()));
                    voucherCode.setText(voucher.getCode());
                    // The code is kept in the tag so the copy listener reads the bound value.
                    copyCode.setTag(voucher.getCode());
                    // The voucher in the tag supplies the redemption URL and open-with mode to
                    // handleDeeplink when the button is tapped.
                    flyyVoucherButton.setTag(voucher);
                    copyCode.setOnClickListener(new DebouncedClickListener2() {
                        @Override
                        public void onDebouncedClick(View v) {
                            copyToClipboard(context, "Voucher code copied to clipboard", (String) copyCode.getTag());
                        }
                    });
                    flyyVoucherButton.setText(voucher.getButtonText());
                    expiresIn.setText(voucher.getExpiresIn());
                    flyyVoucherButton.setOnClickListener(new DebouncedClickListener2() {
                        @Override
                        public void onDebouncedClick(View v) {
                            FlyyVoucher vocherData = (FlyyVoucher) flyyVoucherButton.getTag();
                            handleDeeplink(context, vocherData.getRedemptionUrl(), vocherData.getOpenWith());
                        }
                    });
                    flyyVoucherRedeemContainer.setVisibility(View.VISIBLE);
                }

            }
        }else{
            // The same voucher layout is reused to show scratch data.
            if(currentItem.getScData() !=null && currentItem.getScratched()) {
                flyyVoucherDescription.setVisibility(View.VISIBLE);
                voucherCardTitle.setText(currentItem.getScData().getCardTitle());
                voucherTitle.setText(currentItem.getScData().getTitle());
                // The expiry title and value appear only when an expiry date is given.
                if(currentItem.getScData().getExpiryDate()!=null) {
                    voucherExpiredAtTitle.setVisibility(View.VISIBLE);
                    voucherExpiredAt.setVisibility(View.VISIBLE);
                    voucherExpiredAt.setText(currentItem.getScData().getExpiryDate());
                }else {
                    voucherExpiredAtTitle.setVisibility(View.GONE);
                    voucherExpiredAt.setVisibility(View.GONE);
                }


                if(currentItem.getScData().isExpired()){
                    flyyVoucherDescriptionTitle.setVisibility(View.GONE);
                    flyyVoucherDesciptionContainer.setVisibility(View.GONE);
                    flyyVoucherDesciption.setVisibility(View.GONE);
                    expiredVoucherLayout.setVisibility(View.VISIBLE);
                }else {
                    flyyVoucherDesciption.setText(RewardsHelper.htmlToSpanned(currentItem.getScData().getDetails()));

                    if(currentItem.getScData().getExpiresIn()!=null) {
                        expiresIn.setVisibility(View.VISIBLE);
                        expiresIn.setText(currentItem.getScData().getExpiresIn());
                    }else {
                        expiresIn.setVisibility(View.GONE);
                    }

                    // The code and redeem sections each appear only when their field is non-null.
                    if(currentItem.getScData().getCode()!=null ) {
                        flyyVoucherDesciptionContainer.setVisibility(View.VISIBLE);
                        voucherCode.setText(currentItem.getScData().getCode());
                        copyCode.setTag(currentItem.getScData().getCode());
                        copyCode.setOnClickListener(new DebouncedClickListener2() {
                            @Override
                            public void onDebouncedClick(View v) {
                                copyToClipboard(context, "Voucher code copied to clipboard", (String) copyCode.getTag());
                            }
                        });
                    }else {
                        flyyVoucherDesciptionContainer.setVisibility(View.GONE);
                    }
                    if(currentItem.getScData().getButtonText()!=null ) {
                        flyyVoucherRedeemContainer.setVisibility(View.VISIBLE);

                        flyyVoucherButton.setText(currentItem.getScData().getButtonText());
                        // The click handler below casts this tag to FlyyVoucher.
                        flyyVoucherButton.setTag(currentItem.getScData());
                        flyyVoucherButton.setOnClickListener(new DebouncedClickListener2() {
                            @Override
                            public void onDebouncedClick(View v) {
                                FlyyVoucher vocherData = (FlyyVoucher) flyyVoucherButton.getTag();
                                handleDeeplink(context, vocherData.getRedemptionUrl(), vocherData.getOpenWith());
                            }
                        });
                    }else {
                        flyyVoucherRedeemContainer.setVisibility(View.GONE);
                    }
                }
            }
        }

        // The no-argument Handler constructor binds to the calling thread's Looper and throws if
        // that thread has none. This handler listens for message 234, whose obj is a
        // FlyyScratchReward, and rebinds the same views as above with fresh data, so the open
        // dialog fills in after the reward data arrives.
        RewardsHelper.scratchHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);

                if (message.what ==( 234)) {
                    // A message 234 carrying any other obj type would throw ClassCastException
                    // here.
                    FlyyUserOffer data=((FlyyScratchReward)message.obj).getFlyyUserOffer();
                    if(data!=null && data.getRewardType().equalsIgnoreCase("vouchers")) {
                        FlyyVoucher voucher = data.getVoucher();
                        if (voucher != null) {
                            // Stores the voucher on currentItem as well as showing it.
                            currentItem.setVoucher(voucher);
                            flyyVoucherDescription.setVisibility(View.VISIBLE);
                            voucherCardTitle.setText(voucher.getCardTitle());
                            voucherTitle.setText(voucher.getTitle());
                            voucherExpiredAt.setText(voucher.getExpiryDate());
                            if(voucher.isExpired()){
                                expiredVoucherLayout.setVisibility(View.VISIBLE);
                                flyyVoucherDesciptionContainer.setVisibility(View.GONE);
                            }else {
                                flyyVoucherDesciption.setText(RewardsHelper.htmlToSpanned(voucher.getDetails()));
                                voucherCode.setText(voucher.getCode());
                                copyCode.setTag(voucher.getCode());
                                flyyVoucherButton.setTag(voucher);
                                copyCode.setOnClickListener(new DebouncedClickListener2() {
                                    @Override
                                    public void onDebouncedClick(View v) {
                                        copyToClipboard(context, "Voucher code copied to clipboard", (String) copyCode.getTag());
                                    }
                                });
                                flyyVoucherButton.setText(voucher.getButtonText());
                                expiresIn.setText(voucher.getExpiresIn());
                                flyyVoucherButton.setOnClickListener(new DebouncedClickListener2() {
                                    @Override
                                    public void onDebouncedClick(View v) {
                                        FlyyVoucher vocherData = (FlyyVoucher) flyyVoucherButton.getTag();
                                        handleDeeplink(context, vocherData.getRedemptionUrl(), vocherData.getOpenWith());
                                    }
                                });
                                flyyVoucherRedeemContainer.setVisibility(View.VISIBLE);
                            }

                        }
                    }else{
                        // Non-voucher rewards rebind from currentItem's own scratch data, not from
                        // the message.
                        if(currentItem.getScData() !=null && currentItem.getScratched()) {
                            flyyVoucherDescription.setVisibility(View.VISIBLE);
                            voucherCardTitle.setText(currentItem.getScData().getCardTitle());
                            voucherTitle.setText(currentItem.getScData().getTitle());
                            if(currentItem.getScData().getExpiryDate()!=null) {
                                voucherExpiredAtTitle.setVisibility(View.VISIBLE);
                                voucherExpiredAt.setVisibility(View.VISIBLE);
                                voucherExpiredAt.setText(currentItem.getScData().getExpiryDate());
                            }else {
                                voucherExpiredAtTitle.setVisibility(View.GONE);
                                voucherExpiredAt.setVisibility(View.GONE);
                            }


                            if(currentItem.getScData().isExpired()){
                                flyyVoucherDescriptionTitle.setVisibility(View.GONE);
                                flyyVoucherDesciptionContainer.setVisibility(View.GONE);
                                flyyVoucherDesciption.setVisibility(View.GONE);
                                expiredVoucherLayout.setVisibility(View.VISIBLE);
                            }else {
                                flyyVoucherDesciption.setText(RewardsHelper.htmlToSpanned(currentItem.getScData().getDetails()));

                                if(currentItem.getScData().getExpiresIn()!=null) {
                                    expiresIn.setVisibility(View.VISIBLE);
                                    expiresIn.setText(currentItem.getScData().getExpiresIn());
                                }else {
                                    expiresIn.setVisibility(View.GONE);
                                }

                                if(currentItem.getScData().getCode()!=null ) {
                                    flyyVoucherDesciptionContainer.setVisibility(View.VISIBLE);
                                    voucherCode.setText(currentItem.getScData().getCode());
                                    copyCode.setTag(currentItem.getScData().getCode());
                                    copyCode.setOnClickListener(new DebouncedClickListener2() {
                                        @Override
                                        public void onDebouncedClick(View v) {
                                            copyToClipboard(context, "Voucher code copied to clipboard", (String) copyCode.getTag());
                                        }
                                    });
                                }else {
                                    flyyVoucherDesciptionContainer.setVisibility(View.GONE);
                                }
                                if(currentItem.getScData().getButtonText()!=null ) {
                                    flyyVoucherRedeemContainer.setVisibility(View.VISIBLE);
                                    flyyVoucherButton.setText(currentItem.getScData().getButtonText());
                                    flyyVoucherButton.setTag(currentItem.getScData());
                                    flyyVoucherButton.setOnClickListener(new DebouncedClickListener2() {
                                        @Override
                                        public void onDebouncedClick(View v) {
                                            FlyyVoucher vocherData = (FlyyVoucher) flyyVoucherButton.getTag();
                                            handleDeeplink(context, vocherData.getRedemptionUrl(), vocherData.getOpenWith());
                                        }
                                    });
                                }else {
                                    flyyVoucherRedeemContainer.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                    // Hides the processing spinner once the item counts as scratched.
                    if (currentItem.getScratched()) {
                        if (processingLayout != null) processingLayout.setVisibility(View.GONE);
                    }
                    if(currentItem.getScratched() && currentItem.getShareText()!=null){
                        icon.setVisibility(View.VISIBLE);
                    }
                    if(currentItem.getScratched() && currentItem.getDeeplink()!=null && currentItem.getDeeplinkButtonText()!=null){
                        deeplinkButton.setText(currentItem.getDeeplinkButtonText());
                        deeplinkButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        };

        // Assigned after the handler is created, but messages run on later loop turns, so this
        // field is set before any message can arrive.
        processingLayout = customView.findViewById(R.id.ll_processing);
        // A locked card shows the non-scratchable card and the lock message and hides the scratch
        // area; the unlock button appears only when action text is given.
        if (currentItem.isLocked()) {
            lss_lock_message_container.setVisibility(View.VISIBLE);
            nonScratchableView.setVisibility(View.VISIBLE);
            ll_scratch.setVisibility(View.GONE);
            unlockText.setText(currentItem.getUnlockMessage());
            if (currentItem.getUnlockActionText() != null && currentItem.getUnlockActionText().length() > 0) {
                unlockButton.setVisibility(View.VISIBLE);
                unlockButton.setText(currentItem.getUnlockActionText());
            }
            applyThemeSecondaryColor(nonScratchableView);
            sc_bg_non_scratchable_view.setColorFilter(Color.parseColor(getThemeColor(context)));
            sc_center_bg_non_scratchable_view.setColorFilter(Color.parseColor(getThemeColorPref(context)));
            ll_scratch.setVisibility(View.GONE);
        } else {
            unlockButton.setVisibility(View.GONE);
            lss_lock_message_container.setVisibility(View.GONE);
            nonScratchableView.setVisibility(View.GONE);
            ll_scratch.setVisibility(View.VISIBLE);
            applyThemeSecondaryColor(scratchToReveal);
            sc_bg.setColorFilter(Color.parseColor(getThemeColor(context)));
            sc_center_bg.setColorFilter(Color.parseColor(getThemeColorPref(context)));
            // An already scratched card skips the scratch layer and shows the revealed side.
            if (currentItem.getScratched()) {
                ll_scratch.setVisibility(View.GONE);
            }
        }

        // Shows the processing spinner when the reward is still being processed as the dialog
        // opens.
        if (currentItem.isProcessing()) {
            processingLayout.setVisibility(View.VISIBLE);
        }
        // Each of these three buttons is made visible only for a scratched reward: the action
        // button for stamps, the share icon when share text exists, and the link button when both
        // the link and its label exist.
        if(currentItem.getScratched() && currentItem.getRewardType().equalsIgnoreCase("stamps")){
            actionButton.setVisibility(View.VISIBLE);
        }
        if(currentItem.getScratched() && currentItem.getShareText()!=null){
            icon.setVisibility(View.VISIBLE);
        }
        if(currentItem.getScratched() && currentItem.getDeeplink()!=null && currentItem.getDeeplinkButtonText()!=null){
            deeplinkButton.setText(currentItem.getDeeplinkButtonText());
            deeplinkButton.setVisibility(View.VISIBLE);
        }

        // Opens the stamps screen for stamp rewards; other types ignore the tap.
        actionButton.setOnClickListener(new DebouncedClickListener2() {
                       @Override
               public void onDebouncedClick(View v) {
                           if(currentItem.getRewardType().equalsIgnoreCase("stamps")){
                               FlyyManager.openStampsScreen(context);
                           }
               }
           });
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the reward's share text through shareToPackage with no target package.
                shareToPackage(v.getContext(),null,currentItem.getShareText());
            }
        });

        deeplinkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrl(v.getContext(),currentItem.getDeeplink());
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On a partly scratched card that is not yet revealed, the first tap completes the
                // reveal instead of closing: progress becomes 1.0, the layer clears and
                // onScratchComplete runs. The next tap closes the dialog, because progress is no
                // longer below 1.0.
                if (scratchView != null && scratchProgress > 0.0 && scratchProgress < 1.0 && !currentItem.getScratched()) {
                    scratchProgress = 1.0;
                    scratchView.clear();
                    onScratchComplete(context, currentItem, konfettiView);
                } else {
                    // Uses cancel, not dismiss, so the cancel listener below runs its cleanup.
                    scratchDialog.cancel();
                }
            }
        });
        // Runs only on cancel, meaning the close button or the back key; the unlock button uses
        // dismiss and skips it. The cleanup removes revealed zero-value rewards from non-stamp
        // lists and revealed stamps from a StampsAdapter list, and sends 13256 to
        // FlyyStampsActivity when that list becomes empty. It also finishes a
        // FlyyRewardWonScratchDialogActivity host and clears scratchHandler.
        scratchDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Example: a scratched reward of value 0 whose type is neither a stamp nor a
                // voucher, i.e. a "Better luck next time" card, is dropped from the list.
                if (currentItem.getScratched() && !currentItem.getRewardType().equalsIgnoreCase("Stamps") && !currentItem.getRewardType().equalsIgnoreCase("Vouchers") && currentItem.getOfferValue() == 0 && !currentItem.getRewardType().equalsIgnoreCase("stamp")) {
                    if (!(rewardsAdapter instanceof StampsAdapter) && rewardList != null && rewardsAdapter != null) {
                        // The index is taken before the removal, so it still points at the item.
                        rewardsAdapter.notifyItemRemoved(rewardList.indexOf(currentItem));
                        rewardList.remove(currentItem);
                    }
                }
                if (rewardsAdapter instanceof StampsAdapter && currentItem.getScratched() && currentItem.getRewardType().equalsIgnoreCase("Stamps")) {
                    if (rewardList != null) {
                        rewardsAdapter.notifyItemRemoved(rewardList.indexOf(currentItem));
                        rewardList.remove(currentItem);
                        if (rewardList.size() == 0) {
                            if (FlyyStampsActivity.messageHandler != null) {
                                FlyyStampsActivity.messageHandler.sendEmptyMessage(13256);
                            }
                        }
                    }
                }
                if(context instanceof FlyyRewardWonScratchDialogActivity) ((Activity)context).finish();
                // Cleared so handler messages no longer reach this closed dialog.
                scratchHandler = null;
            }
        });

        // Stamps and vouchers show their title on one line, or "WON" when there is no title, plus
        // their logo.
        if (currentItem.getRewardType().equalsIgnoreCase("stamps") || currentItem.getRewardType().equalsIgnoreCase("vouchers")) {
            if (currentItem.getRewardTitle() != null) {
                wonText.setSingleLine(true);
                wonText.setText(currentItem.getRewardTitle());
            } else {
                wonText.setText("WON");
            }
            if (currentItem.getRewardLogo() != null) {
                loadImage(context, currentItem.getRewardLogo(), iconView);
            }
        } else {
            // A zero value shows the consolation text and a local image; a non-empty logo URL
            // below still replaces that image.
            if (currentItem.getOfferValue() == 0) {
                wonText.setText("Better luck next time");
                loadImageResource(context, R.drawable.ic_better_luck_next_time_flyy, iconView);
            } else {
                wonText.setText(formatAmount(currentItem.getOfferValue(), currentItem.getRewardType()));
            }
            if(currentItem.getRewardLogo()!=null && currentItem.getRewardLogo().length()>0) {
                loadImage(context, currentItem.getRewardLogo(), iconView);
            }
        }



        unlockButton.setOnClickListener(new DebouncedClickListener2(1000L) {
            @Override
            public void onDebouncedClick(View v) {
                // Quiz unlocks read id, qca and ref from the unlock deep link's query. Example:
                // "?id=12&qca=hi" gives game 12, message "hi", and the item's own ref because ref
                // is absent. A missing id gives 0, and a non-numeric id throws
                // NumberFormatException. The quiz starts with result code 127, so the context must
                // be an Activity.
                if (currentItem.getUnlockAction().equalsIgnoreCase("take_quiz")) {
                    Uri uri = Uri.parse(currentItem.getUnlockDeeplink());
                    int gameId = uri != null && uri.getQueryParameterNames() != null && uri.getQueryParameterNames().contains("id") && uri.getQueryParameter("id") != null ? Integer.parseInt(uri.getQueryParameter("id")) : 0;
                    String message = uri != null && uri.getQueryParameterNames() != null && uri.getQueryParameterNames().contains("qca") && uri.getQueryParameter("qca") != null ? uri.getQueryParameter("qca") : "";
                    String rewardsRef = uri != null && uri.getQueryParameterNames() != null && uri.getQueryParameterNames().contains("ref") && uri.getQueryParameter("ref") != null ? uri.getQueryParameter("ref")  : currentItem.getRef();
                    Intent intent = new Intent(context, FlyyQuizQuestionActivity.class);
                    intent.putExtra("game_id", gameId);
                    intent.putExtra("qca_message", message);
                    intent.putExtra("rewards_sc_ref",rewardsRef);
                    ((Activity) context).startActivityForResult(intent, 127);
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(currentItem.getUnlockDeeplink()));
                        // An unlock link that is not a URL is restricted to the host app's
                        // package.
                        if (!URLUtil.isValidUrl(currentItem.getUnlockDeeplink())) {
                            intent.setPackage(RewardsHelper.getAppPackage(context));
                        }
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        RewardsHelper.showToast(context, " No action found!");
                    }
                }
                // Uses dismiss, not cancel, so the cancel cleanup and the scratchHandler reset do
                // not run on this path.
                scratchDialog.dismiss();
            }
        });




        ref.setText(String.format("Ref number: #%s", currentItem.getRef()));
        description.setText(currentItem.getOfferMessage());
        // Formats the creation time as "dd MMM'yy hh:mm a" through formatDateTime12.
        date.setText(String.format("Earned On: %s", formatDateTime12(currentItem.getCreatedAt())));

        scratchDialog.setContentView(customView);
        Window window = scratchDialog.getWindow();
        // Full-screen window with a transparent background, so the layout draws its own backdrop.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.transparentFlyy);
        window.setGravity(Gravity.FILL_VERTICAL);


        if (!currentItem.isLocked()) {
            // A scratch layer is attached only for unlocked, unscratched rewards that are marked
            // available now.
            if (!currentItem.getScratched() && currentItem.getAvailableNow()) {
                        // With a threshold of 0.4, the layer clears itself with a fade once 40% is
                        // scratched, and the completion callback runs. The touch radius is 15 dp.
                        scratchView = new com.jackpocket.scratchoff.ScratchoffController(context)
                        .setThresholdPercent(0.4)
                        .setTouchRadiusDip(context, 15)
                        .setFadeOnClear(true)
                        .setScratchValueChangedListener(new com.jackpocket.scratchoff.processors.ThresholdProcessor.ScratchValueChangedListener() {
                            @Override
                            public void onScratchPercentChanged(double progress) {
                                // Progress from 0.0 to 1.0; the close button uses it to tell an
                                // untouched card from a partly scratched one.
                                scratchProgress = progress;
                            }
                        })
                        .setClearOnThresholdReached(true)
                        .setCompletionCallback(new Runnable() {
                            @Override
                            public void run() {
                                // Makes the scratch layer's background transparent so the revealed
                                // content shows.
                                customView.findViewById(R.id.scratch_view).setBackgroundColor(Color.TRANSPARENT);
                                onScratchComplete(context, currentItem, konfettiView);
                            }
                        })
                        .attach(scratchToReveal, customView.findViewById(R.id.scratch_view_behind));
            }
        }

        if (context != null) {
            Activity activity = (Activity) context;
            // A dialog cannot be shown on the window of a destroyed or finishing activity, so
            // those cases return without showing.
            if (activity.isDestroyed()) return;
            if (activity.isFinishing()) return;

            scratchDialog.show();
        }
    }

    /**
     * Marks the reward revealed and queues the server update. Confetti streams only when enabled
     * and the reward has value or is a stamp or a voucher. The processing spinner shows only for a
     * non-zero value. Both adapters get message 1242, and a one-time FlyyUserRewardsWorker job
     * with ref_num and tag "update_reward" is queued to run once the device is connected;
     * WorkManager keeps queued work across app restarts.
     */
    private static void onScratchComplete(Context context, FlyyUserOffer currentItem, KonfettiView konfettiView) {
        if (currentItem.isShowConfetti() && (currentItem.getOfferValue() > 0 || currentItem.getRewardType().equalsIgnoreCase("stamps") || currentItem.getRewardType().equalsIgnoreCase("vouchers"))  ) {
            startConfetti(konfettiView, false);
        }
        if(currentItem.getOfferValue() != 0) {
            if (processingLayout != null)  processingLayout.setVisibility(View.VISIBLE);
        }
        currentItem.setProcessing(true);
        currentItem.setScratched(Boolean.TRUE);
        if (UserOffersAdapter.messageHandler != null) {
            UserOffersAdapter.messageHandler.sendEmptyMessage(1242);
        }
        if (StampsAdapter.messageHandler != null) {
            StampsAdapter.messageHandler.sendEmptyMessage(1242);
        }
        Data data = new Data.Builder()
                .putString("ref_num", currentItem.getRef())
                .putString("tag", "update_reward")
                .build();
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(FlyyUserRewardsWorker.class)
                .setConstraints(constraints)
                .setInputData(data)
                .build();
        RewardsHelper.getWorkManager(context).enqueue(workRequest);
    }

    /**
     * Shows a full-width form anchored to the bottom for ordering a gift card, asking for a name
     * and an email, or a 10-digit contact number when the card asks for one. Typing clears a
     * field's error, the back key with the keyboard up closes the form, and Done on the second
     * field presses the order button. The button's work happens in GiftCardClickListener, which
     * receives both fields, the card data and both callbacks. The dialog argument is not used.
     */
    public static void showGiftCardForm(Context context, FlyyGiftCardData giftCardData, Dialog dialog, GiftCardOrderListener listener, ApiCallback apiCallback) {
        Dialog formDialog = new Dialog(context, R.style.Theme_Train_SC_Dialog_Flyy);
        View formView = LayoutInflater.from(context).inflate(R.layout.flyy_popup_gift_card_form, null);

        formDialog.setContentView(formView);
        FlyyEditTextBackEvent name = formView.findViewById(R.id.name);
        FlyyEditTextBackEvent email = formView.findViewById(R.id.email);
        TextView tv_email = formView.findViewById(R.id.tv_email);
        TextView title = formView.findViewById(R.id.title);
        TextView value = formView.findViewById(R.id.value);
        TextView tokens = formView.findViewById(R.id.tokens);
        TextView button = formView.findViewById(R.id.button);

        applyThemeColor(button);
        title.setText(giftCardData.getName());
        value.setText("₹" + giftCardData.getValue());
        // Shows the cost with the stored currency label, without an icon and not upper-cased.
        tokens.setText(formatBalanceText(context,giftCardData.getCurrencyReq(),null,false));

        if (giftCardData.isShowContactNumber()) {
            tv_email.setText("Receiver's Contact Number*");
            email.setHint("Enter Receiver's Contact Number (10 Digits)");
            // A numeric keyboard plus a length filter allow at most 10 digits.
            email.setInputType(InputType.TYPE_CLASS_NUMBER);
            email.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        }

        name.requestFocus();
        name.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                name.setError(null);
            }
        });

        email.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {


            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                email.setError(null);
            }
        });
        // The custom edit text reports the back key while the keyboard is up, so one back press
        // closes the whole form.
        name.setOnEditTextImeBackListener(new EditTextBackListener() {
            @Override
            public void onBackEvent(FlyyEditTextBackEvent editText, String text) {
                formDialog.dismiss();
            }
        });
        email.setOnEditTextImeBackListener(new EditTextBackListener() {
            @Override
            public void onBackEvent(FlyyEditTextBackEvent editText, String text) {
                formDialog.dismiss();
            }
        });

        email.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    button.performClick();
                }
                // Returns true for every editor action, so the IME's default handling never runs
                // for this field.
                return true;
            }
        });

        button.setOnClickListener(new GiftCardClickListener(name, email, giftCardData, context, apiCallback, listener));

        Window window = formDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
        // Resize mode moves the bottom form above the keyboard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        formDialog.show();
    }

    /**
     * The input pattern has no zone, and DateFormat.parse(String) stops once the pattern is
     * matched, so any trailing zone in an API string is ignored and the time is read in the
     * device's zone. Returns "dd MMM yyyy"; unparseable input comes back unchanged, and null gives
     * "". The comma replacement has no effect because the pattern has no comma.
     */
    public static String formatDateShort(String dateTime) {
        if (dateTime == null) return "";
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
        try {
            Date date1 = sdf.parse(dateTime);
            return (new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)).format(date1).replaceAll(",", "'");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateTime;
    }

    /**
     * Same parsing; the output is "dd MMM'yy" once the comma becomes an apostrophe, with month
     * names in the device's default locale.
     */
    public static String formatDateYear(String dateTime) {
        if (dateTime == null) return "";
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
        try {
            Date date1 = sdf.parse(dateTime);
            return (new SimpleDateFormat("dd MMM,yy")).format(date1).replaceAll(",", "'");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateTime;
    }

    /**
     * Same parsing; the output is "dd MMM'yy hh:mm a", a 12-hour time with AM or PM in US English.
     */
    public static String formatDateTime12(String dateTime) {
        if (dateTime == null) return "";
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
        try {
            Date date1 = sdf.parse(dateTime);
            return (new SimpleDateFormat("dd MMM,yy hh:mm a", Locale.US)).format(date1).replaceAll(",", "'");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateTime;
    }

    /**
     * Output "d MMM, h:mm a" in the default locale; unlike the three formatters above, a parse
     * failure gives "".
     */
    public static String formatDateTime(String dateTime) {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
        try {
            Date date1 = sdf.parse(dateTime);
            return (new SimpleDateFormat("d MMM, h:mm a")).format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Configures a WebView for hosted pages. Navigation goes through UrlHandlingWebViewClient, the
     * user agent comes from getUserAgent, and media may play without a tap. JavaScript, DOM
     * storage, databases, geolocation and cookies, including third-party ones, are enabled. Remote
     * debugging is on only in debuggable builds, and the back key walks the page history before
     * letting the screen close.
     */
    public static void configureWebView(Context context, WebView webview) {
        webview.setWebViewClient(new UrlHandlingWebViewClient(context, webview));
        webview.setWebChromeClient(new WebChromeClient());
        webview.getSettings().setSaveFormData(true);
        webview.setSoundEffectsEnabled(true);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.getSettings().setUserAgentString(RewardsHelper.getUserAgent(context));
        webview.getSettings().setGeolocationEnabled(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setAllowContentAccess(true);
        webview.getSettings().setDatabaseEnabled(true);
        webview.getSettings().setLoadsImagesAutomatically(true);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true);
        // Compatibility mode lets some http content load inside https pages.
        webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webview.getSettings().setMediaPlaybackRequiresUserGesture(false);
        WebView.setWebContentsDebuggingEnabled((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        webview.setOnKeyListener(new View.OnKeyListener() {
            @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts on key up only; returning false when there is no history lets the activity
                // handle back normally.
                if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (webview.canGoBack()) {
                        webview.goBack();
                        return true;
                    }
                }
                return false;
            }
        });

        webview.getSettings().setDomStorageEnabled(true);
        // An 8 MB app cache in the app's data cache directory, with the path built from
        // getAppPackage.
        webview.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = "/data/data/" + RewardsHelper.getAppPackage(context) + "/cache";
        webview.getSettings().setAppCachePath(appCachePath);
        webview.getSettings().setAppCacheEnabled(true);
        webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    /**
     * Routes a voucher or reward link. A null or empty link does nothing, and a link that is not a
     * URL goes to openUrl. A web URL opens according to openWith: "deeplink" uses openUrl,
     * "chrome" a plain view intent (in Chrome when installed), "chrometab" a Custom Tab, and any
     * other value or null FlyyWebViewActivity under "flyy_play_game_url". A missing handler shows
     * a toast.
     */
    public static void handleDeeplink(Context context, String deeplink, String openWith) {
        try {
            if (deeplink == null || deeplink.length() <= 0) return;
            if (!URLUtil.isValidUrl(deeplink)) {
                openUrl(context, deeplink);
            } else {
                if (openWith != null) {
                    switch (openWith) {
                        case "deeplink":
                            RewardsHelper.openUrl(context, deeplink);
                            break;
                        case "chrome":
                            Intent openLink = new Intent(Intent.ACTION_VIEW);
                            openLink.setData(Uri.parse(deeplink));
                            if (RewardsHelper.isAppInstalled(context, "com.android.chrome")) {
                                openLink.setPackage("com.android.chrome");
                            }
                            context.startActivity(openLink);
                            break;
                        case "chrometab":
                            androidx.browser.customtabs.CustomTabsIntent.Builder builder = new androidx.browser.customtabs.CustomTabsIntent.Builder();
                            androidx.browser.customtabs.CustomTabsIntent customTabsIntent = builder.build();

                            if (RewardsHelper.isAppInstalled(context, "com.android.chrome")) {
                                customTabsIntent.intent.setPackage("com.android.chrome");
                            }
                            customTabsIntent.launchUrl(context, Uri.parse(deeplink));
                            break;
                        default:
                            Intent intent = new Intent(context, FlyyWebViewActivity.class);
                            intent.putExtra("flyy_play_game_url", deeplink);
                            context.startActivity(intent);
                            break;
                    }
                } else {
                    Intent intent = new Intent(context, FlyyWebViewActivity.class);
                    intent.putExtra("flyy_play_game_url", deeplink);
                    context.startActivity(intent);
                }
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            RewardsHelper.showToast(context, " No action found!");
        }
    }

    /**
     * Like handleDeeplink without the open-with choice. A link that is not a URL goes to
     * FlyyManager.deeplinkPackage when that is set, and a URL always opens in FlyyWebViewActivity;
     * null or empty does nothing.
     */
    public static void openLink(Context context,String link) {
        if(link !=null && link.length()>0) {
            if (!URLUtil.isValidUrl(link)) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(link));
                    if (FlyyManager.deeplinkPackage != null) {
                        intent.setPackage(FlyyManager.deeplinkPackage);
                    }
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    RewardsHelper.showToast(context, " No action found!");
                }
            }else {
                Intent intent = new Intent(context, FlyyWebViewActivity.class);
                intent.putExtra("flyy_play_game_url", link);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Shows the leaderboard list with a share button that sends shareMessage through the system
     * chooser. The window is resized to wrap its content after show(), the same way as in
     * showLoader.
     */
    public static void showLeaderboard(Context context, List<FlyyLeaderboard> leaderboardList, String shareMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View customView = LayoutInflater.from(context).inflate(
                R.layout.popup_leaderboard_flyy, null, false);
        builder.setView(customView);
        LinearLayout ll_share = customView.findViewById(R.id.ll_share);
        RecyclerView rv_leaderboard = customView.findViewById(R.id.rv_leaderboard);
        applyThemeColor(ll_share);
        rv_leaderboard.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        ll_share.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, shareMessage);
                context.startActivity(Intent.createChooser(share, "Share via"));
            }
        });
        LeaderboardAdapter adapter = new LeaderboardAdapter(context, leaderboardList);
        rv_leaderboard.setAdapter(adapter);
        Dialog dialog = builder.create();
        dialog.show();

        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
            wlp.copyFrom(dialog.getWindow().getAttributes());
            wlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(wlp);
        }
    }

    /**
     * Sets noBackgroundRes as the background only when it holds a value other than -1; returns the
     * same layout.
     */
    public static LinearLayout applyBackground(Context context, LinearLayout ll) {
        if (noBackgroundRes != -1) {
            ll.setBackground(ContextCompat.getDrawable(context, RewardsHelper.noBackgroundRes));
        }
        return ll;
    }

    /**
     * Formats an amount with the stored active currency label, optionally upper-cased, and shows
     * or hides a given icon view based on the stored icon URL. Example: 20000 with label "coins"
     * and caps gives "20K COINS". saveWalletModel writes the label and icon, so both stay empty
     * until a wallet fetch succeeds.
     */
    public static String formatBalanceText(Context context, int balanceRequired, ImageView iconIV, boolean caps) {
        String[] labelAndIconUrl = getCurrencyLabelAndIcon(context);
        if (iconIV!=null) {
            if (labelAndIconUrl[1] != null && labelAndIconUrl[1].length() > 0) {
                iconIV.setVisibility(View.VISIBLE);
                loadImage2(context, labelAndIconUrl[1], iconIV);
            } else {
                iconIV.setVisibility(View.GONE);
            }
        }
        if(caps){
            return formatAmount(balanceRequired, labelAndIconUrl[0]).toUpperCase();
        }
        return formatAmount(balanceRequired, labelAndIconUrl[0]);
    }

    public static TextView setTypefaceMontserrat(Context context, TextView textView) {
        textView.setTypeface(ResourcesCompat.getFont(context, montserratFontRes));
        return textView;
    }

    /**
     * Index 0 is the label and index 1 the icon URL; each is "" when not stored.
     */
    public static String[] getCurrencyLabelAndIcon(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return new String[]{sharedPref.getString("_flyy_sp_currency_label", ""), sharedPref.getString("_flyy_sp_currency_icon_url", "")};
    }

    /**
     * Returns null when no wallet has been stored, because Gson returns null for a null JSON
     * string; getAppInfoData below behaves the same way.
     */
    public static FlyyWalletModel getWalletData(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String json = sharedPref.getString("_flyy_sp_wallet_data", null);
        Type type = new TypeToken<FlyyWalletModel>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    public static FlyyAppInfoData getAppInfoData(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String json = sharedPref.getString("_flyy_app_info_data", null);
        Type type = new TypeToken<FlyyAppInfoData>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    /**
     * Stores the whole wallet as JSON, the active currency's label and icon, and the balance of
     * the first wallet entry whose reward type matches the active label, ignoring case. Without a
     * match, the old balance stays stored. commit() writes synchronously, so reads right after the
     * call see the data.
     */
    public static void saveWalletModel(Context context, FlyyWalletModel data) {
        if (data != null && context != null) {
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = settings.edit();

            Gson gson = new Gson();
            String json = gson.toJson(data);
            editor.putString("_flyy_sp_wallet_data", json);
            if (data.getActiveCurrency() != null) {
                editor.putString("_flyy_sp_currency_label", data.getActiveCurrency().getLabel());
                editor.putString("_flyy_sp_currency_icon_url", data.getActiveCurrency().getIcon());
            }
            if (data.getFlyyWalletData() != null) {
                for (FlyyWalletData walletData : data.getFlyyWalletData()) {
                    if (data.getActiveCurrency() != null && walletData.getRewardType().equalsIgnoreCase(data.getActiveCurrency().getLabel())) {
                        editor.putInt("_flyy_sp_currency_balance", walletData.getBalance());
                        break;
                    }

                }
            }
            editor.commit();
        }
    }






    /**
     * 0 until saveWalletModel finds a matching wallet entry.
     */
    public static int getCurrencyBalance(Context context) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getInt("_flyy_sp_currency_balance",0);
    }

    /**
     * On API 24 and later, formats with the Indian rupee locale and drops the last three
     * characters, the ".00" fraction. Example: 150000 becomes "₹1,50,000.00" and then "₹1,50,000".
     * Older versions return plain digits such as "150000".
     */
    public static String formatCurrency(int amount) {
        String amountText = String.valueOf(amount);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            amountText = NumberFormat.getCurrencyInstance(new java.util.Locale("hi", "IN")).format(amount);
            amountText = amountText.substring(0, amountText.length() - 3);
        }
        return amountText;
    }

    /**
     * True when the active network is connected or connecting; a null context, a missing service
     * or any exception gives false.
     */
    public static boolean isNetworkAvailable(final Context context) {
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                    return (activeNetwork != null && activeNetwork.isConnectedOrConnecting());
                }
            } catch (Exception e) {
            }
        }
        return false;
    }

    /**
     * Returns the stored icon resource or the default app icon drawable, and 0 without a context.
     */
    public static int getAppIconRes(Context context) {
        if (context != null) {
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
            return settings.getInt("_flyy_app_icon", R.drawable.ic_android_default_flyy);
        }
        return 0;
    }

    public static void saveAppInfo(Context context, FlyyAppInfoData data) {
        if (data != null && context != null) {
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = settings.edit();

            Gson gson = new Gson();
            String json = gson.toJson(data);

            editor.putString("_flyy_app_info_data", json);
            editor.commit();
        }
    }

    /**
     * Stored under flyy_quiz_answers and read back by getQuizAnswers.
     */
    public static void saveQuizAnswers(Context context, FlyyAnswerData answerData) {
        if (answerData != null && context != null) {
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = settings.edit();

            Gson gson = new Gson();
            String json = gson.toJson(answerData);

            editor.putString("flyy_quiz_answers", json);
            editor.commit();
        }
    }

    public static void saveLiveCampaignId(Context context, int cid) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("sp_live_campaign_id", cid);
        editor.apply();
    }

    /**
     * Returns 0 when no live campaign id has been stored.
     */
    public static int getLiveCampaignId(Context context) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getInt("sp_live_campaign_id", 0);
    }

    public static void saveReferralCode(Context context, String code) {
        if (context == null) return;
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("flyy_referral_code", code);
        editor.apply();
    }

    /**
     * An empty or null name is not stored; the commit still runs but writes nothing new.
     */
    public static void saveUserName(Context context, String name) {
        if (context == null) return;
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        if (name != null && name.length() > 0) {
            editor.putString("flyy_user_name", name);
        }
        editor.commit();
    }

    public static void setEnvironment(Context context, int environment) {
        if (context == null) return;
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("flyy_current_environment", environment);
        editor.apply();
    }

    /**
     * Returns null when no answers have been stored.
     */
    public static FlyyAnswerData getQuizAnswers(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String json = sharedPref.getString("flyy_quiz_answers", null);
        Type type = new TypeToken<FlyyAnswerData>() {}.getType();
        return new Gson().fromJson(json, type);
    }

    /**
     * Uses gridSpanCount as it is at the time of the call.
     */
    public static GridLayoutManager createGridLayoutManager(Context context) {
        return new GridLayoutManager(context, gridSpanCount);
    }

    /**
     * Splits milliseconds into days, hours, minutes and seconds, each zero-padded to two digits;
     * the days field appears only when there is at least one day. Example: 90061000 ms is 1 day, 1
     * h, 1 min and 1 s, giving "01:01:01:01"; 3725000 ms gives "01:02:05". Leftover milliseconds
     * are dropped.
     */
    public static String formatCountdown(long diffInMilliseconds) {
        long days = diffInMilliseconds / (24 * 60 * 60 * 1000);
        diffInMilliseconds = diffInMilliseconds % (24 * 60 * 60 * 1000);
        long hours = diffInMilliseconds / (60 * 60 * 1000);
        diffInMilliseconds = diffInMilliseconds % (60 * 60 * 1000);
        long minutes = diffInMilliseconds / (60 * 1000);
        diffInMilliseconds = diffInMilliseconds % (60 * 1000);
        long seconds = diffInMilliseconds / 1000;

        String hh = String.format(Locale.US, "%02d", hours);
        String mm = String.format(Locale.US, "%02d", minutes);
        String ss = String.format(Locale.US, "%02d", seconds);

        if (days > 0) {
            String dd = String.format(Locale.US, "%02d", days);
            String finalTime = dd + ":" + hh + ":" + mm + ":" + ss;
            return finalTime;
        } else {
            String finalTime = hh + ":" + mm + ":" + ss;
            return finalTime;
        }
    }

    /**
     * Same split, with unit letters: 90061000 ms gives "01d:01h:01m:01s", and 3725000 ms gives
     * "01h:02m:05s".
     */
    public static String formatCountdownLong(long diffInMilliseconds) {
        long days = diffInMilliseconds / (24 * 60 * 60 * 1000);
        diffInMilliseconds = diffInMilliseconds % (24 * 60 * 60 * 1000);
        long hours = diffInMilliseconds / (60 * 60 * 1000);
        diffInMilliseconds = diffInMilliseconds % (60 * 60 * 1000);
        long minutes = diffInMilliseconds / (60 * 1000);
        diffInMilliseconds = diffInMilliseconds % (60 * 1000);
        long seconds = diffInMilliseconds / 1000;

        String hh = String.format(Locale.US, "%02d", hours);
        String mm = String.format(Locale.US, "%02d", minutes);
        String ss = String.format(Locale.US, "%02d", seconds);

        if (days > 0) {
            String dd = String.format(Locale.US, "%02d", days);
            String finalTime = dd + "d:" + hh + "h:" + mm + "m:" + ss + "s";
            return finalTime;
        } else {
            String finalTime = hh + "h:" + mm + "m:" + ss + "s";
            return finalTime;
        }
    }

    /**
     * Falls back to FlyyManager.defaultUserId, and returns "" without a context.
     */
    public static String getUserId(Context context) {
        if (context == null) {
            return "";
        }
        return PreferenceManager.getDefaultSharedPreferences(context).getString("_flyy_user_id", FlyyManager.defaultUserId);
    }

    /**
     * Returns "" until a version name is stored.
     */
    public static String getAppVersionName(Context context) {
        if (context == null) {
            return "";
        }
        return PreferenceManager.getDefaultSharedPreferences(context).getString("_flyy_app_version_name", "");
    }

    private static String getPackagePrefix() {
        return FlyyManager.appPackage;
    }
    private static String clearDataPrefix = "clear_data_once_for";

    /**
     * Removes the preference key only on the first call for that key, then records this in a flag
     * named "clear_data_once_for" plus the key. Example: the key "token" uses the flag
     * "clear_data_once_fortoken". Later calls do nothing, even if the key has been written again.
     */
    public static void clearOnce(Context context, String key) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        boolean shouldRun = preferences.getBoolean(clearDataPrefix + key, true);
        if (shouldRun) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.remove(key);
            editor.putBoolean(clearDataPrefix + key, false);
            editor.commit();
        }
    }


    /**
     * Read as a long; 0 without a context or a stored value.
     */
    public static long getAppVersionCode(Context context) {
        if (context == null) {
            return 0;
        }
        return PreferenceManager.getDefaultSharedPreferences(context).getLong("_flyy_app_version_code", 0);
    }

    /**
     * Defaults to true until setShowWallet stores false.
     */
    public static boolean shouldShowWallet(Context context) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getBoolean("_flyy_sp_show_wallet",true);
    }

    public static void setShowWallet(Context context, boolean shouldShow) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("_flyy_sp_show_wallet", shouldShow);
        editor.apply();
    }

        /**
         * Defaults to true; setTournamentSettings writes this flag together with the tournament
         * URL.
         */
        public static boolean shouldShowTournament(Context context) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getBoolean("_flyy_sp_show_native_tournament_screen",true);
    }

    public static void setTournamentSettings(Context context,boolean shouldShow,String endpoint) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("_flyy_sp_show_native_tournament_screen", shouldShow);
        editor.putString("_flyy_web_tournament_url", endpoint);
        editor.apply();
    }

    /**
     * Requests the messaging token asynchronously and hands a non-empty token to sendFcmToken; a
     * failure is logged with its exception.
     */
    public static void fetchFcmToken(final Context context) {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    Log.w(FlyyManager.TAG, "Fetching FCM registration token failed", task.getException());
                    return;
                }
                String token = task.getResult();
                if (token != null && token.length() > 0) {
                    sendFcmToken(context, token);
                }
            }
        });
    }

    /**
     * Queues a one-time FlyySendTokenWorker job with the token under "token", held until a network
     * connection exists.
     */
    public static void sendFcmToken(Context context, String token) {
        Data data = new Data.Builder()
                .putString("token", token)
                .build();
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(FlyySendTokenWorker.class)
                .setConstraints(constraints)
                .setInputData(data)
                .build();
        getWorkManager(context).enqueue(workRequest);
    }

    /**
     * Returns the WorkManager instance. If getInstance fails, as it does when automatic
     * initialization is turned off, WorkManager is initialized with a default Configuration and
     * fetched again. If both attempts fail, the result is null.
     */
    public static WorkManager getWorkManager(Context context) {
        WorkManager instance = null;
        try {
            instance =  WorkManager.getInstance(context);
        } catch (Exception e) {
        }
        if (instance == null) {
            try {
                // Create the configuration
                Configuration config = new Configuration.Builder().build();
                // Initialize WorkManager
                WorkManager.initialize(context, config);
                instance =  WorkManager.getInstance(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

    /**
     * Computed once, when the class initializes, from FlyyManager.appPackage as it is at that
     * moment; later changes to appPackage do not change the key.
     */
    public static final String firstTimeKey = getPackagePrefix() + "_flyy_is_first_time";

    /**
     * Status bar color as a hex string, "#F26E38" by default; applyStatusBarColor reads it.
     */
    public static String getStatusBarColor(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getString("_flyy_sp_statusbar_theme_color", "#F26E38");
    }

    /**
     * Primary theme color used by the fill, stroke, tint, background and text helpers; "#F26E38"
     * by default.
     */
    public static String getThemeColorPref(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getString("_flyy_sp_current_theme_color", "#F26E38");
    }

    public static boolean isBusy = false;

    /**
     * Colors the text with the primary theme color; a bad color string is printed and ignored.
     */
    public static void setTextColorFromPrefs(TextView textView) {
        try {
            textView.setTextColor(Color.parseColor(RewardsHelper.getThemeColorPref(textView.getContext())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
