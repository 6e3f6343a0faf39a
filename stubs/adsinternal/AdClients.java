// Stand-in for the ads SDK's client registry.
package adsinternal;

public final class AdClients {

    public static final AdClientUtil util = new AdClientUtil();
}
