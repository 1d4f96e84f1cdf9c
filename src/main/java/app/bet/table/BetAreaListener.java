/*
 * Connects pointer input on a BetArea to its visuals and its bet action. Pressing swaps the area's
 * chipImage to hoverTexture; releasing swaps it back to normalTexture. A completed click calls the
 * area's placeBet. ClickListener.touchUp is what calls clicked, so on release placeBet runs inside
 * super.touchUp, before the normal texture is restored.
 */
package app.bet.table;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class BetAreaListener extends ClickListener {
	// --------------------------------------------------------------------------
	final BetArea area;
	// --------------------------------------------------------------------------
	BetAreaListener(BetArea area) {
		super();
		this.area = area;
	}

	// --------------------------------------------------------------------------
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		// Runs after super.clicked, which keeps ClickListener's own click counting intact.
		area.placeBet();
	}

	// --------------------------------------------------------------------------
	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// Swaps the texture before calling super, and returns super's result so the listener keeps
		// receiving the drag and touchUp events for this press.
		area.chipImage.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(area.hoverTexture));
		return super.touchDown(event, x, y, pointer, button);
	}
	// --------------------------------------------------------------------------
	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		super.touchUp(event, x, y, pointer, button);
		// Creates a new drawable on every release.
		area.chipImage.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(area.normalTexture));
	}
	// --------------------------------------------------------------------------
}
