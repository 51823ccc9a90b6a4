/*
 * Shows the user's bonanza history as a list that loads page by page. The title comes from a prize
 * type, taken from an intent extra or a deep-link query parameter. loadHistory enqueues a Retrofit
 * request for the current page. The callback either builds the adapter on page 1 or appends later
 * pages to the same list, and shows the no-data or no-internet card when page 1 comes back empty
 * or fails. The fields page, hasMore and currentCall tie the outer scroll listener to loadHistory.
 * Reaching the bottom bumps page and asks for the next one while hasMore holds.
 */
package velnenix.com.flyy.views.leaderboardhistory;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.garririx.common.RewardsHelper;
import app.garririx.common.ApiClientFactory;
import app.garririx.common.FlyyApiService;
import app.garririx.common.DebouncedClickListener2;

import pk.BonanzaHistoryItem;
import pk.BonanzaHistoryResponse;
import pk.LeaderboardHistoryAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import velnenix.com.flyy.R;
import velnenix.com.flyy.model.FlyyUIEvent;
import velnenix.com.flyy.views.FlyyBaseActivity;

public class FlyyLeaderBoardHistoryActivity extends FlyyBaseActivity {

    /**
     * Holds the activity itself so the anonymous callbacks below can pass it to the Retrofit
     * factory and the adapter.
     */
    Context context = this;
    CardView noDataCard, noInternetCard;
    NestedScrollView nestedScrollView;
    String prizeType;
    RecyclerView historyList;
    LinearLayout historyLayout;
    Call<BonanzaHistoryResponse> currentCall;
    /**
     * Created from page 1's data and handed to the adapter; later pages are appended to this same
     * list, which is how the adapter sees them.
     */
    List<BonanzaHistoryItem> items;
    LeaderboardHistoryAdapter adapter;
    private ProgressDialog progressDialog;

