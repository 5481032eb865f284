package app.misc;

/** What a ConfigHolder resolves its configuration through. */
public interface Resolver {
}
