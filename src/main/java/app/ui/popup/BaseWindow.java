/*
 * Popup window whose content is a TopUpScreen; its constructor passes null for both superclass
 * arguments.
 */
package app.ui.popup;

public final class BaseWindow extends PopupDialog {
   @Override
   public final void buildContent() {
      this.content = new TopUpScreen(this.owner, this);
   }

   protected BaseWindow() {
      super(null, null);
   }
}
