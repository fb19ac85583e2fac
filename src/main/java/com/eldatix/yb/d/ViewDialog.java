package com.eldatix.yb.d;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A dialog that shows the given view.
 */
public class ViewDialog extends Dialog {
    public ViewDialog(Context context, View view) {
        super(context);
        setContentView(view);
    }
}
