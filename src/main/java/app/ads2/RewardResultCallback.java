/*
 * Hears once per rewarded ad request whether the ad loaded.
 */
package app.ads2;

public interface RewardResultCallback {
    void onRewardResult(boolean success);
}
