/*
 * Shows one game's leaderboard history, identified by the game_id extra: a podium of the top three
 * names, then a list of rank rows with the user's own row first. loadDetails enqueues a request
 * for the current page. Page 1 goes to showWinners, which clears and rebuilds the list, and later
 * pages append rows through addRankRow. Scrolling to the bottom of the outer view bumps page and
 * loads more while hasMore holds. A failed first page shows the no-internet card, whose retry and
 * settings buttons are routed by onClicked; returning from settings with request code 121 reloads.
 */
package velnenix.com.flyy.views.leaderboardhistory;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import app.garririx.common.RewardsHelper;
import app.garririx.common.ApiClientFactory;
import app.garririx.common.FlyyApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import velnenix.com.flyy.R;
import velnenix.com.flyy.model.FlyyUIEvent;
import velnenix.com.flyy.model.tournament.FlyyLeaderboard;
import velnenix.com.flyy.views.FlyyBaseActivity;

public class FlyyLeaderboardHistoryDetailActivity extends FlyyBaseActivity {
    private TextView quizTitle, currencyLabel;

    private LinearLayout rankListLayout, noDataLayout, playerRankLayout;
    private TextView secondPlayerText, firstPlayerText, thirdPlayerText, titleText;
    private NestedScrollView detailScroll;
    private Context context = this;

    private ImageView backButton;

    private CardView noDataCard, noInternetCard;

    private TextView noDataMessage;
    private ImageView bannerImage;
    TextView rankText, userText, scoreText, prizeText;
    RecyclerView detailsList;
    /**
     * Holds the latest request; the scroll listener checks it, and onDestroy cancels it.
     */
    Call<LeaderboardHistoryResponse> currentCall;

