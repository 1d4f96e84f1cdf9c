package app.model;

/** Element type of GameState.groupMembers; the client reads no fields of it. */
public final class GroupMember {
}
