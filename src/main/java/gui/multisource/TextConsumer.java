package gui.multisource;

/**
 * Receives each line of text that the user commits in a MultisourceDocument.
 */
public interface TextConsumer {
	public void consumeText(String txt);
}