    private ProgressDialog progressDialog;
    /**
     * page is the next page to request, starting at 1, and hasMore turns false on any failure or
     * unsuccessful response.
     */
    int page = 1;
    boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flyy_leaderboard_history_detail);

        // Event Callback
        FlyyUIEvent uiEvent = new FlyyUIEvent(getIntent().getIntExtra("game_id", 0),"quiz_history_details_screen_visited");
        uiEvent.sendCallback();

        detailScroll = findViewById(R.id.llHistoryDetail);
        playerRankLayout = findViewById(R.id.llPlayerRank);
        backButton = findViewById(R.id.back);
        noDataCard = findViewById(R.id.ll_no_data_flyy);
        noInternetCard = findViewById(R.id.cl_no_internet_flyy);
        noDataMessage = findViewById(R.id.no_data_message);
        rankListLayout = findViewById(R.id.viewRankList);
        secondPlayerText = findViewById(R.id.tvPlayerSecond);
        firstPlayerText = findViewById(R.id.tvPlayerFirst);
        thirdPlayerText = findViewById(R.id.tvPlayerThird);
        titleText = findViewById(R.id.title);
        quizTitle = findViewById(R.id.tv_quiz_title);
        currencyLabel = findViewById(R.id.currency_label);
        rankText = findViewById(R.id.fld_rank);
        userText = findViewById(R.id.fld_user);
        scoreText = findViewById(R.id.fld_score);
        prizeText = findViewById(R.id.fld_prize);
        bannerImage = findViewById(R.id.fld_banner);
        detailsList = findViewById(R.id.rv_leaderboard_history_details);
        noDataLayout = findViewById(R.id.ll_filhd_nodata);

        quizTitle.setText("Leaderboard");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The stored background is applied to both the root layout and the toolbar.
        RewardsHelper.setBackgroundFromPrefs(findViewById(R.id.ll_flyy_bg));
        RewardsHelper.setBackgroundFromPrefs(findViewById(R.id.toolbar_flyy));

        titleText.setText(getIntent().getStringExtra("game_title"));
        loadDetails(getIntent().getIntExtra("game_id", 0));
        detailsList.setNestedScrollingEnabled(true);
        detailScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                NestedScrollView scrollView = detailScroll;
                View child = (View) scrollView.getChildAt(scrollView.getChildCount() - 1);

                // Zero only when the outer view is scrolled exactly to its end, as in 2400 − (800
                // + 1600).
                int diff = (child.getBottom() - (scrollView.getHeight() + scrollView
                        .getScrollY()));
                if (diff == 0 && hasMore) {
                    // isExecuted is true once the call has been enqueued, so this check only needs
                    // a first request to exist.
                    if (currentCall != null && currentCall.isExecuted()) {
                        page += 1;
                        loadDetails(getIntent().getIntExtra("game_id", 0));
                    }
                }
            }
        });

    }

    private void loadDetails(int gameId) {
        showProgress();
        Retrofit retrofit = ApiClientFactory.createDefaultRetrofit(context);
        FlyyApiService service = retrofit.create(FlyyApiService.class);
        currentCall = service.getBonanzaLeaderboardRankings(gameId, page);
        currentCall.enqueue(new Callback<LeaderboardHistoryResponse>() {
            @Override
            public void onResponse
                    (Call<LeaderboardHistoryResponse> call, Response<LeaderboardHistoryResponse> response) {
                if ((progressDialog!=null) && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Every response clears both empty-state cards and shows the content, so a retry
                // after a failure brings the list back.
                noInternetCard.setVisibility(View.GONE);
                noDataCard.setVisibility(View.GONE);
                detailScroll.setVisibility(View.VISIBLE);
                // A null body is handled the same as a non-2xx status.
                if(response.isSuccessful() && response.body()!=null) {
                    LeaderboardHistoryResponse detailsResponse = response.body();
                    // The success flag decides whether scrolling asks for another page.
                    hasMore = detailsResponse.getSuccess();
                    LeaderboardHistoryResponse.Data data = detailsResponse.getData();
                    if (data != null) {
                        // The first page fills the podium and starts the list; a further page
                        // adds its rows below.
                        if (page == 1) {
                            showWinners(data.getLeaderboard(), data.getUserData());
                        } else {
                            LayoutInflater vi = LayoutInflater.from(context);
                            for (FlyyLeaderboard entry : data.getLeaderboard()) {
                                addRankRow(vi, entry, true);
                            }
                        }
                    }
                }else{
                    // Paging stops here; the no-data message appears only when the first page
                    // fails this way, and later pages leave the rows already shown.
                    hasMore = false;
                    if(page == 1){
                        noDataMessage.setText("No History List Found!!");
                        noDataCard.setVisibility(View.VISIBLE);
                    }
                }
            }
            @Override
            public void onFailure(Call<LeaderboardHistoryResponse> call, Throwable t) {
                // A transport failure on any page stops further paging, and the no-internet card
                // replaces the content only on page 1.
                hasMore = false;
                t.printStackTrace();
                if ((progressDialog!=null) && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if(page == 1){
                    detailScroll.setVisibility(View.GONE);
                    noDataCard.setVisibility(View.GONE);
                    noInternetCard.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Fills the podium from the first three entries, then rebuilds the rank list with the user's
     * own entry first and every entry after it.
     */
    private void showWinners(List<FlyyLeaderboard> leaderboards, FlyyLeaderboard leaderboard) {
        TextView[] podium = {firstPlayerText, secondPlayerText, thirdPlayerText};
        // The loop is bounded by both arrays, so with two entries the third podium text keeps its
        // layout text.
        for (int i = 0; i < podium.length && i < leaderboards.size(); i++) {
            podium[i].setText(leaderboards.get(i).getName());
        }
        // Clearing first means a page-1 reload, from a retry or a return from settings, does not
        // duplicate rows.
        rankListLayout.removeAllViews();
        LayoutInflater vi = LayoutInflater.from(context);
        // The user's own entry goes in with headerView false, so it is the one row not painted
        // white.
        addRankRow(vi, leaderboard, false);
        for (FlyyLeaderboard entry : leaderboards) {
            addRankRow(vi, entry, true);
        }
    }

    /**
     * Appends one rank row (rank, name, score, prize); a null entry adds nothing. headerView true
     * paints the row white, as for the entries; the user's own row keeps its background.
     */
    public void addRankRow(LayoutInflater vi, FlyyLeaderboard lb, boolean headerView) {
        if (lb != null) {
            // Inflated with the list as parent for its layout params but not attached; the
            // explicit addView below attaches it.
            View rowView = vi.inflate(R.layout.item_rank_list_flyy, rankListLayout, false);
            if (headerView) {
                rowView.findViewById(R.id.llTopData).setBackgroundColor(ContextCompat.getColor(context, R.color.whiteFlyy));
            }
            ((TextView) rowView.findViewById(R.id.tvRank)).setText(String.format(Locale.getDefault(), "%d", lb.getRank()));
            ((TextView) rowView.findViewById(R.id.tvName)).setText(lb.getName());
            rowView.findViewById(R.id.ll_user_attribute).setVisibility(View.VISIBLE);
            ((TextView) rowView.findViewById(R.id.tv_user_attribute)).setText(String.format(Locale.getDefault(), "%d", lb.getScore()));
            ((TextView) rowView.findViewById(R.id.tvRupee)).setText(String.format(Locale.getDefault(), "%d", lb.getPrize()));
            rankListLayout.addView(rowView);
        }
    }

    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please Wait..");
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
        }
        progressDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Cancels any request still in flight and dismisses the dialog before the window goes
        // away.
        if (currentCall != null) {
            currentCall.cancel();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 121 is the request code used when the settings screen is opened from the no-internet
        // card.
        if (requestCode == 121) {
            loadDetails(getIntent().getIntExtra("game_id", 0));
        }
    }

    public void onClicked(View v) {
        int id = v.getId();
        // Both retry buttons reload the current page for the same game id.
        if (id == R.id.ll_retry_flyy || id == R.id.ll_retry_call_flyy) {
            loadDetails(getIntent().getIntExtra("game_id", 0));
        } else if (id == R.id.ll_settings_flyy) {
            Intent intent =new Intent(Settings.ACTION_SETTINGS);
            startActivityForResult(intent, 121);
        }
    }
}
