// Stand-in for the support library's base activity: a plain Activity.
package support;

import android.app.Activity;

public class BaseActivity extends Activity {
}
