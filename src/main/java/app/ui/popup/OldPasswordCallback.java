/*
 * Action callback for the old-password input; onConfirm is empty, so the Next action starts no
 * further step here.
 */
package app.ui.popup;

import app.assets.Callback;

final class OldPasswordCallback implements Callback
{
  final OldPasswordClickListener listener;
  OldPasswordCallback(OldPasswordClickListener oldPasswordClickListener)
  {
    this.listener = oldPasswordClickListener;
  }

  @Override
  public final void onConfirm()
  {
  }
}
