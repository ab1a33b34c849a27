// Stand-in for the consent SDK's listener told that the consent information update succeeded.
package consent;

public interface UpdateSuccessListener {
    void requestConsent();
}
