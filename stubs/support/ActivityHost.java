// Stand-in for the ads SDK's activity host type; nothing is called on it.
package support;

public interface ActivityHost {
}
