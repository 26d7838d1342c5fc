/*
 * Screen-side contract a mediator uses to close itself and show dialogs; UiProgressMediator
 * forwards showNotification and hideNotification to it.
 */
package com.android.messaging.ui.mediators.base;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.belravan.client.sdk.mediators.INotificationPresenter;

public interface IBaseMediatorSupport extends INotificationPresenter {
    void close();
    /**
     * Differs from the next overload only in the title type; a String argument selects the String
     * version, because it is the more specific match.
     */
    AlertDialog showDialog(CharSequence title, String message, int okBtnStringResId, Runnable onOk, int cancelBtnStringResId, Runnable onNo);
    AlertDialog showDialog(String title, String message, int okBtnStringResId, Runnable onOk, int cancelBtnStringResId, Runnable onNo);
    void showDialog(DialogFragment dialog, String tag);
    void showDialog(String message, int btnStringResId, Runnable callback);
    void showDialog(String message, Runnable callback);
    void showDialog(String message);
    void showDialog(String message, int positiveBtnStringResId, Runnable onPositive, int negativeBtnStringResId, Runnable onNegative);
}
