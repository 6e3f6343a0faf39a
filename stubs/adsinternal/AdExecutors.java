// Stand-in for the ads SDK's executors: a real background thread.
package adsinternal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AdExecutors {

    public static final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
}
