// Stand-in for the consent SDK's component: one per application, giving its consent information
// and its form loader.
package consent;

import android.app.Application;
import android.content.Context;

import java.util.function.Supplier;

public final class ConsentComponent {

    private static ConsentComponent instance;

    public final Application application;
    public final Supplier<ConsentInfo> infoProvider;
    public final Supplier<FormLoader> loaderProvider;

    private ConsentComponent(Application application) {
        this.application = application;
        ConsentInfo info = new ConsentInfo(application);
        FormLoader loader = new FormLoader(this);
        infoProvider = () -> info;
        loaderProvider = () -> loader;
    }

    public static synchronized ConsentComponent get(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new ConsentComponent(application);
        }
        return instance;
    }
}
