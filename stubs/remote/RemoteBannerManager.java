// Stand-in for the ads SDK's remote banner manager: the loaded banner's paused and destroyed state.
package remote;

import android.os.RemoteException;

import banner.BannerView;

public final class RemoteBannerManager {

    public final BannerView banner;
    public boolean paused;
    public boolean destroyed;

    public RemoteBannerManager(BannerView banner) {
        this.banner = banner;
    }

    public void pause() throws RemoteException {
        paused = true;
    }

    public void resume() throws RemoteException {
        paused = false;
    }

    public void destroy() throws RemoteException {
        destroyed = true;
        banner.removeAllViews();
    }
}
