/*
 * Single-method listener that is passed the dialog and the which value of a click.
 */
package com.tellarix.thirtythreeand.ui.interfaceOrImplement;

import android.content.DialogInterface;

public interface DialogCallBack {
    void onClick(DialogInterface dialog, int which);
}
