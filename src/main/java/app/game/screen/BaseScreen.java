package app.game.screen;

import app.game.MainGame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * Render is final so every frame runs in a fixed order: clear, then update, then draw. Subclasses
 * override those two hooks instead of render.
 */
public abstract class BaseScreen implements Screen {
    public MainGame game;
    
    public OrthographicCamera camera;
    public Viewport viewport;

    public BaseScreen(MainGame game) {
        super();
        this.game = game;
        // Orthographic projection over a 960x540 world, then centred on it.
        camera = new OrthographicCamera();
        camera.up.set(0, 1, 0);
        camera.direction.set(0, 0, -1);
        camera.position.set(camera.zoom * 960.0f / 2.0f, camera.zoom * 540.0f / 2.0f, 0);
        camera.viewportWidth = 960.0f;
        camera.viewportHeight = 540.0f;
        camera.update();

        // 480 and 270 are half of 960 and 540, so the camera stays centred on the 960x540 world.
        camera.position.set(480, 270, 0);
        camera.update();
        viewport = new FitViewport(MainGame.screenWidth, MainGame.screenHeight, camera);
    }

    @Override
    public final void render(float delta) {
        // The second clear runs only if the first throws, and a failure there is also swallowed,
        // so update and draw still run.
        try {
            Gdx.graphics.getGL20().glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            Gdx.graphics.getGL20().glClear(16640);
        } catch (Exception ignored) {
            try {
                Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
                Gdx.gl.glClear(16384);
            } catch (Exception ignored2) {
            }
        }

        // Update runs before draw, so draw sees this frame's state.
        update(delta);
        draw();
    }

    /**
     * Updates the screen state. Subclasses may override this method.
     *
     * @param delta Number of seconds since the last frame
     */
    protected void update(float delta) {
    }

    /**
     * Draws the screen; called after {@link #update(float)} on every frame.
     */
    protected abstract void draw();

    @Override
    public void resize(int width, int height) {
        camera.update();
        // The world is the virtual size MainGame computed; the camera is centred on it.
        viewport.setWorldSize(MainGame.screenWidth, MainGame.screenHeight);
        viewport.update(width, height, true);
    }
}
