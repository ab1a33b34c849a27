// Stand-in for the consent SDK's listener told that the consent information update failed.
package consent;

public interface UpdateFailureListener {
    void logFailure(ConsentError error);
}
