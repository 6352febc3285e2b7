// Stand-in for the maker's SDK web page screen: shows an html page from the app's assets.
package stark.common.basic.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

public class BaseWebviewActivity extends Activity {
    public static void openAssetTerms(Context context) {
        open(context, "terms");
    }

    public static void openAssetPrivacy(Context context) {
        open(context, "privacy");
    }

    public static void openFeedback(Context context) {
        open(context, "feedback");
    }

    private static void open(Context context, String page) {
        context.startActivity(new Intent(context, BaseWebviewActivity.class)
                .putExtra("url", "file:///android_asset/" + page + ".html"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
