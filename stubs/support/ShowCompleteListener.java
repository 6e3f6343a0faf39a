// Stand-in for the ads SDK's show-complete listener that MagCle hands to the show callback.
package support;

public final class ShowCompleteListener implements ActivityHost {

    public final Object owner;

    public ShowCompleteListener(Object owner) {
        this.owner = owner;
    }
}
