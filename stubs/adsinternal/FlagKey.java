// Stand-in for the ads SDK's feature flag: a switch that answers its value, on unless set off.
package adsinternal;

public final class FlagKey {

    public Object current;

    public FlagKey(Object current) {
        this.current = current;
    }

    public Object value() {
        return current;
    }
}
