package stark.common.basic.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * In-app web page: shows the url it was started with.
 */
public class BaseWebviewActivity extends AppCompatActivity {
    public static final String EXTRA_URL = "url";

    /**
     * Opens the page at url over the given activity.
     */
    public static void start(Activity activity, String url) {
        // The url travels as a string extra under EXTRA_URL, which onCreate reads back.
        activity.startActivity(new Intent(activity, BaseWebviewActivity.class).putExtra(EXTRA_URL, url));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The WebView is built in code as the whole content view, so it is the first child of
        // android.R.id.content.
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
