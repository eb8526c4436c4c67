/*
 * Shows the start screen, loads a banner ad into its layout and sends each of four image buttons
 * through one click handler. Clicks are routed by view id. The video and GIF buttons open the same
 * media screen and pass only a different value under one extra key. The start button opens the
 * main text screen. The "more" button builds a new popup with privacy and rate-us rows each time
 * it is pressed, anchored under that button.
 */
package brivador.textonvideo.intromaker.introtext;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import brivador.textonvideo.animated.animatedtext.R;
import brivador.textonvideo.animated.animatedtext.AdsHelper;
import brivador.textonvideo.animated.animatedtext.ui.activities.TextMainActivity;

public class TextStartActivity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Set in onCreate; ibMore also serves as the popup's anchor.
     */
    ImageButton ibStart, ibMore, ibTest, ibMakeGif;
    /**
     * Replaced by a new instance on every showPopupWindow call.
     */
    PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        final RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.tmplay);
        AdsHelper.loadAd(getApplicationContext(), relativeLayout, false);

        ibStart = (ImageButton) findViewById(R.id.btn_start);
        ibTest = (ImageButton) findViewById(R.id.btn_video);
        ibMakeGif = (ImageButton) findViewById(R.id.btn_gif);
        ibMore = (ImageButton) findViewById(R.id.btn_more);

        ibStart.setOnClickListener(this);
        ibTest.setOnClickListener(this);
        ibMakeGif.setOnClickListener(this);
        ibMore.setOnClickListener(this);

    }

    @Override
    public void onClick(View view)
    {
        Intent intent;
        // Ids not listed below fall through and do nothing.
        switch (view.getId())
        {
            case R.id.btn_video:
                intent = new Intent(getApplicationContext(), TextMyImageActivity.class);
                // The GIF case uses the same key with "gif", so the target screen tells the two
                // modes apart by this value alone.
                intent.putExtra("extention", "mp4");
                startActivity(intent);
                break;
            case R.id.btn_start:
                startActivity(new Intent(this, TextMainActivity.class));
                break;
            case R.id.btn_gif:
                intent = new Intent(getApplicationContext(), TextMyImageActivity.class);
                intent.putExtra("extention", "gif");
                startActivity(intent);
                break;
            case R.id.btn_more:
                showPopupWindow();
                break;
        }
    }

    public void showPopupWindow()
    {
        popupWindow = new PopupWindow(this);
        // A non-null background lets the outside-touch setting below dismiss the popup on older
        // platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        View popupview = getLayoutInflater().inflate(R.layout.pop_window, null);
        popupWindow.setContentView(popupview);

        LinearLayout llprivacy = (LinearLayout) popupview.findViewById(R.id.llprivacy);
        LinearLayout llrateus = (LinearLayout) popupview.findViewById(R.id.llrateus);

        llprivacy.setOnClickListener(new PrivacyClickListener(this));
        llrateus.setOnClickListener(new RateUsClickListener(this));

        popupWindow.setFocusable(true);
        popupWindow.setWindowLayoutMode(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // Offsets are in pixels: 250 left of ibMore's left edge and 5 below its bottom.
        popupWindow.showAsDropDown(ibMore, -250, 5);
    }
}
