// Stand-in for the consent SDK's failure listener of an update or a form load.
package consent;

public interface FailureListener {

    void onFailure(ConsentError error);
}
