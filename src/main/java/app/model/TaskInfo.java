package app.model;

/** Element type of GameState.tasks; the client reads no fields of it. */
public final class TaskInfo {
}
