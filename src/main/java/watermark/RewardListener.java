/*
 * Grants an ad reward by turning the watermark off. It deselects the watermark button, stores
 * is_watermark as false and records today's day of the month under dayofmonth.
 */
package watermark;

import android.content.SharedPreferences;
import android.widget.ImageView;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.Calendar;

public final class RewardListener implements OnUserEarnedRewardListener
{
    public final WatermarkController controller;

    public RewardListener(WatermarkController controller)
    {
        this.controller = controller;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem)
    {
        WatermarkController controller = this.controller;
        ImageView imageView = controller.watermarkImage;
        imageView.setSelected(false);
        SharedPreferences prefs = controller.prefs;
        // commit writes synchronously, so the flag is saved before the day is recorded.
        prefs.edit().putBoolean("is_watermark", false).commit();
        // Field 5 is Calendar.DAY_OF_MONTH, so on the 14th this stores 14.
        int dayOfMonth = Calendar.getInstance().get(5);
        SharedPreferences prefs2 = controller.prefs;
        prefs2.edit().putInt("dayofmonth", dayOfMonth).commit();
    }
}
