/*
 * Shows a single-choice dialog over a list of filter choices and writes the pick back into that
 * list. The EType select flags decide which entry starts checked. A tap makes the tapped entry the
 * only selected one, puts its name on the button and then hands the list, tag and name to the
 * callback.
 */
package com.dravevel.android.emergentpro.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

import java.util.ArrayList;

public class ShowDialog {

    public interface DialogInterfaceThree {
        void returnData(ArrayList<EType> list, String tag, String name);
    }

    /**
     * A single-choice dialog of the list: the choice is marked selected, its name goes on the
     * button, and the callback gets the list with the choice's tag and name.
     */
    public static void showRadioDialog(Activity activity, String title, final Button button,
                                       final ArrayList<EType> list, final DialogInterfaceThree callback) {
        String[] names = new String[list.size()];
        // -1 leaves no entry checked when nothing is selected. If several entries are selected,
        // the last one wins.
        int checked = -1;
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).name;
            if (list.get(i).select) {
                checked = i;
            }
        }
        new AlertDialog.Builder(activity).setTitle(title).setSingleChoiceItems(names, checked,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Every flag is rewritten, so only one entry stays selected. For example,
                        // tapping entry 2 of 4 clears entries 0, 1 and 3.
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setSelect(i == which);
                        }
                        EType choice = list.get(which);
                        button.setText(choice.name);
                        // The dialog is dismissed before the callback runs, so the callback can
                        // start a new request or open another dialog.
                        dialog.dismiss();
                        callback.returnData(list, choice.tag, choice.name);
                    }
                }).show();
    }
}
