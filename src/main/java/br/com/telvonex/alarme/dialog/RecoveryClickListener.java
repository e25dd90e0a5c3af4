/*
 * Handles the change-password dialog's recovery label. Without a network connection it only shows
 * the no-connection message. Otherwise it shows the loading dialog and starts a thread running a
 * DelayedTask that holds this listener.
 */
package br.com.telvonex.alarme.dialog;

import android.view.View;

import br.com.telvonex.alarme.net.Utils;

import com.coolbsoft.sjcaralarmfive.R;

class RecoveryClickListener implements View.OnClickListener {
    final ChangePasswordDialog dialog;

    RecoveryClickListener(ChangePasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Checked on the UI thread, so no thread is started and no loading dialog appears while
        // offline.
        if (!Utils.isNetworkAvailable(dialog.context)) {
            Utils.showHelpDialog(dialog.context,
                    dialog.context.getResources().getString(R.string.sem_conexao));
            return;
        }
        dialog.progressDialog.show();
        new Thread(new DelayedTask(this)).start();
    }
}
