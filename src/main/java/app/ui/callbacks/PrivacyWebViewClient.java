/*
 * Web view client for the privacy policy screen. When a page finishes, it dismisses the activity's
 * progress dialog. On a load error, it shows the error description in a short toast on the owner
 * activity.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import brivador.textonvideo.animated.animatedtext.ui.activities.TextPrivacyPolicyActivity;

public final class PrivacyWebViewClient extends WebViewClient {
  public final TextPrivacyPolicyActivity activity;
  public final Activity owner;

  public PrivacyWebViewClient(TextPrivacyPolicyActivity activity, Activity owner) {
    super();
    this.activity = activity;
    this.owner = owner;
  }

  @Override
  public final void onPageFinished(WebView view, String url) {
    // The progress dialog must already exist when a page finishes, since it is read without a null
    // check.
    this.activity.progressDialog.dismiss();
    super.onPageFinished(view, url);
  }

  @Override
  public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    // A duration of 0 is Toast.LENGTH_SHORT.
    Toast.makeText(this.owner, description, 0).show();
  }
}
