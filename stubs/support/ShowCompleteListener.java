// Stand-in for the ads SDK's show-complete listener that MagCle hands to the show callback.
package support;

public final class ShowCompleteListener implements ActivityHost {

    /** owner: the app-open ad manager whose show completes; the stand-in keeps nothing of it. */
    public ShowCompleteListener(Object owner) {
    }
}
