package app.model;

/** Element type of GameState.extras; the client reads no fields of it. */
public final class Extra {
}
