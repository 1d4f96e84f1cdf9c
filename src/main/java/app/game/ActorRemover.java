/*
 * Runnable that calls remove on the held Actor when run; MainGame.a posts it so the removal
 * happens later on the render thread.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;

final class ActorRemover implements Runnable {
	final Actor actor;
    final MainGame game;

    ActorRemover(MainGame game, Actor actor) {
        this.game = game;
        this.actor = actor;
    }
    
	@Override
	public final void run() {
		this.actor.remove();
	}

}
