/*
 * Lists tournaments under the title passed in flyy_offer_title. Each load calls fetchTournaments
 * with the partner token, user name, user id and user token from RewardsHelper. When the reply has
 * tournaments, load sets a new TournamentListAdapter on the recycler. onCreate creates the static
 * handler before the first load, so the adapters built from the replies can already reach it.
 * onDestroy clears it.
 */
package velnenix.com.flyy.views.tournaments;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garririx.common.ApiClientFactory;
import app.garririx.common.FlyyApiService;
import app.garririx.common.RewardsHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import velnenix.com.flyy.R;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.ui.adapters.TournamentListAdapter;

import velnenix.com.flyy.model.tournament.FlyyTournament;
import velnenix.com.flyy.views.FlyyBaseActivity;

/**
 * The tournaments, under the title of extra flyy_offer_title. Message 98978 (a countdown ran out)
 * loads them again.
 */
public class FlyyTournamentListActivity extends FlyyBaseActivity {

    /** Message 98978 from TournamentListAdapter; live while the screen is. */
    public static Handler handler;

    private TextView messageText;
    private RecyclerView recycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flyy_recycler_list);
        ((TextView) findViewById(R.id.flyy_screen_title)).setText(getIntent().getStringExtra("flyy_offer_title"));
        messageText = findViewById(R.id.flyy_screen_message);
        recycler = findViewById(R.id.flyy_screen_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Bound to the main looper, so a reload requested from any thread runs load and its view
        // updates on the UI thread.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 98978) load();
            }
        };
        load();
    }

    private void load() {
        FlyyApiService apiService = ApiClientFactory.createDefaultRetrofit(this).create(FlyyApiService.class);
        apiService.fetchTournaments(RewardsHelper.getPartnerToken(this), RewardsHelper.getUserName(this), RewardsHelper.getUserId(this), RewardsHelper.getUserToken(this)).enqueue(new Callback<FlyyTournament>() {
            @Override
            public void onResponse(Call<FlyyTournament> call, Response<FlyyTournament> response) {
                FlyyTournament body = response.body();
                // A missing body, as with a non-2xx status, shows the generic text and leaves any
                // existing rows in place.
                if (body == null) {
                    messageText.setText("Something went wrong");
                    return;
                }
                // The server message is shown on every reply with a body, including one that
                // carries no tournaments.
                messageText.setText(body.getMessage());
                // A null list keeps the current adapter, so rows from an earlier load stay visible
                // after a reload without tournaments.
                if (body.getTournaments() != null) {
                    recycler.setAdapter(new TournamentListAdapter(FlyyTournamentListActivity.this, body.getTournaments()));
                }
            }

            @Override
            public void onFailure(Call<FlyyTournament> call, Throwable t) {
                messageText.setText("Something went wrong");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Set to null so messages stop reaching this destroyed screen; anything posting message
        // 98978 must check for null first.
        handler = null;
        super.onDestroy();
    }
}
