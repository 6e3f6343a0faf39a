// Stand-in for the consent SDK's form builder: d the consent component, e the form config.
package androidx.appcompat.widget;

public class a0_2 {

    public Object d;
    public Object e;

    public a0_2(Object d) {
        this.d = d;
    }
}
