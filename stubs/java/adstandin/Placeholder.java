// Shared by the ad network stand-ins (not part of any real SDK): the plain placeholder that a
// stand-in shows where an ad view is asked for, the word "Ad" on a solid background.
package adstandin;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class Placeholder {
    public static TextView view(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.LTGRAY);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
