/*
 * Action callback for the new-password input; onConfirm does nothing, so confirming starts no
 * further step here.
 */
package app.ui.popup;

import app.assets.Callback;

final class NewPasswordCallback implements Callback
{
  final NewPasswordClickListener listener;
  NewPasswordCallback(NewPasswordClickListener newPasswordClickListener)
  {
    this.listener = newPasswordClickListener;
  }

  @Override
  public final void onConfirm()
  {
  }
}
