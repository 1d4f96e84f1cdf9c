/*
 * Runnable that MessageDialog.setContent posts to the render thread; when run, it puts the stored
 * text into the dialog's content label.
 */
package app.ui.popup;

final class SetTextTask implements Runnable {
    final MessageDialog dialog;
    final String text;

    SetTextTask(MessageDialog dialog, String text) {
        this.dialog = dialog;
        this.text = text;
    }

    /*
     * Thiết lập nội dung
     */
    public void run() {
        this.dialog.contentLabel.setText(this.text);
    }
}
