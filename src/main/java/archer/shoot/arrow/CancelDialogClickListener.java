/*
 * Dismisses the given alert dialog when clicked and does nothing else, so the game and its
 * activity keep running.
 */
package archer.shoot.arrow;

import android.app.AlertDialog;
import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {

    final AlertDialog dialog;
    final GameView owner;

    CancelDialogClickListener(GameView view, AlertDialog alertDialog) {
        this.owner = view;
        this.dialog = alertDialog;
    }

    public void onClick(View v) {

        dialog.dismiss();
    }
}
