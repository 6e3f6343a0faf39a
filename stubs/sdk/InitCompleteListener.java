// Stand-in for the ads SDK's initialization listener.
package sdk;

public interface InitCompleteListener {

    void onInitComplete();
}
