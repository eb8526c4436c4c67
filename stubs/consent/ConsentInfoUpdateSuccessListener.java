// Stand-in for UMP OnConsentInfoUpdateSuccessListener: the consent information was updated.
package consent;

public interface ConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
}
