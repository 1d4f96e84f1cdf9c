/*
 * Runnable that fills the contact lines of a ContactPanel from the game config and lays them out
 * again, choosing between a three-line and a two-line layout. When GameState's combo is 10, the
 * hotline line is hidden and the fanpage and mail lines move up and are renumbered. Otherwise all
 * three lines show with their original numbering. Any exception is printed and swallowed, so a
 * failure leaves the labels partly updated.
 */
package app.ui.popup;

import app.screen.GameState;

final class ContactRefresher implements Runnable {
  final ContactPanel contactPanel;

  ContactRefresher(ContactPanel contactPanel) {
    this.contactPanel = contactPanel;
  }
    @Override
    public final void run()
    {
        try
        {
            if(GameState.getInstance().combo != 10)
            {
                contactPanel.hotlineLabel.setVisible(true);
                contactPanel.fanpageLabel.setVisible(true);
                contactPanel.mailLabel.setVisible(true);
                contactPanel.hotlineLabel.setText("1. Chăm sóc khách hàng: " + contactPanel.dialog.app.gameConfig.getPhone());
                contactPanel.fanpageLabel.setText("2. Fanpage: " + contactPanel.dialog.app.gameConfig.getFanpage());
                // layout is called after each setText so that getGlyphLayout reports the height of
                // the new, possibly wrapped, text when the mail line is placed.
                contactPanel.fanpageLabel.layout();
                contactPanel.mailLabel.setText("3. Mail hỗ trợ: " + contactPanel.dialog.app.gameConfig.getEmail());
                contactPanel.mailLabel.layout();
                // Mail line moves under the fanpage line by both labels' glyph layout heights
                // plus 5.
                contactPanel.mailLabel.setY((contactPanel.fanpageLabel.getY() - contactPanel.fanpageLabel.getGlyphLayout().height - contactPanel.mailLabel.getGlyphLayout().height) - 5F);
            } else
            {
                // Hotline entry is hidden: move the remaining entries up and renumber them
                contactPanel.hotlineLabel.setVisible(false);
                contactPanel.fanpageLabel.setVisible(true);
                contactPanel.mailLabel.setVisible(true);
                // The fanpage line takes the slot the hotline line has in the ContactPanel
                // constructor, measured with the hotline label's preferred height.
                contactPanel.fanpageLabel.setPosition(contactPanel.getWidth() / 2.0F - contactPanel.fanpageLabel.getWidth() / 2.0F, contactPanel.intro.getY(4) - contactPanel.hotlineLabel.getPrefHeight() - 60F);
                contactPanel.mailLabel.setPosition(contactPanel.getWidth() / 2.0F - contactPanel.fanpageLabel.getWidth() / 2.0F, contactPanel.fanpageLabel.getY() - contactPanel.mailLabel.getPrefHeight() - 10F);
                // The hidden hotline label still receives the current phone text.
                contactPanel.hotlineLabel.setText("1. Chăm sóc khách hàng: " + contactPanel.dialog.app.gameConfig.getPhone());
                contactPanel.fanpageLabel.setText("1. Fanpage: " + contactPanel.dialog.app.gameConfig.getFanpage());
                contactPanel.fanpageLabel.layout();
                contactPanel.mailLabel.setText("2. Mail hỗ trợ: " + contactPanel.dialog.app.gameConfig.getEmail());
                contactPanel.mailLabel.layout();
                contactPanel.mailLabel.setY((contactPanel.fanpageLabel.getY() - contactPanel.fanpageLabel.getGlyphLayout().height - contactPanel.mailLabel.getGlyphLayout().height) - 5F);
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
