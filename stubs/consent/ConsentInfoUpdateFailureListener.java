// Stand-in for UMP OnConsentInfoUpdateFailureListener: the consent information could not be updated.
package consent;

public interface ConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(ConsentFormError error);
}
