// Stand-in for the ads SDK's banner view. There is no ad service here: a loaded banner is a plain
// placeholder of the set size with the word "Ad", and client.manager is set once it is loaded.
package banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import adsclient.AdLoadRequest;
import adsclient.BannerSize;
import remote.BannerClient;
import remote.RemoteBannerManager;

public class BannerView extends FrameLayout {

    public final BannerClient client = new BannerClient();
    public String adUnitId;
    public BannerSize adSize;
    public Bundle extras;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    /**
     * A missing ad size throws NullPointerException here, while the ads SDK's banner rejects a
     * load without a size and ad unit ID with IllegalStateException.
     */
    public void loadAd(AdLoadRequest request) {
        extras = request.requestData;
        float density = getResources().getDisplayMetrics().density;
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.BLACK);
        placeholder.setBackgroundColor(Color.rgb(255, 245, 157));
        removeAllViews();
        addView(placeholder, new LayoutParams(Math.round(adSize.width * density), Math.round(adSize.height * density)));
        client.manager = new RemoteBannerManager(this);
    }
}
