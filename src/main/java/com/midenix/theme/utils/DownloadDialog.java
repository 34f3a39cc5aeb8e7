/*
 * Shows a full-width dialog anchored to the bottom of the screen with a single download button.
 * Tapping the button calls back into MainActivity's downloadLauncher and then closes the dialog.
 * The Context passed in must be a MainActivity, because the click handler casts it.
 */
package com.midenix.theme.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midenix.theme.black.R;
import com.midenix.theme.template.MainActivity;

public class DownloadDialog extends Dialog implements View.OnClickListener {

    private Context mContext;


    public DownloadDialog(Context context) {
        super(context, R.style.Dialog);
        mContext = context;
        setContentView(R.layout.download_dialog);
        getWindow().setWindowAnimations(R.style.popupAnimation);
        getWindow().setGravity(Gravity.BOTTOM);


        // Replaces the window's default size so the sheet spans the full screen width, while its
        // height still follows the inflated layout.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView okBtn = (TextView) findViewById(R.id.solo_download_txv);
        okBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ((MainActivity)mContext).downloadLauncher();
        this.dismiss();
    }
}
