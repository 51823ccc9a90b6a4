/*
 * Lists the quiz games under a fixed Quizzes title. onCreate inflates the shared recycler-list
 * layout, gives the recycler a vertical linear layout manager and starts one getQuizGames request.
 * The reply fills the message line. No handler or other trigger calls load again, so the screen
 * keeps what the first call returned.
 */
package velnenix.com.flyy.views.quiz;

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
import velnenix.com.flyy.model.quiz.FlyyAllQuizData;
import velnenix.com.flyy.views.FlyyBaseActivity;

/**
 * The quiz games.
 */
public class FlyyAllQuizActivity extends FlyyBaseActivity {

    private TextView messageText;
    private RecyclerView recycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flyy_recycler_list);
        ((TextView) findViewById(R.id.flyy_screen_title)).setText("Quizzes");
        messageText = findViewById(R.id.flyy_screen_message);
        recycler = findViewById(R.id.flyy_screen_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        load();
    }

    private void load() {
        FlyyApiService apiService = ApiClientFactory.createDefaultRetrofit(this).create(FlyyApiService.class);
        // The callback writes to messageText directly, so it relies on this Retrofit instance
        // delivering callbacks on the main thread.
        apiService.getQuizGames().enqueue(new Callback<FlyyAllQuizData>() {
            @Override
            public void onResponse(Call<FlyyAllQuizData> call, Response<FlyyAllQuizData> response) {
                FlyyAllQuizData body = response.body();
                // A reply with no body, as Retrofit gives for a non-2xx status, shows the same
                // generic text as a failed network call.
                if (body == null) {
                    messageText.setText("Something went wrong");
                    return;
                }
                messageText.setText(body.getMessage());

            }

            @Override
            public void onFailure(Call<FlyyAllQuizData> call, Throwable t) {
                messageText.setText("Something went wrong");
            }
        });
    }
}
