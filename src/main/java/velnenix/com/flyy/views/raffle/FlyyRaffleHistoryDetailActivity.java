/*
 * Shows the winners of one finished raffle, identified by the raffle_id intent extra, with the
 * raffle title and currency label also taken from the intent. initViews binds and styles the
 * views, then starts loadLeaderboard. Its Retrofit callback either fills the screen through
 * showWinners and addRankRow or reveals the no-data or no-internet card. The callback writes
 * showAttribute before calling showWinners, and both rendering methods read it, so that order must
 * hold. The retry buttons and a return from the system settings screen repeat the same request.
 */
package velnenix.com.flyy.views.raffle;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import java.util.List;
import java.util.Locale;

import app.garririx.common.RewardsHelper;
import app.garririx.common.ApiClientFactory;
import app.garririx.common.FlyyApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import velnenix.com.flyy.R;
import velnenix.com.flyy.model.FlyyUIEvent;
import velnenix.com.flyy.model.raffle.FlyyRaffleLeaderBoardData;
import velnenix.com.flyy.model.raffle.FlyyRaffleLeaderboard;
import velnenix.com.flyy.views.FlyyBaseActivity;

public class FlyyRaffleHistoryDetailActivity extends FlyyBaseActivity {
    private ProgressDialog progressDialog;
    /**
     * Captured at construction and refers to the activity itself; it is used for the Retrofit
     * client, colour lookups and the theme preference.
     */
    private Context context = this;
    private NestedScrollView detailScrollView;
    private LinearLayout playerRankLayout;
    private ImageView backButton;
    private CardView noDataCard;
    private CardView noInternetCard;
    private TextView noDataMessage;
    private TextView titleText;
    private TextView raffleTitleText;
    private TextView currencyLabelText;
    private TextView attributeLabelText;
    private LinearLayout rankListLayout;
    /**
     * Read from the currency_label extra in initViews and appended after each podium prize; if the
     * extra is absent it is null, and string concatenation then prints the text null.
     */
    private String currencyLabel;

    private TextView firstWonText;
    private TextView firstPlayerName;
    private TextView firstPlayerAttribute;
    private TextView secondWonText;
    private TextView secondPlayerName;
    private TextView secondPlayerAttribute;

    private TextView thirdPlayerName;
    private TextView thirdWonText;
    private TextView thirdPlayerAttribute;

    private LinearLayout attributeLayout;
    private LinearLayout firstWinnerLayout;
    private LinearLayout secondWinnerLayout;
    private LinearLayout thirdWinnerLayout;

    /**
     * Package-private and false by default; the leaderboard callback assigns it from each
     * successful non-empty response before showWinners runs.
     */
    boolean showAttribute;

