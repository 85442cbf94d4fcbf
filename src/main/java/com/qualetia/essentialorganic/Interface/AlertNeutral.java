/*
 * Single callback for an alert dialog's neutral button, given the dialog and an int id.
 */
package com.qualetia.essentialorganic.Interface;

import android.content.DialogInterface;

public interface AlertNeutral {
    void NeutralMethod(DialogInterface dialog, int id);
}
