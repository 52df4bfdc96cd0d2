/*
 * Static helpers for short user feedback and clipboard access: messageBox shows a brief Toast from
 * the view's context, and ClipboardCopy puts plain text on the clipboard, then calls messageBox to
 * confirm.
 */
package Function;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class Functions {

    public static void messageBox(View v, String message, String type) {
        Toast.makeText(v.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void ClipboardCopy(Activity context, View v, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Setting the primary clip replaces whatever the clipboard held before; the clip's label
        // is "text".
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        messageBox(v, "Copied", "s");
    }
}
