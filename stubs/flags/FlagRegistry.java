// Stand-in for the ads SDK's flag registry.
package flags;

public final class FlagRegistry {

    public static final FlagRegistry instance = new FlagRegistry();

    public final FlagReader reader = new FlagReader();
}
