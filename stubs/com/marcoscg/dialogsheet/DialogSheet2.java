// Stand-in for the DialogSheet library: the second form of the sheet, the same bottom sheet with a custom view.
package com.marcoscg.dialogsheet;

import android.content.Context;

public class DialogSheet2 extends DialogSheet {
    public DialogSheet2(Context context) {
        super(context);
    }

    @Override
    public DialogSheet2 setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        return this;
    }
}
