// Stand-in for the consent SDK's request parameters.
package params;

public final class ConsentParams {

    public boolean tagForUnderAgeOfConsent;

    public ConsentParams() {
    }

    public ConsentParams(ConsentParams builder) {
        tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
    }
}
