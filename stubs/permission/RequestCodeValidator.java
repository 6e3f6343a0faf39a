// Stand-in for the support library's request-code validator; the app only tests for it.
package permission;

public interface RequestCodeValidator {
}
