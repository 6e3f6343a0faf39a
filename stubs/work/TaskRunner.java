// Stand-in for the consent SDK's task runner: one background thread.
package work;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskRunner {

    public final ExecutorService executor = Executors.newSingleThreadExecutor();
}
