package velnenix.com.flyy.views;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the SDK's screens.
 */
public class FlyyBaseActivity extends AppCompatActivity {
}
