// Stand-in for the ads SDK's flag reader.
package flags;

import adsinternal.FlagKey;

public final class FlagReader {

    public Object read(FlagKey key) {
        return key.value();
    }
}
