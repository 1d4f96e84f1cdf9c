/*
 * Action callback for the retype-password input; onConfirm is empty, so confirming starts no
 * further step here.
 */
package app.ui.popup;

import app.assets.Callback;

final class RetypePasswordCallback implements Callback
{
  final RetypePasswordClickListener listener;
  RetypePasswordCallback(RetypePasswordClickListener retypePasswordClickListener)
  {
    this.listener = retypePasswordClickListener;
  }

  @Override
  public final void onConfirm()
  {
  }
}
