// Stand-in for the consent SDK's form loader: the form config the last update brought and the
// builders for a form.
package consent;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

public final class FormLoader {

    public final AtomicReference<FormConfig> configRef = new AtomicReference<>();
    public final Supplier<FormBuilder> builderProvider;

    public FormLoader(ConsentComponent component) {
        builderProvider = () -> new FormBuilder(component);
    }
}
