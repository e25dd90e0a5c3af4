/*
 * Runnable that calls the confirmation dialog's confirmCode off the UI thread, reaching the dialog
 * through the listener that started it.
 */
package br.com.telvonex.alarme.dialog;

class ConfirmTask implements Runnable {
    final ConfirmButtonListener listener;

    ConfirmTask(ConfirmButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.dialog.confirmCode();
    }
}
