/*
 * Turns touches on four buttons of the MagPfAbb activity into actions. Each press swaps in a
 * pressed drawable, and the release restores the normal one and opens the store page, a video
 * link, a share chooser or a mail chooser. The share branch fills the intent by hand from a
 * ShareIntentBuilder, copying its address lists and streams into extras before starting the
 * chooser.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import com.valrolio.magnetpolarityfinder.MagPfAbb;
import com.valrolio.magnetpolarityfinder.R;

import java.util.ArrayList;

import sharing.ShareIntentBuilder;
import sharing.ShareIntents;

/**
 * idx picks the button: 0 opens the pro app's store page, 1 opens tubeUrl, 2 shares the app link,
 * any other value opens mail. A down shows the pressed drawable; an up restores it and acts.
 */
public final class MagPfButtonTouchListener implements View.OnTouchListener {

	public final int idx;
	public final MagPfAbb abb;

	public MagPfButtonTouchListener(MagPfAbb abb, int idx) {
		this.idx = idx;
		this.abb = abb;
	}

	/**
	 * Every idx returns true, so the listener consumes the whole gesture; moves and other actions
	 * change nothing.
	 */
	@Override
	public final boolean onTouch(View view, MotionEvent event) {

		int index = this.idx;
		MagPfAbb target = this.abb;
		boolean result = false;

		switch (index) {
				case 0:
					if (event.getAction() == MotionEvent.ACTION_DOWN)
						target.adsLayout.setBackgroundResource(R.drawable.adsk);
					else if (event.getAction() == MotionEvent.ACTION_UP) {
						// The drawable is restored before the new activity starts, so the button
						// is back to its normal look on return.
						target.adsLayout.setBackgroundResource(R.drawable.ads);
						String proName = target.proPackageName;
						// The market: URI needs a store app; without one startActivity throws
						// ActivityNotFoundException and the https store page opens instead.
						try {
							Intent marketIntent = new Intent("android.intent.action.VIEW",
									Uri.parse("market://details?id=" + proName));
							target.startActivity(marketIntent);
						} catch (ActivityNotFoundException e) {
							Intent web = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + proName));
							target.startActivity(web);
						}
					}
					result = true;
					break;
				case 1:
					if (event.getAction() == MotionEvent.ACTION_DOWN)
						target.tubeLayout.setBackgroundResource(R.drawable.cttubek);
					else if (event.getAction() == MotionEvent.ACTION_UP) {
						target.tubeLayout.setBackgroundResource(R.drawable.cttube);
						Intent tubeIntent = new Intent("android.intent.action.VIEW", Uri.parse(target.tubeUrl));
						target.startActivity(tubeIntent);
					}
					result = true;
					break;
				case 2:
					if (event.getAction() == MotionEvent.ACTION_DOWN)
						target.shareLayout.setBackgroundResource(R.drawable.ctsharek);
					else if (event.getAction() == MotionEvent.ACTION_UP) {
						target.shareLayout.setBackgroundResource(R.drawable.ctshare);
						// Only type, title and text are set here; each non-null address list the
						// builder holds is merged into its extra and then set to null on the
						// builder.
						ShareIntentBuilder sb = new ShareIntentBuilder(target, 1);
						Intent shareIntent = sb.intent;
						shareIntent.setType("text/plain");
						sb.chooserTitle = "Chooser title";
						// Shares the store link for this app's own package name, not proName.
						shareIntent.putExtra("android.intent.extra.TEXT",
								(CharSequence) ("http://play.google.com/store/apps/details?id=" + target.getPackageName()));
						Context context = sb.context;
						ArrayList to = sb.toAddresses;
						if (to != null) {
							sb.combineArrayExtra("android.intent.extra.EMAIL", to);
							sb.toAddresses = null;
						}
						ArrayList cc = sb.ccAddresses;
						if (cc != null) {
							sb.combineArrayExtra("android.intent.extra.CC", cc);
							sb.ccAddresses = null;
						}
						ArrayList bcc = sb.bccAddresses;
						if (bcc != null) {
							sb.combineArrayExtra("android.intent.extra.BCC", bcc);
							sb.bccAddresses = null;
						}
						ArrayList streams = sb.streams;
						// A single stream is sent with ACTION_SEND, several with ACTION_SEND_MULTIPLE.
						if (!(streams != null && streams.size() > 1)) {
							shareIntent.setAction("android.intent.action.SEND");
							// With no streams, any STREAM extra and clip data are removed; a
							// single stream goes in as STREAM and is also attached.
							if (streams == null || streams.isEmpty()) {
								shareIntent.removeExtra("android.intent.extra.STREAM");
								ShareIntents.clearClipData(shareIntent);
							} else {
								shareIntent.putExtra("android.intent.extra.STREAM", (Parcelable) streams.get(0));
								ShareIntents.attachStreams(shareIntent, streams);
							}
						} else {
							shareIntent.setAction("android.intent.action.SEND_MULTIPLE");
							shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", streams);
							ShareIntents.attachStreams(shareIntent, streams);
						}
						// The chooser is started from the builder's context rather than from
						// target directly.
						context.startActivity(Intent.createChooser(shareIntent, sb.chooserTitle));
					}
					result = true;
					break;
				default:
					if (event.getAction() == MotionEvent.ACTION_DOWN)
						target.mailLayout.setBackgroundResource(R.drawable.ctmailk);
					else if (event.getAction() == MotionEvent.ACTION_UP) {
						target.mailLayout.setBackgroundResource(R.drawable.ctmail);
						String emailAccount = "postmaster@mail.example";
						String emailSubject = "magnetpolarityfinder:"; 

						// fromParts builds an opaque mailto URI, so SENDTO offers only apps that
						// handle mailto.
						Intent mailIntent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", emailAccount, null));
						mailIntent.putExtra("android.intent.extra.SUBJECT", emailSubject);
						mailIntent.putExtra("android.intent.extra.TEXT", "");
						target.startActivity(Intent.createChooser(mailIntent, "Send email..."));
					}

					result = true;
					break;
		}

		return result;
	}
}
