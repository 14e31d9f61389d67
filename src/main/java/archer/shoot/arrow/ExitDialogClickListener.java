/*
 * Dismisses the given dialog, then finishes the GameView's activity; the view's context must be a
 * MainActivity, or the cast throws ClassCastException.
 */
package archer.shoot.arrow;

import android.app.AlertDialog;
import android.view.View;

class ExitDialogClickListener implements View.OnClickListener {

    final AlertDialog dialog;
    final GameView owner;

    ExitDialogClickListener(GameView view, AlertDialog alertDialog) {
        this.owner = view;
        this.dialog = alertDialog;
    }

    public void onClick(View v) {

        // close the dialog and finish the activity
        dialog.dismiss();

        ((MainActivity) this.owner.context).finish();
    }
}
