/*
 * Builds a settings dialog fragment whose onCreateDialog makes an AlertDialog titled "Settings"
 * with a single Close button, using the activity passed to the constructor as its context.
 */
package DialogBox;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class DialogBox_MenuOption extends DialogFragment {

    Activity context;

    public DialogBox_MenuOption(Activity context) {
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(context).setTitle("Settings").setPositiveButton("Close", null).create();
    }
}
