// Stand-in for the ads SDK's public banner view; the banner itself is banner.BannerView.
package adsclient;

import android.content.Context;

public final class BannerView extends banner.BannerView {

    public BannerView(Context context) {
        super(context);
    }
}
