package com.eldatix.yb.d;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.eldatix.yb.R;

/**
 * The full-screen dialog of a native ad: the view (R.layout.native_screen) with the ad's image and
 * title in place; its close view calls the listener's cancel().
 */
public class NativeScreenDialog extends Dialog {
    private CancelListener listener;

    public interface CancelListener {
        void cancel();
    }

    public NativeScreenDialog(Context context, String imageUrl, View view, String title) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        AQuery aq = new AQuery(view);
        aq.id(R.id.screen_iv).image(imageUrl, false, true);
        aq.id(R.id.screen_title).text(title);
        view.findViewById(R.id.screen_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setCancelListener(CancelListener listener) {
        this.listener = listener;
    }
}
