/*
 * Shows an invite-and-earn offer on the recycler layout, though only the title and message text
 * are filled. The title comes from the parcelled offer when present. The offer-details request by
 * id then replaces the message with the description and terms. FlyyInviteEarnDetailsActivity
 * reuses all of this unchanged.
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
import velnenix.com.flyy.model.FlyyOfferDetail;
import velnenix.com.flyy.model.FlyyOffers;

/**
 * An invite-and-earn offer (extras flyy_offer_id, flyy_offer_data): its title, then its description
 * and terms as loaded by offer id.
 */
public class FlyyInviteAndEarnActivity extends FlyyBaseActivity {

    /**
     * Hides the inherited messageText; this class's own methods use this field.
     */
    private TextView messageText;
    private RecyclerView recycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flyy_recycler_list);
        ((TextView) findViewById(R.id.flyy_screen_title)).setText("");
        messageText = findViewById(R.id.flyy_screen_message);
        recycler = findViewById(R.id.flyy_screen_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        FlyyOffers offer = getIntent().getParcelableExtra("flyy_offer_data");
        if (offer != null) ((TextView) findViewById(R.id.flyy_screen_title)).setText(RewardsHelper.htmlToSpanned(offer.getTitle()));
        load();
    }

    private void load() {
        FlyyApiService apiService = ApiClientFactory.createDefaultRetrofit(this).create(FlyyApiService.class);
        // A missing offer id extra sends 0.
        apiService.getOfferDetails(getIntent().getIntExtra("flyy_offer_id", 0)).enqueue(new Callback<FlyyOfferDetail>() {
            @Override
            public void onResponse(Call<FlyyOfferDetail> call, Response<FlyyOfferDetail> response) {
                FlyyOfferDetail body = response.body();
                if (body == null) {
                    messageText.setText("Something went wrong");
                    return;
                }
                // Shown first, then replaced below when the reply carries an offer.
                messageText.setText(body.getMessage());
                FlyyOffers loaded = body.getOffer();
                if (loaded != null) {
                    // Terms follow the description after two line breaks, and only when terms
                    // exist: A and B give A<br><br>B, null and B give <br><br>B, and both null
                    // give an empty message.
                    String html = (loaded.getDescription() != null ? loaded.getDescription() : "")
                            + (loaded.getOfferTerms() != null ? "<br><br>" + loaded.getOfferTerms() : "");
                    messageText.setText(RewardsHelper.htmlToSpanned(html));
                }
            }

            @Override
            public void onFailure(Call<FlyyOfferDetail> call, Throwable t) {
                messageText.setText("Something went wrong");
            }
        });
    }
}
