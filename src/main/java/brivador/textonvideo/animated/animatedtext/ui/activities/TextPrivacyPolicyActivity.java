/*
 * Shows the privacy policy in a WebView with JavaScript enabled and PrivacyWebViewClient attached.
 * When the network is available, the remote page is loaded; otherwise the bundled asset copy is
 * loaded and a toast asks the user to connect. A progress dialog is shown before either load.
 */
package brivador.textonvideo.animated.animatedtext.ui.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.Toast;

import brivador.textonvideo.animated.animatedtext.R;

import app.ads2.ConnectivityChecker;
import app.ui.callbacks.PrivacyWebViewClient;

import base.ActivityClickListener;
import base.BaseActivity;

public class TextPrivacyPolicyActivity extends BaseActivity {

    public ProgressDialog progressDialog;
    public ImageButton backButton;

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_webview);

        progressDialog = new ProgressDialog(this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progressDialog.setMessage("Please wait...");
        // The dialog can be closed by back or by a touch outside it.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);

        backButton = (ImageButton) findViewById(R.id.btnBack);
        webView = (WebView) findViewById(R.id.wbvw_privpolcy);

        backButton.setOnClickListener(new ActivityClickListener(this, 14));

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        TextPrivacyPolicyActivity activity = this;
        // The same activity is passed twice to the client.
        this.webView.setWebViewClient(new PrivacyWebViewClient(this, activity));
        ConnectivityChecker connectivityUtil = ConnectivityChecker.INSTANCE;
        Context applicationContext = this.getApplicationContext();
        if (connectivityUtil.isNetworkAvailable(applicationContext)) {
            this.progressDialog.show();
            // The catch only covers exceptions thrown by loadUrl itself; page load errors are
            // reported through the WebViewClient, not here.
            try {
                this.webView.loadUrl("http://policy.example/privacy-policy.html");
            } catch (Exception e) {
                this.progressDialog.dismiss();
            }
        } else {
            this.progressDialog.show();
            try {
                this.webView.loadUrl("file:///android_asset/Privacypolicy.html");
            } catch (Exception e) {
                this.progressDialog.dismiss();
            }
            Toast.makeText(this.getApplicationContext(), "Please connect to internet! ", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
