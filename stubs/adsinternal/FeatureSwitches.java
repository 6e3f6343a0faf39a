// Stand-in for the ads SDK's feature switches.
package adsinternal;

public final class FeatureSwitches {

    public static final FlagKey appOpenSwitch = new FlagKey(true);
}
