/*
 * Callbacks for an alert dialog's positive and negative buttons, each given the dialog and an int
 * id.
 */
package com.qualetia.essentialorganic.Interface;

import android.content.DialogInterface;

public interface AlertMagnatic {
    void PositiveMethod(DialogInterface dialog, int id);
    void NegativeMethod(DialogInterface dialog, int id);
}
