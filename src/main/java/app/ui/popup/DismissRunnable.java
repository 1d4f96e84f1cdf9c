package app.ui.popup;

final class DismissRunnable implements Runnable {
    final PopupDialog popup;
    DismissRunnable(PopupDialog popup) {
        this.popup = popup;
    }
    @Override
    public void run() {
        // Does nothing when this window is already closed, so running again can't hide it twice.
        if (popup.showing) {
            popup.content.closeLater();
            popup.hide();
        }
    }
}
