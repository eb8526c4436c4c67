// Stand-in for UMP ConsentForm.OnConsentFormDismissedListener: the consent form closed (error or null).
package consent;

public interface ConsentInfoUpdateListener {
    void handleConsentResult(ConsentFormError error);
}
