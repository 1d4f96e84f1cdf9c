/*
 * No-op Callback that NameFieldClickListener passes to the text input's open call, so no extra
 * work is attached to it.
 */
package app.ui.popup;

import app.assets.Callback;

final class EmptyCallback implements Callback {
    final NameFieldClickListener owner;

    EmptyCallback(NameFieldClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
    }
}
