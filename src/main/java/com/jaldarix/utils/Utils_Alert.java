package com.jaldarix.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Alert dialog helper.
 */
public class Utils_Alert
{
    /**
     * Shows a message with a positive and a negative button. An icon of 0 shows none; a null
     * listener only closes the dialog.
     */
    public static void showAlertDialog(Context context, int icon, String msg, boolean cancelable,
                                       int positiveText, DialogInterface.OnClickListener positive,
                                       int negativeText, DialogInterface.OnClickListener negative,
                                       DialogInterface.OnCancelListener cancel)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText, positive)
                .setNegativeButton(negativeText, negative)
                .setOnCancelListener(cancel);
        if(icon != 0)
        {
            builder.setIcon(icon);
        }
        builder.show();
    }
}
