/*
 * Lists offers in a RecyclerView whose adapter wraps one list that this screen owns. Each load
 * replaces that list's contents and notifies the adapter, so the adapter is created only once. A
 * static main-thread handler reloads on two message codes sent from elsewhere and exists from
 * onCreate to onDestroy.
 */
package velnenix.com.flyy.views;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.garririx.common.ApiClientFactory;
import app.garririx.common.FlyyApiService;
import app.ui.adapters.OffersAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import velnenix.com.flyy.R;
import velnenix.com.flyy.model.FlyyOffers;
import velnenix.com.flyy.model.FlyyOffersData;

/**
 * The offers, one card each as OffersAdapter draws it.
 */
public class FlyyOffersActivity extends FlyyBaseActivity {

    /** Message 231 (the wallet changed) or 19089 (an offer changed): load again. Live while the screen is. */
    public static Handler messageHandler;

    /**
     * Shared with OffersAdapter, so reloads change this instance in place rather than building a
     * new list.
     */
    private final ArrayList<FlyyOffers> offers = new ArrayList<>();
    private OffersAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flyy_recycler_list);
        ((TextView) findViewById(R.id.flyy_screen_title)).setText(getTitle());
        messageText = findViewById(R.id.flyy_screen_message);
        RecyclerView recycler = findViewById(R.id.flyy_screen_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OffersAdapter(this, offers, null);
        recycler.setAdapter(adapter);
        messageHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Other what codes are ignored.
                if (msg.what == 231 || msg.what == 19089) load();
            }
        };
        load();
    }

    @Override
    protected void onDestroy() {
        // The handler's anonymous class holds this activity, so clearing the static field stops it
        // from keeping a destroyed screen reachable.
        messageHandler = null;
        super.onDestroy();
    }

    private void load() {
        FlyyApiService apiService = ApiClientFactory.createDefaultRetrofit(this).create(FlyyApiService.class);
        apiService.getOffers().enqueue(new Callback<FlyyOffersData>() {
            @Override
            public void onResponse(Call<FlyyOffersData> call, Response<FlyyOffersData> response) {
                FlyyOffersData body = response.body();
                // On a null body the old offers stay on screen under the error text.
                if (body == null) {
                    messageText.setText("Something went wrong");
                    return;
                }
                messageText.setText(body.getMessage());
                // Cleared before adding, so a reply with a null offer list shows no offers; a full
                // notify is used because the whole list may change.
                offers.clear();
                if (body.getOffers() != null) {
                    offers.addAll(body.getOffers());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<FlyyOffersData> call, Throwable t) {
                messageText.setText("Something went wrong");
            }
        });
    }
}
