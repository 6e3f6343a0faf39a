// Stand-in for the ads SDK's client utilities; the app takes it but calls nothing on it.
package adsinternal;

public final class AdClientUtil {
}