    /**
     * hasMore becomes false once the server stops reporting success. page is the page number to
     * request next; it starts at 1, rises on each bottom-of-scroll load and drops back by one when
     * a later page fails.
     */
    boolean hasMore = true;
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flyy_leader_board_history);
        prizeType = getIntent().getStringExtra("flyy_prize_type");

        historyLayout = findViewById(R.id.ll_leaderboard_history);
        historyList = findViewById(R.id.rv_leaderboard_history);

        // A VIEW intent whose URI carries a prizeType query parameter overrides the extra, so a
        // deep link can set the title.
        if (getIntent().getAction() != null) {
            if (getIntent().getAction().equals(Intent.ACTION_VIEW)) {
                Uri uri = getIntent().getData();
                if(uri != null && uri.getQueryParameterNames() != null && uri.getQueryParameterNames().contains("prizeType")) {
                    prizeType = uri.getQueryParameter("prizeType");
                }
            }
        }

        // For example, prizeType "Gold" gives "Gold LeaderBoard History", while a null or empty
        // value gives the plain title.
        if (prizeType != null && prizeType.length() > 0) {
            ((TextView)findViewById(R.id.title)).setText(prizeType + " LeaderBoard History");
        }else {
            ((TextView) findViewById(R.id.title)).setText("LeaderBoard History");
        }

        findViewById(R.id.back).setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                onBackPressed();
            }
        });

        // Event Callback
        FlyyUIEvent uiEvent = new FlyyUIEvent("leaderboard_history_list_screen_visited");
        uiEvent.sendCallback();

        // The empty-state cards are looked up before the first request so the callbacks have them
        // to show.
        initEmptyViews();
        loadHistory();
        nestedScrollView = (NestedScrollView) findViewById(R.id.nested_scroll_view);
        // With nested scrolling off, the list scrolls as part of the outer NestedScrollView, so
        // the bottom of that view is what triggers paging.
        historyList.setNestedScrollingEnabled(false);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY,
                                       int oldScrollX, int oldScrollY) {
                NestedScrollView view = nestedScrollView;

                View child = (View) view.getChildAt(view.getChildCount() - 1);

                // Space left below the visible area: a child bottom of 2400 with a height of 800
                // and scrollY of 1600 gives 0, the exact bottom.
                int diff = (child.getBottom() - (view.getHeight() + view
                        .getScrollY()));
                if (diff == 0 && hasMore) {
                    // isExecuted turns true as soon as a call has been enqueued, so this only
                    // requires that a first request has been made.
                    if (currentCall != null && currentCall.isExecuted()) {
                        page += 1;
                        loadHistory();
                    }
                }
            }
        });

        historyList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row gets 5dp below it, and the row at adapter position 0 also gets 7dp
                // above it.
                int otherPad = RewardsHelper.dpToPxSystem(5);
                int firstPad = RewardsHelper.dpToPxSystem(7);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = firstPad;
                }
                outRect.bottom = otherPad;
            }
        });

    }

    private void initEmptyViews() {
        noDataCard = findViewById(R.id.ll_no_data_flyy);
        noInternetCard = findViewById(R.id.cl_no_internet_flyy);
        View noDataButton =  findViewById(R.id.no_data_button);
        RewardsHelper.applyThemeColor(noDataButton);
        TextView noDataMessage =  findViewById(R.id.no_data_message);
        noDataMessage.setText("You haven't Done any Activity yet!");
    }

    private void loadHistory() {
        showProgress();
        Retrofit retrofit = ApiClientFactory.createDefaultRetrofit(context);
        FlyyApiService service = retrofit.create(FlyyApiService.class);
        // The request reads page at the moment it is built, so the scroll listener must bump page
        // before calling loadHistory.
        currentCall = service.getUserBonanzaHistory(page);
        currentCall.enqueue(new Callback<BonanzaHistoryResponse>() {
            @Override
            public void onResponse(Call<BonanzaHistoryResponse> call, Response<BonanzaHistoryResponse> response) {
                if ((progressDialog!=null) && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A non-2xx response dismisses the dialog and steps a later page back, so the next
                // scroll asks for the same page again.
                if(response.isSuccessful()){
                    BonanzaHistoryResponse responseModel = response.body();
                    if(responseModel!= null) {
                        // The success flag also serves as the "more pages" marker, so the first
                        // unsuccessful page stops further loads.
                        hasMore = responseModel.getSuccess();
                        if(responseModel.getSuccess()){
                            // Only page 1 reveals the list layout and builds the adapter; later
                            // pages rely on items and adapter already existing.
                            if(page == 1) {
                                historyLayout.setVisibility(View.VISIBLE);
                                items = responseModel.getData();
                                adapter = new LeaderboardHistoryAdapter(context,items);
                                historyList.setAdapter(adapter);
                            }else{
                                items.addAll(responseModel.getData());
                                adapter.notifyDataChanged();
                            }
                        }else{
                            hasMore = false;
                            if(page == 1){
                                noDataCard.setVisibility(View.VISIBLE);
                            }

                        }
                    }else{
                        // A successful response with no body is handled like an unsuccessful one:
                        // paging stops, and on page 1 the no-data card appears.
                        hasMore = false;
                        if(page == 1){
                            noDataCard.setVisibility(View.VISIBLE);
                        }
                    }

                }else if(page > 1){
                    page -= 1;
                }
            }

            @Override
            public void onFailure(Call<BonanzaHistoryResponse> call, Throwable t) {
                if ((progressDialog!=null) && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A failure leaves hasMore as it was and steps a later page back, so the next
                // scroll asks for it again.
                if(page == 1){
                    noInternetCard.setVisibility(View.VISIBLE);
                }else{
                    page -= 1;
                }
            }
        });
    }

    /**
     * Builds one dialog on first use and reuses it. It cannot be cancelled, so it stays up until a
     * callback dismisses it.
     */
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please Wait..");
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
        }
        progressDialog.show();
    }


}
