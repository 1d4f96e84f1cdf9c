/*
 * Runnable that shows a PopupDialog: it restarts the pop-in scale animation of the dialog's
 * content, hides the loading dialog and shows the popup on the screen manager's stage.
 */
package app.ui.popup;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public final class ShowDialogRunnable implements Runnable {
    final PopupDialog owner;
    final float delay;

  public ShowDialogRunnable(PopupDialog popupDialog) {
    this.owner = popupDialog;
    this.delay = 2.0F;
  }

  @Override
  public final void run() {
        PopupBase content = owner.content;
        float pause = delay;
        // clearActions drops any sequence still running on the content before the new one starts.
        // The new sequence takes 0.1 + 0.2 + 0.2 + 2.0 = 2.5 seconds before content.scaleAction
        // runs.
        content.clearActions();
        float popDuration = 0.1F;
        float overshootScale = 1.1F;
        float settleDuration = 0.2F;
        float restScale = 1.0F;
        // Pop the content in with a short overshoot, then wait before its own action runs
        content.addAction(Actions.sequence(Actions.scaleTo(0.0F, 0.0F), Actions.scaleTo(1.0F, 1.0F, popDuration, com.badlogic.gdx.math.Interpolation.linear), Actions.scaleTo(overshootScale, overshootScale, settleDuration, com.badlogic.gdx.math.Interpolation.linear), Actions.scaleTo(restScale, restScale, settleDuration, com.badlogic.gdx.math.Interpolation.linear), Actions.delay(pause), content.scaleAction));
        owner.showing = true;
        owner.owner.screenManager.loadingDialog().hide();
        owner.show(owner.owner.screenManager.stage);
    }
}
