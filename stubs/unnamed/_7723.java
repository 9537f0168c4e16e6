// Stand-in for the 7723 store's promotion toast (a store service that can't be had here): shows
// nothing.
package unnamed;

import android.app.Activity;

public class _7723 {
	public static void toast(Activity activity) {
	}
}
