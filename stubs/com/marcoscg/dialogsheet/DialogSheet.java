// Stand-in for the DialogSheet library: a bottom sheet (BottomSheetDialog) holding a custom view.
package com.marcoscg.dialogsheet;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DialogSheet {
    private final Context context;
    private final BottomSheetDialog bottomSheetDialog;
    private View inflatedView;

    public DialogSheet(Context context) {
        this.context = context;
        bottomSheetDialog = new BottomSheetDialog(context);
    }

    public DialogSheet setCancelable(boolean cancelable) {
        bottomSheetDialog.setCancelable(cancelable);
        return this;
    }

    public DialogSheet setView(int layoutRes) {
        inflatedView = LayoutInflater.from(context).inflate(layoutRes, null);
        bottomSheetDialog.setContentView(inflatedView);
        return this;
    }

    public View getInflatedView() {
        return inflatedView;
    }

    public DialogSheet setOnDismissListener(DialogInterface.OnDismissListener listener) {
        bottomSheetDialog.setOnDismissListener(listener);
        return this;
    }

    public void show() {
        bottomSheetDialog.show();
    }

    public void dismiss() {
        bottomSheetDialog.dismiss();
    }
}
