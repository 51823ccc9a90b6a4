/*
 * Shows one quiz. The title comes from the qca_message extra, the game id from game_id, and the
 * message line from getQuiz's reply. Before any network work it sets RESULT_OK with the caller's
 * rewards_sc_ref extra echoed back, so the caller gets that reference whenever this screen closes.
 */
package velnenix.com.flyy.views.quiz;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.garririx.common.ApiClientFactory;
import app.garririx.common.FlyyApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import velnenix.com.flyy.R;
import velnenix.com.flyy.model.quiz.FlyyQuestionListData;
import velnenix.com.flyy.views.FlyyBaseActivity;

/**
 * The quiz of extra game_id, with the message qca_message above it. It returns the scratch card
 * reference rewards_sc_ref to the caller.
 */
public class FlyyQuizQuestionActivity extends FlyyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flyy_simple_list);
        ((TextView) findViewById(R.id.flyy_screen_title)).setText(getIntent().getStringExtra("qca_message"));
        final TextView messageText = findViewById(R.id.flyy_screen_message);
        // Set before the request rather than in its callback, so backing out early still returns
        // RESULT_OK and the reference; a missing extra is returned as null.
        setResult(RESULT_OK, new Intent().putExtra("rewards_sc_ref", getIntent().getStringExtra("rewards_sc_ref")));
        FlyyApiService apiService = ApiClientFactory.createDefaultRetrofit(this).create(FlyyApiService.class);
        // A missing game_id extra falls back to 0, which is sent as it is.
        apiService.getQuiz(getIntent().getIntExtra("game_id", 0)).enqueue(new Callback<FlyyQuestionListData>() {
            @Override
            public void onResponse(Call<FlyyQuestionListData> call, Response<FlyyQuestionListData> response) {
                messageText.setText(response.body() != null ? response.body().getMessage() : "Something went wrong");
            }

            @Override
            public void onFailure(Call<FlyyQuestionListData> call, Throwable t) {
                messageText.setText("Something went wrong");
            }
        });
    }
}