    /**
     * Shows the blocking dialog, builds a fresh Retrofit service and enqueues the request, so the
     * result arrives later in one of the two callbacks, each of which must dismiss the dialog
     * itself.
     */
    private void loadLeaderboard(int raffle_id) {
        showProgressDialog();
        FlyyApiService apiService = ApiClientFactory.createDefaultRetrofit(context).create(FlyyApiService.class);
        apiService.getRaffleLeaderboard(raffle_id).enqueue(new Callback<FlyyRaffleLeaderBoardData>() {
            @Override
            public void onResponse(Call<FlyyRaffleLeaderBoardData> call, Response<FlyyRaffleLeaderBoardData> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Both cards are hidden before deciding, so a successful retry clears a card left
                // by an earlier failure.
                noInternetCard.setVisibility(View.GONE);
                noDataCard.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    // Content appears only when the body reports success and carries at least one
                    // entry; a successful but empty list falls through to the no-data card just
                    // like a false success flag.
                    if (response.body().getSuccess() && response.body().getLeaderboard() != null && response.body().getLeaderboard().size() > 0) {
                        detailScrollView.setVisibility(View.VISIBLE);
                        showAttribute = response.body().isShowAttribute();
                        // The attribute header is only switched on here; nothing in this class
                        // hides it again.
                        if (showAttribute) {
                            attributeLayout.setVisibility(View.VISIBLE);
                            attributeLabelText.setText(response.body().getAttributeLabel());
                        }
                        // getUserData is passed separately because showWinners puts the current
                        // user's own row first in the rank list.
                        showWinners(response.body().getLeaderboard(), response.body().getUserData());
                    } else {
                        // A server-supplied message takes precedence over the fixed fallback text.
                        if (response.body().getMessage() != null) {
                            noDataMessage.setText(response.body().getMessage());
                        } else {
                            noDataMessage.setText("No Data Found!!");
                        }
                        noDataCard.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An HTTP error status or an empty body gets this fixed text, and the scroll
                    // view keeps whatever visibility it had.
                    noDataMessage.setText("No History List Found!!");
                    noDataCard.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<FlyyRaffleLeaderBoardData> call, Throwable t) {
                t.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Unlike an HTTP error, a network failure hides the content and shows the
                // no-internet card, whose retry and settings buttons are handled by onClicked.
                detailScrollView.setVisibility(View.GONE);
                noDataCard.setVisibility(View.GONE);
                noInternetCard.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Fills up to three podium slots from the first entries of leaderboards, then rebuilds the
     * full rank list below them. For example, a list of two entries reveals the first and second
     * slots and leaves the third as the layout declared it. The only caller checks that the list
     * is non-null and non-empty before calling.
     */
    private void showWinners(List<FlyyRaffleLeaderboard> leaderboards, FlyyRaffleLeaderboard leaderboard) {
        if (leaderboards.size() > 0) {
            playerRankLayout.setVisibility(View.VISIBLE);
        }
        // Set Winner Data
        if (leaderboards.size() >= 1 && leaderboards.get(0) != null) {
            firstWinnerLayout.setVisibility(View.VISIBLE);
            firstPlayerName.setText(leaderboards.get(0).getUserName());
            firstWonText.setText(RewardsHelper.formatAmountShort(leaderboards.get(0).getPrize()) + " " +currencyLabel);
        }
        if (leaderboards.size() >= 2 && leaderboards.get(1) != null) {
            secondWinnerLayout.setVisibility(View.VISIBLE);
            secondPlayerName.setText(leaderboards.get(1).getUserName());
            secondWonText.setText(RewardsHelper.formatAmountShort(leaderboards.get(1).getPrize()) + " "+currencyLabel);
        }
        if (leaderboards.size() >= 3 && leaderboards.get(2) != null) {
            thirdWinnerLayout.setVisibility(View.VISIBLE);
            thirdPlayerName.setText(leaderboards.get(2).getUserName());
            thirdWonText.setText( RewardsHelper.formatAmountShort(leaderboards.get(2).getPrize()) + " " +currencyLabel);
        }
        // Attribute texts are filled in a second pass over the same slots, guarded by the same
        // size and null checks, and only when the response asked for attributes.
        if (showAttribute) {
            if (leaderboards.size() >= 1 && leaderboards.get(0) != null) {
                firstPlayerAttribute.setVisibility(View.VISIBLE);
                firstPlayerAttribute.setText(leaderboards.get(0).getAttribute());
            }
            if (leaderboards.size() >= 2 && leaderboards.get(1) != null) {
                secondPlayerAttribute.setVisibility(View.VISIBLE);
                secondPlayerAttribute.setText(leaderboards.get(1).getAttribute());
            }
            if (leaderboards.size() >= 3 && leaderboards.get(2) != null) {
                thirdPlayerAttribute.setVisibility(View.VISIBLE);
                thirdPlayerAttribute.setText(leaderboards.get(2).getAttribute());
            }
        }
        // Cleared first so that a reload replaces the rows instead of appending a second copy.
        if (rankListLayout != null) {
            rankListLayout.removeAllViews();
        }
        // The rows are inflated without a parent and attached one by one in addRankRow.
        LayoutInflater vi = (LayoutInflater) getApplicationContext().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The current user's own entry goes first without the white background and is skipped when
        // the response has none; every leaderboard entry follows, including the top three already
        // on the podium.
        addRankRow(vi, leaderboard, false);
        for (int i = 0; i < leaderboards.size(); i++) {
            addRankRow(vi, leaderboards.get(i), true);
        }
    }

    /**
     * Inflates one rank row, fills rank, name, optional attribute and prize, and appends it to
     * rankListLayout. headerView true paints the row white, while false keeps the layout's own
     * background. A null entry adds nothing.
     */
    public void addRankRow(LayoutInflater vi, FlyyRaffleLeaderboard lb, boolean headerView) {
        if (lb != null) {
            View rowView = vi.inflate(R.layout.item_rank_list_flyy, null);
            LinearLayout llTopData = rowView.findViewById(R.id.llTopData);
            if (headerView) {
                llTopData.setBackgroundColor(ContextCompat.getColor(context, R.color.whiteFlyy));
            }
            TextView tvRank = rowView.findViewById(R.id.tvRank);
            TextView tvName = rowView.findViewById(R.id.tvName);
            LinearLayout llUserAttribute = rowView.findViewById(R.id.ll_user_attribute);
            TextView tvUserAttribute = rowView.findViewById(R.id.tv_user_attribute);
            TextView tvRupee = rowView.findViewById(R.id.tvRupee);
            // Rank is formatted with the default locale, so its digits follow the device locale;
            // the prize below is printed as-is through %s, unlike the podium, which passes it
            // through RewardsHelper.formatAmountShort and appends the currency label.
            tvRank.setText(String.format(Locale.getDefault(), "%d", lb.getRank()));
            tvName.setText(lb.getUserName());
            // Reads the field set by the latest response, so rows and podium agree on whether
            // attributes are shown.
            if (showAttribute){
                llUserAttribute.setVisibility(View.VISIBLE);
                tvUserAttribute.setText(String.valueOf(lb.getAttribute()));
            }
            tvRupee.setText(String.format(Locale.getDefault(), "%s", lb.getPrize()));
            rankListLayout.addView(rowView);
        }
    }

    /**
     * Creates the dialog once and reuses it for every later request; the user cannot cancel it, so
     * only the request callbacks close it.
     */
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please Wait..");
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
        }
        progressDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 121 is the request code used when opening the system settings from the no-internet card;
        // returning from there retries the leaderboard whatever the result code.
        if (requestCode == 121) {
            loadLeaderboard(getIntent().getIntExtra("raffle_id", 0));
        }
    }

    public void onClicked(View v) {
        int id = v.getId();
        if (id == R.id.ll_retry_flyy || id == R.id.ll_retry_call_flyy) {
            loadLeaderboard(getIntent().getIntExtra("raffle_id", 0));
        } else if (id == R.id.ll_settings_flyy) {
            // Opens the device settings so the user can restore connectivity; onActivityResult
            // reloads on return.
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 121);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flyy_raffle_history_detail_activity);
        initViews();
    }

    private void initViews() {
        detailScrollView = findViewById(R.id.ll_raffle_history_detail_flyy);
        playerRankLayout = findViewById(R.id.ll_player_raffle_rank);
        backButton = findViewById(R.id.back);
        noDataCard = findViewById(R.id.ll_no_data_flyy);
        noInternetCard = findViewById(R.id.cl_no_internet_flyy);
        noDataMessage = findViewById(R.id.no_data_message);
        rankListLayout = findViewById(R.id.ll_raffle_rank_list);
        titleText = findViewById(R.id.title);
        raffleTitleText = findViewById(R.id.tv_raffle_title);
        currencyLabelText = findViewById(R.id.tv_currency_label);
        attributeLayout = findViewById(R.id.ll_attribute);
        attributeLabelText = findViewById(R.id.tv_attribute);

        firstWinnerLayout = findViewById(R.id.ll_first_winner);
        firstWonText = findViewById(R.id.tv_first_won_message);
        firstPlayerName = findViewById(R.id.tv_first_player_name);
        firstPlayerAttribute = findViewById(R.id.tv_first_player_attribute);
        secondWinnerLayout = findViewById(R.id.ll_second_winner);
        secondWonText = findViewById(R.id.tv_second_won_message);
        secondPlayerName = findViewById(R.id.tv_second_player_name);
        secondPlayerAttribute = findViewById(R.id.tv_second_player_attribute);
        thirdWinnerLayout = findViewById(R.id.ll_third_winner);
        thirdPlayerName = findViewById(R.id.tv_third_player_name);
        thirdWonText = findViewById(R.id.tv_third_won_message);
        thirdPlayerAttribute = findViewById(R.id.tv_third_player_attribute);

        // The toolbar title comes from the raffle_title extra, while the section heading below is
        // fixed to Winners.
        titleText.setText(getIntent().getStringExtra("raffle_title"));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        RewardsHelper.setBackgroundFromPrefs(findViewById(R.id.ll_flyy_bg));
        RewardsHelper.setBackgroundFromPrefs(findViewById(R.id.toolbar_flyy));

        // Color.parseColor throws IllegalArgumentException when the stored theme colour is not a
        // valid colour string, so that preference must hold one before this screen opens.
        firstWonText.setTextColor(Color.parseColor(RewardsHelper.getThemeColorPref(context)));
        secondWonText.setTextColor(Color.parseColor(RewardsHelper.getThemeColorPref(context)));
        thirdWonText.setTextColor(Color.parseColor(RewardsHelper.getThemeColorPref(context)));
        raffleTitleText.setText("Winners");
        currencyLabel = getIntent().getStringExtra("currency_label");
        currencyLabelText.setText(currencyLabel);

        // The visit event is sent once per creation, before the first request; retries do not send
        // it again.
        new FlyyUIEvent(getIntent().getIntExtra("raffle_id", 0), "raffle_history_details_screen_visited").sendCallback();
        // raffle_id defaults to 0 when the extra is missing, and that value is requested
        // unchanged.
        loadLeaderboard(getIntent().getIntExtra("raffle_id", 0));
    }
}
