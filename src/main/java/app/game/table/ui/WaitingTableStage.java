/*
 * Waiting-phase table stage built on LevelView, adding a start button, a waiting label and a
 * result banner. setup must run first, since the handlers use the button and label it creates. The
 * start button appears three seconds after the local user becomes owner, through a delay wrapping
 * one reusable DelayedShowAction, and only if no round is playing when it fires. Round events hide
 * the waiting label, and a reset also hides the banner and cancels any pending start button.
 */
package app.game.table.ui;

import app.assets.Assets;
import app.effects.BannerPopup;
import app.game.MainGame;
import app.game.screen.ScreenRouter;
import app.game.widget.ActionButton;
import app.network.Packet;
import app.screen.GameState;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class WaitingTableStage extends LevelView {
    public ActionButton startButton;
    protected Label waitingLabel;
    protected Action hideAction;
    public BannerPopup banner;

    public WaitingTableStage(ScreenRouter router) {
        super(router);
    }

    /**
     * Cancels a pending or finished reveal: it resets the shared DelayedShowAction for reuse and
     * clears the button's actions, including the delay wrapping it; the button is hidden only when
     * both exist.
     */
    private void hideStartButton() {
        if (this.hideAction != null) {
            this.hideAction.reset();
        }

        if (this.startButton != null) {
            this.startButton.clearActions();
        }

        if (this.startButton != null && this.hideAction != null) {
            this.startButton.setVisible(false);
            this.startButton.removeAction(this.hideAction);
        }

    }

    @Override
    public void setup() {
        super.setup();
        this.startButton = new StartGameAction(this, "btn_batdau");
        this.startButton.setVisible(false);
        this.addActor(this.startButton);
        // Where the ready button shows for the others (LevelView): right of my hand, off my seat's labels.
        this.startButton.setPosition(MainGame.screenWidth - this.startButton.getWidth() - 30.0F, 70.0F);
        // Waiting label: full width, centred (Align.center is 1), 165 up, hidden until seat 0 is
        // the local user during a round.
        this.waitingLabel = new Label("Bàn đang chơi xin chờ!", Assets.getInstance().labelStyleR);
        this.addActor(this.waitingLabel);
        this.waitingLabel.setVisible(false);
        this.waitingLabel.setSize(MainGame.screenWidth, 30.0F);
        this.waitingLabel.setAlignment(1);
        this.waitingLabel.setPosition(0.0F, 165.0F);
        // Created once and reused by every delay onOwnerChanged schedules.
        this.hideAction = new DelayedShowAction(this);
    }

    @Override
    public void onJoined(Packet packet) {
        super.onJoined(packet);
        // Only when seat 0 is the local user: a playing table hides the info panel and shows the
        // waiting label, and an idle one hides the label.
        if (this.seats[0].getName().equals(GameState.getInstance().progress.username)) {
            if (this.isPlaying) {
                this.infoPanel.setVisible(!this.isPlaying);
            }

            this.waitingLabel.setVisible(this.isPlaying);
        }

    }

    @Override
    public void onDealt(int[] cards, Packet packet, String[] names) {
        super.onDealt(cards, packet, names);
        this.waitingLabel.setVisible(false);
    }

    @Override
    public void onRoundEnded(Packet packet) {
        super.onRoundEnded(packet);
        this.waitingLabel.setVisible(false);
    }

    @Override
    public void onGameReset() {
        super.onGameReset();
        this.waitingLabel.setVisible(false);
        // The banner is not created in setup, so it can be null here.
        if (this.banner != null) {
            this.banner.showBanner(false, false);
        }

        this.hideStartButton();
    }

    /** The banner after a round I won: "u", or "thangtrang" for an instant win. */
    @Override
    protected void showResultBanner(boolean win, boolean instant) {
        // Only wins show a banner, and the second flag is the opposite of instant.
        if (this.banner != null && win) {
            this.banner.showBanner(true, !instant);
        }
    }

    @Override
    public void onPlayerLeft(Packet packet) {
        super.onPlayerLeft(packet);
        this.waitingLabel.setVisible(false);
    }

    /** The owner who has taken the seat gets the start button (games without a stage of their own). */
    @Override
    public void onSeatStatus(String s, boolean isSeated) {
        super.onSeatStatus(s, isSeated);
        if (isSeated) {
            this.onOwnerChanged(s);
        }
    }

    public final void onOwnerChanged(String ownerName) {
        // Only the local user's ownership counts; hiding first restarts any pending delay, so a
        // single reveal is queued.
        if (GameState.getInstance().progress.username.equals(ownerName)) {
            this.hideStartButton();
            if (this.startButton != null && this.hideAction != null && !this.isPlaying) {
                this.startButton.addAction(Actions.delay(3.0F, this.hideAction));
            }
        }

    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        // Every update hides the start button, after LevelView's own handling.
        this.startButton.setVisible(false);
    }

    @Override
    public void onTurnChanged(Packet packet) {
        super.onTurnChanged(packet);
        // Same seat 0 check as in onJoined.
        if (this.seats[0].getName().equals(GameState.getInstance().progress.username)) {
            if (this.isPlaying) {
                this.infoPanel.setVisible(!this.isPlaying);
            }

            this.waitingLabel.setVisible(this.isPlaying);
        }

    }
}
