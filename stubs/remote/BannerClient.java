// Stand-in for the ads SDK's banner client; manager stays null until an ad is loaded.
package remote;

public final class BannerClient {

    public RemoteBannerManager manager;
}
