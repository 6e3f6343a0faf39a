// Stand-in for the ads SDK's banner size, in dp.
package adsclient;

public final class BannerSize {

    public static final BannerSize INITIAL = new BannerSize(320, 50);
    public static final BannerSize FALLBACK = new BannerSize(320, 50);

    public final int width;
    public final int height;
    public boolean adaptive;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
