/*
 * Lists the user's scratch cards under a Rewards & Gifts title. onCreate sets up the recycler-list
 * layout, creates a main-thread handler and loads once. Each load calls getUserOffers and, when
 * the reply has offers, puts a fresh UserOffersAdapter on the recycler in place of the previous
 * one. Reloads come through the static handler while the screen exists.
 */
package velnenix.com.flyy.views.scratch;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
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
import app.ui.adapters.UserOffersAdapter;

import velnenix.com.flyy.model.FlyyRewards;
import velnenix.com.flyy.views.FlyyBaseActivity;

/**
 * The rewards and gifts won: the user's scratch cards.
 */
public class FlyyWinRewardsAndGiftsActivity extends FlyyBaseActivity {

    /** Message 123: a gift was sent, claimed or credited, load again. Live while the screen is. */
    public static Handler handler;

    private TextView messageText;
    private RecyclerView recycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flyy_recycler_list);
        ((TextView) findViewById(R.id.flyy_screen_title)).setText("Rewards & Gifts");
        messageText = findViewById(R.id.flyy_screen_message);
        recycler = findViewById(R.id.flyy_screen_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Created on the main looper, so the reload and its view changes happen on the UI thread
        // even when a background thread sends the message.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 123) load();
            }
        };
        load();
    }

    @Override
    protected void onDestroy() {
        // Cleared so the static field does not keep this destroyed activity reachable; senders
        // must check it for null before posting.
        handler = null;
        super.onDestroy();
    }

    private void load() {
        FlyyApiService apiService = ApiClientFactory.createDefaultRetrofit(this).create(FlyyApiService.class);
        // The value 1 passed here is also given to the adapter below.
        apiService.getUserOffers(1).enqueue(new Callback<FlyyRewards>() {
            @Override
            public void onResponse(Call<FlyyRewards> call, Response<FlyyRewards> response) {
                FlyyRewards body = response.body();
                // A missing body, as with a non-2xx status, shows the generic text and leaves the
                // current adapter untouched.
                if (body == null) {
                    messageText.setText("Something went wrong");
                    return;
                }
                messageText.setText(body.getMessage());
                // With a null offer list the old adapter stays, so a reload that returns no list
                // leaves the earlier cards on screen.
                if (body.getUserOffers() != null) {
                    recycler.setAdapter(new UserOffersAdapter(FlyyWinRewardsAndGiftsActivity.this, body.getUserOffers(), 1));
                }
            }

            @Override
            public void onFailure(Call<FlyyRewards> call, Throwable t) {
                messageText.setText("Something went wrong");
            }
        });
    }
}
