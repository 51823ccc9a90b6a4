/*
 * Shows the user's raffle history as a RecyclerView inside a NestedScrollView and fetches it one
 * page at a time. The page counter and hasMore flag are shared by the scroll listener and the
 * callback of loadHistoryPage. The listener asks for the next page on reaching the bottom. The
 * callback builds the adapter on page 1, appends later pages, and clears hasMore once the server
 * stops reporting success. Retry buttons and a return from the system settings screen request the
 * current page again.
 */
package velnenix.com.flyy.views.raffle;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.garririx.common.RewardsHelper;
import app.garririx.common.ApiClientFactory;
import app.garririx.common.FlyyApiService;
import app.garririx.common.DividerDecoration;

import raffle.adapters.HistoryAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import velnenix.com.flyy.R;
import velnenix.com.flyy.model.FlyyUIEvent;
import velnenix.com.flyy.model.raffle.FlyyRaffleHistoryListData;
import velnenix.com.flyy.views.FlyyBaseActivity;

public class FlyyRaffleHistoryListActivity extends FlyyBaseActivity {
    private ProgressDialog progressDialog;
    private Context context = this;
    private NestedScrollView scrollView;
    private ImageView backButton;
    private CardView noDataCard;
    private CardView noInternetCard;
    private TextView noDataMessage;
    private TextView titleText;
    /**
     * One-based page number; the scroll listener advances it and a failed later page steps it
     * back.
     */
    int page = 1;
    /**
     * Starts true and is overwritten by each successful HTTP response's success flag; once false,
     * the scroll listener requests no more pages.
     */
    boolean hasMore = true;
    private RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    /**
     * Replaced by page 1's list, which is the list the adapter is built with, and appended to by
     * later pages.
     */
    List<FlyyRaffleHistoryListData.HistoryData> historyList = new ArrayList<>();
    private HistoryAdapter adapter;
    /**
     * Scratch values written by the scroll listener from the layout manager on each bottom hit.
     */
    int visibleItemCount, totalItemCount, firstVisiblePosition;
    private String currencyLabel;

    private void loadHistoryPage(int pageNumber) {
        showProgressDialog();
        FlyyApiService apiService = ApiClientFactory.createDefaultRetrofit(context).create(FlyyApiService.class);
        apiService.getRaffleHistory(pageNumber).enqueue(new Callback<FlyyRaffleHistoryListData>() {
            @Override
            public void onResponse(Call<FlyyRaffleHistoryListData> call, Response<FlyyRaffleHistoryListData> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                noInternetCard.setVisibility(View.GONE);
                noDataCard.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // A later page that reports failure ends paging silently: hasMore turns false
                    // and, since the page is not 1, no card appears.
                    hasMore = response.body().getSuccess();
                    if (response.body().getSuccess()) {
                        // A successful response without a list changes nothing, and hasMore stays
                        // true.
                        if (response.body().getHistoryDataList() != null) {
                            // Page 1 recreates the adapter, so reloading it rebuilds the list from
                            // scratch; later pages append into the adapter's list and refresh the
                            // whole view.
                            if (pageNumber == 1) {
                                historyList = response.body().getHistoryDataList();
                                adapter = new HistoryAdapter(context, historyList, currencyLabel);
                                recyclerView.setAdapter(adapter);
                            } else {
                                historyList.addAll(response.body().getHistoryDataList());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // Only the first page has an empty state; without a server message the
                        // card keeps whatever text noDataMessage already holds.
                        if (pageNumber == 1) {
                            if (response.body().getMessage() != null) {
                                noDataMessage.setText(response.body().getMessage());
                            }
                            noDataCard.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // An HTTP error on a later page shows nothing and, unlike onFailure, leaves
                    // the counter advanced.
                    if (pageNumber == 1) {
                        noDataMessage.setText("No History List Found!!");
                        noDataCard.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<FlyyRaffleHistoryListData> call, Throwable t) {
                t.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A failure on a later page dismisses the dialog, shows no card and steps the
                // counter back so the next scroll requests that page again.
                if (pageNumber == 1) {
                    noDataCard.setVisibility(View.GONE);
                    noInternetCard.setVisibility(View.VISIBLE);
                } else {
                    page = pageNumber - 1;
                }
            }
        });
    }

    /**
     * Built once and reused; it cannot be cancelled, so only the request callbacks dismiss it.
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
        // 121 marks the return from the settings screen opened in onClicked; the current page is
        // requested again whatever the result code.
        if (requestCode == 121) {
            loadHistoryPage(page);
        }
    }

    public void onClicked(View v) {
        int id = v.getId();
        if (id == R.id.ll_retry_flyy || id == R.id.ll_retry_call_flyy) {
            // The no-internet card only appears after a page 1 failure, when page is still 1, so a
            // retry reloads the first page.
            loadHistoryPage(page);
        } else if (id == R.id.ll_settings_flyy) {
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 121);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flyy_history_list);
        initViews();
    }

    private void initViews() {
        noDataCard = findViewById(R.id.ll_no_data_flyy);
        noInternetCard = findViewById(R.id.cl_no_internet_flyy);
        noDataMessage = findViewById(R.id.no_data_message);
        scrollView = findViewById(R.id.ns_flyy_offers);
        new FlyyUIEvent("raffle_history_list_screen_visited").sendCallback();

        recyclerView = findViewById(R.id.rvHistory);
        // Turned off so the outer NestedScrollView handles scrolling and its listener below drives
        // paging.
        recyclerView.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerDecoration(context, R.drawable.flyy_divider, 10));
        RewardsHelper.setBackgroundFromPrefs(findViewById(R.id.ll_flyy_bg));
        RewardsHelper.setBackgroundFromPrefs(findViewById(R.id.toolbar_flyy));
        currencyLabel = getIntent().getStringExtra("currency_label");

        titleText = findViewById(R.id.title);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleText.setText("History");
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Load the next page when scrolled down to the bottom of the content
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    // The bottom counts as reached when scrollY is at least the child's height
                    // minus the viewport height, and only on a downward move; content 3000 px tall
                    // in a 1200 px view triggers at scrollY 1800 or more.
                    if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) && scrollY > oldScrollY) {
                        // For example, with 8 rows attached, the first visible at position 5 and
                        // 20 items in total, 8 + 5 = 13 reaches 20 - 10 = 10, so the next page is
                        // requested.
                        visibleItemCount = layoutManager.getChildCount();
                        totalItemCount = layoutManager.getItemCount();
                        firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                        // Requests the next page when within 10 items of the end and the last
                        // response allowed more. The counter is pre-incremented and is stepped
                        // back if that request later fails.
                        if (hasMore && visibleItemCount + firstVisiblePosition >= totalItemCount - 10) {
                            loadHistoryPage(++page);
                        }
                    }
                }
            }
        });

        // The first load uses page 1, and because hasMore starts true, scrolling can request page
        // 2 once it arrives.
        loadHistoryPage(page);
    }
}
