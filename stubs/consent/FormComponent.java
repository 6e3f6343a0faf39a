// Stand-in for the consent SDK's form component: built from the consent component and a form
// config, it holds the FormProvider for that form.
package consent;

public class FormComponent {

    public final FormProvider formProvider;

    public FormComponent(ConsentComponent component, FormConfig config) {
        formProvider = new FormProvider(component, config);
    }
}
