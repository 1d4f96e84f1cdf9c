package app.ui.popup;

final class ShowScreenTask implements Runnable {
    final PopupDialog screen;

    ShowScreenTask(PopupDialog screen) {
        this.screen = screen;
    }

    /**
     * Order matters: pop the content in, mark it showing, reset the keyboard, then show it on the window layer.
     */
    @Override
    public final void run() {
        screen.content.popIn();
        screen.showing = true;
        screen.owner.screenManager.keyboard.reset();
        screen.show(screen.owner.screenManager.stage);
    }
}
