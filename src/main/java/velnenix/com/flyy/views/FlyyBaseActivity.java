package velnenix.com.flyy.views;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import velnenix.com.flyy.R;

/**
 * The base of the SDK's screens. The list screens share one plain layout: a title, a message
 * and a list of text rows.
 */
public class FlyyBaseActivity extends AppCompatActivity {

    protected TextView messageText;
    protected LinearLayout list;

    /** Shows the list layout, titled with the screen's label. */
    protected void showSimpleList() {
        setContentView(R.layout.activity_flyy_simple_list);
        ((TextView) findViewById(R.id.flyy_screen_title)).setText(getTitle());
        messageText = findViewById(R.id.flyy_screen_message);
        list = findViewById(R.id.flyy_screen_list);
    }

    protected void addRow(String text) {
        TextView row = new TextView(this);
        row.setText(text);
        list.addView(row);
    }
}
