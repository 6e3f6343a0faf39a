/*
 * Implements the consent failure callback with a handler that does nothing, so an update or
 * form-load error stops here.
 */
package app.ads;

import consent.ConsentError;
import consent.FailureListener;

/**
 * The consent update's and form load's failure listener: the error was already logged when it was
 * built, and nothing more is done.
 */
public final class ConsentFailureListener implements FailureListener {

	@Override
	public final void onFailure(ConsentError error) {
		// Nothing to do
	}
}
