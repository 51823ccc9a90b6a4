/*
 * Has no layout of its own. onCreate calls playTournament with the partner token, the tournament
 * id from flyy_tournament_id (0 if missing), the user id and the user token, and the activity
 * closes as soon as the call ends. When the reply carries a game URL, it first opens
 * FlyyWebViewActivity with that URL. Otherwise it shows a toast with the server's message or a
 * generic error.
 */
package velnenix.com.flyy.views.tournaments;

import android.content.Intent;
import android.os.Bundle;

import app.garririx.common.ApiClientFactory;
import app.garririx.common.FlyyApiService;
import app.garririx.common.RewardsHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import velnenix.com.flyy.model.tournament.FlyyPlayGame;
import velnenix.com.flyy.views.FlyyBaseActivity;
import velnenix.com.flyy.views.FlyyWebViewActivity;

/**
 * Joins the tournament of extra flyy_tournament_id and opens its game in the web view.
 */
public class FlyyTournamentActivity extends FlyyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlyyApiService apiService = ApiClientFactory.createDefaultRetrofit(this).create(FlyyApiService.class);
        apiService.playTournament(RewardsHelper.getPartnerToken(this), getIntent().getIntExtra("flyy_tournament_id", 0),
                RewardsHelper.getUserId(this), RewardsHelper.getUserToken(this)).enqueue(new Callback<FlyyPlayGame>() {
            @Override
            public void onResponse(Call<FlyyPlayGame> call, Response<FlyyPlayGame> response) {
                FlyyPlayGame body = response.body();
                // A body without a game URL counts as a refusal, and its message goes to the toast
                // instead.
                if (body != null && body.getGameUrl() != null) {
                    Intent intent = new Intent(FlyyTournamentActivity.this, FlyyWebViewActivity.class);
                    intent.putExtra("flyy_play_game_url", body.getGameUrl());
                    startActivity(intent);
                } else {
                    RewardsHelper.showToast(FlyyTournamentActivity.this, body != null ? body.getMessage() : "Something went wrong");
                }
                // finish runs on every reply path, after startActivity when a game opens, so
                // pressing back from the game returns to the screen that launched this one.
                finish();
            }

            @Override
            public void onFailure(Call<FlyyPlayGame> call, Throwable t) {
                RewardsHelper.showToast(FlyyTournamentActivity.this, "Something went wrong");
                finish();
            }
        });
    }
}
