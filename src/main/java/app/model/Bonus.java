package app.model;

/** Element type of GameState.bonuses; the client reads no fields of it. */
public final class Bonus {
}
