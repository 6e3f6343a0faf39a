// Stand-in for the consent SDK's form provider: builds a form from the config.
package consent;

public final class FormProvider {

    public final ConsentComponent component;
    public final FormConfig config;

    public FormProvider(ConsentComponent component, FormConfig config) {
        this.component = component;
        this.config = config;
    }

    public ConsentFormImpl get() {
        return new ConsentFormImpl(component.application, config);
    }
}
