// Stand-in for the consent SDK's main-thread handler; the same one as consentinternal.MainThread.
package consent;

public final class MainThread extends consentinternal.MainThread {
}
