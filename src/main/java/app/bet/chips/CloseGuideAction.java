/*
 * Close button for GuideContent: execute closes the dialog that hosts that content.
 */
package app.bet.chips;

import app.game.widget.ActionButton;

final class CloseGuideAction extends ActionButton {
    final GuideContent guide;

    CloseGuideAction(GuideContent guideContent, String str) {
        super(str);
        this.guide = guideContent;
    }

    @Override
    public final void execute() {
        this.guide.host.close();
    }
}
