package app.emoji;

/**
 * Holds the action a view runs later (ActionRunner casts it to ClickAction and performs it).
 */
public class ActionOwner {
    public Object action;
}
