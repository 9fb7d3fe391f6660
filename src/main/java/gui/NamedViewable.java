package gui;

/**
 * A Viewable with a name of its own, used as its title.
 */
public interface NamedViewable extends Viewable {
    public String getName();
}
