package mvc;

/**
 * This interface specifies the requirement that a Callback can be added or
 * removed, generically for all types of objects.
 */
public interface CallbackRegistry {
	/**
	 * Pass the same object to removeCallback to stop notifications.
	 */
	public void addCallback(Callback cbk);
	public void removeCallback(Callback cbk);
}
