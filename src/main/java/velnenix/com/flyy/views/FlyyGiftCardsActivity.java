/*
 * Lists gift cards in a RecyclerView through GiftCardAdapter and hands the adapter the wallet
 * extra. A static main-thread handler lets other code signal an order, and any message refetches
 * the wallet and reloads the list. onCreate sets the handler before the first load, and onDestroy
 * clears it.
 */
package velnenix.com.flyy.views;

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

import app.ui.adapters.GiftCardAdapter;

import velnenix.com.flyy.model.FlyyGiftCard;
import velnenix.com.flyy.model.FlyyWalletData;

/**
 * The gift cards on sale, bought with the wallet of extra flyy_specific_wallet_data. A bought card
 * sends the tokens it used to handler; the wallet and the list load again.
 */
public class FlyyGiftCardsActivity extends FlyyBaseActivity {

    /** Told the tokens used by an order (GiftCardAdapter); live while the screen is. */
    public static Handler handler;

    private FlyyWalletData walletData;

    /**
     * Hides the base class's messageText; this screen's methods write to this field, not the
     * inherited one.
     */
    private TextView messageText;
    private RecyclerView recycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flyy_recycler_list);
        ((TextView) findViewById(R.id.flyy_screen_title)).setText("Gift Cards");
        messageText = findViewById(R.id.flyy_screen_message);
        recycler = findViewById(R.id.flyy_screen_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        walletData = (FlyyWalletData) getIntent().getSerializableExtra("flyy_specific_wallet_data");
        // The anonymous Handler holds this activity, so the static field keeps the screen
        // reachable until onDestroy sets it to null.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Any message, whatever its what code, triggers both the wallet refresh and a new
                // list request.
                RewardsHelper.fetchWallet(FlyyGiftCardsActivity.this, null);
                load();
            }
        };
        load();
    }

    private void load() {
        FlyyApiService apiService = ApiClientFactory.createDefaultRetrofit(this).create(FlyyApiService.class);
        apiService.getGiftCards().enqueue(new Callback<FlyyGiftCard>() {
            @Override
            public void onResponse(Call<FlyyGiftCard> call, Response<FlyyGiftCard> response) {
                FlyyGiftCard body = response.body();
                // A null body, as with a non-2xx reply, shows the error and keeps the current
                // list.
                if (body == null) {
                    messageText.setText("Something went wrong");
                    return;
                }
                messageText.setText(body.getMessage());
                if (body.getGiftCards() != null) {
                    // Each reply builds a new adapter that replaces the old one; a null card list
                    // keeps whatever adapter was there.
                    recycler.setAdapter(new GiftCardAdapter(FlyyGiftCardsActivity.this, body.getGiftCards(), walletData));
                }
            }

            @Override
            public void onFailure(Call<FlyyGiftCard> call, Throwable t) {
                messageText.setText("Something went wrong");
            }
        });
    }

    @Override
    protected void onDestroy() {
        handler = null;
        super.onDestroy();
    }
}
