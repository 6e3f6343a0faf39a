// Stand-in for the consent SDK's form builder: the consent component and the form config.
package consent;

public class FormBuilder {

    public ConsentComponent component;
    public FormConfig config;

    public FormBuilder(ConsentComponent component) {
        this.component = component;
    }
}
