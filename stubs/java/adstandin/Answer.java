// Shared by the ad network stand-ins (not part of any real SDK): the one way a stand-in answers a
// load. The answer is posted, so it comes on the main looper after the load call returns.
package adstandin;

import android.os.Handler;
import android.text.TextUtils;

public class Answer {
    /** Posts failed when one of the ids that the network needs is empty, else loaded. */
    public static void load(Handler handler, Runnable failed, Runnable loaded, String... ids) {
        for (String id : ids) {
            if (TextUtils.isEmpty(id)) {
                handler.post(failed);
                return;
            }
        }
        handler.post(loaded);
    }
}
