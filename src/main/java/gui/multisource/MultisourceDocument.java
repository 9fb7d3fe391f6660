package gui.multisource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultCaret;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.DocumentFilter;
import javax.swing.text.SimpleAttributeSet;

/**
 * This class extends DefaultStyledDocument to create a Document that accepts
 * text from user editing, and programmatic text insertion from sources other
 * than the user. Text sources are indicated by passing an arbitrary object to
 * identify the source as an attribute to replace() or insertString(). If no
 * such attribute is present, the text is assumed to come from the user.
 * 
 * The document is arranged so that text from other sources is
 * entered prior to the start of user input. In other words, something like:
 * <br/><br/>
 * <code>
 * Some fixed text<br/>
 * More fixed text<br/>
 * ...<br/>
 * > your input.
 * </code>
 * 
 * User-entered text can be edited as usual for a text document, but text from
 * other sources can not be edited.
 * 
 * The class also keeps track of each segment of text and where it came from. It
 * optionally reports when text from the user is finished and available for
 * display or other use.
 */
public class MultisourceDocument extends DefaultStyledDocument {
	
	// Sources and segment attribute
	public final static Object USER = new Object() {
		@Override
		public String toString() {
			return "user";
		}
	};
	/**
	 * Private key, so only addText can tag text with a source. Text without it always takes the
	 * user path. Sources are compared by identity, not equals().
	 */
	private final static Object SOURCE_ATTRIBUTE = new Object() {
		@Override
		public String toString() {
			return "source";
		}
	};

	// Components of the class operation
	private TextConsumer textConsumer;
	private boolean autoCommit;
	private List<SourceSegment> segmentList;
	/**
	 * Boundary between fixed text and uncommitted user text. Everything before it is read-only,
	 * and new source text is inserted here, ahead of the user's pending input.
	 */
	private int startNewText;
	private DefaultCaret caret;
	
	/**
	 * Create a data structure to keep track of each source text segment. 
	 */
	public class SourceSegment {
		private Object source;
		private int startOffset;
		private int endOffset;
		
		private SourceSegment(Object src, int so, int eo) {
			source = src;
			startOffset = so;
			endOffset = eo;
		}
		
		public Object getSource() { return source; }
		public int getStartOffset() { return startOffset; }
		public int getEndOffset() { return endOffset; }
		@Override
		public String toString() {
			return "SourceSegment[" + source + ", " + startOffset + ", " + endOffset + "]";
		}
	}
	
	/**
	 * This class filters all document updates. If there is no source
	 * attribute, the text is assumed to be user input and is only accepted in
	 * the editable area. Otherwise, the text is inserted directly and noted in
	 * the segment list under its source.
	 */
	private class SegmentFilter extends DocumentFilter {
		
		@Override
		public void insertString(FilterBypass fb, int off, String txt, AttributeSet attr) throws BadLocationException {
			Object source = attr == null ? null : attr.getAttribute(SOURCE_ATTRIBUTE);
			if (source == null) {
				doUserSourceReplace(fb, off, 0, txt, attr);
			} else {
				doOtherSourceReplace(fb, off, 0, txt, source);
			}
		}
		
		@Override
		public void remove(FilterBypass fb, int off, int len) throws BadLocationException {
			// We will only remove text if it comes from the user. Other text
			// sources may not be edited. Don't do anything if it's not allowed.
			if (startNewText <= off) {
				fb.remove(off, len);
			}
		}
		
		@Override
		public void replace(FilterBypass fb, int off, int len, String txt, AttributeSet attr) throws BadLocationException {
			Object source = attr == null ? null : attr.getAttribute(SOURCE_ATTRIBUTE);
			if (source == null) {
				doUserSourceReplace(fb, off, len, txt, attr);
			} else {
				doOtherSourceReplace(fb, off, len, txt, source);
			}
		}
	}
	
	/**
	 * Add the current segment to the list of all segments. Note that this is
	 * all internal machinery and doesn't particularly need to be synchronized;
	 * the caller should get read/write lock. If the current segment came from
	 * the same source as the previous one, simply extend the end offset of the
	 * previous segment and don't add a new one.
	 * 
	 * @param eo the end offset of the text
	 * @param src the origin of this text, or USER for user text
	 */
	private void updateSegmentList(int eo, Object src) {
		// Segments are contiguous and ordered; a new one always starts at startNewText. Example:
		// the last segment is [USER, 0, 5) and src is USER with eo 9, so it grows to [USER, 0, 9)
		// instead of a new entry being added.
		SourceSegment segment = null;
		int segmentCount = segmentList.size();
		if (segmentCount > 0) {
			segment = segmentList.get(segmentCount - 1);
		}
		if ((segment != null) && (segment.getSource() == src)) {
			// The new segment is from the same source as the old one.
			segment.endOffset = eo;
		} else {
			segment = new SourceSegment(src, startNewText, eo);
			segmentList.add(segment);
		}
		// Moving the boundary is what makes the recorded text read-only.
		startNewText = eo;
	}
	
	/**
	 * Send the value of the current user-sourced segment to the text consumer
	 * and update the segment list. The caller should get the read/write lock.
	 * This call is asynchronous, so that by the time the text consumer acts
	 * upon the text, it may no longer be valid. For example, the document might
	 * be cleared in the meantime.
	 */
	private void doCommitUserText() {
		try {
			int endOffset = getLength();
			// Example: document length 12 and startNewText 7 give 5 characters of pending user
			// text.
			int textLength = endOffset - startNewText;
			final String text = getText(startNewText, textLength);
			updateSegmentList(endOffset, USER);
			// Deferred, so the consumer runs after the write lock is released. The String was
			// already captured, but the document may have changed by then.
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					textConsumer.consumeText(text);
				}
			});
		} catch (BadLocationException ex) {
			// Don't do anything if the document is garbage. Should probably
			// never happen.
		}
	}
	
	/**
	 * Insert, delete, and/or replace a segment from the user source. As long as
	 * the requested place is at or after the end of the previously-committed
	 * text, go ahead and make the replacement. If auto-commit is enabled and
	 * the input text ends in a newline, then commit the text.
	 * 
	 * @param fb the FilterBypass through which changes are made
	 * @param off offset where changes are made
	 * @param len number of characters removed at offset (0 for insert)
	 * @param txt text inserted (may be empty)
	 * @param attr attributes of the inserted text (not checked for source)
	 * @throws BadLocationException if something goes wrong. Should never happen
	 */
	private void doUserSourceReplace(DocumentFilter.FilterBypass fb, int off, int len, String txt, AttributeSet attr) throws BadLocationException {
		// We will only remove text if it comes from the user. Other text
		// sources may not be edited. Don't do anything if it's not allowed.
		if (startNewText <= off) {
			boolean hasNewline = false;
			// The trailing newline is held back and appended at the document end. Pressing Enter
			// in the middle of a line therefore commits the whole line, and the newline ends up
			// last.
			if (autoCommit && txt.endsWith("\n")) {
				txt = txt.substring(0, txt.length() - 1);
				hasNewline = true;
			}
			fb.replace(off, len, txt, attr);
			if (hasNewline) {
				int endOffset = getLength();
				fb.replace(endOffset, 0, "\n", attr);
				doCommitUserText();
				// After the commit the end equals startNewText, so the caret lands on the first
				// editable offset.
				caret.setDot(getLength());
			}
		}
	}
	
	/**
	 * Insert, delete, and/or replace a segment from a non-user source and
	 * record it in the segment list.
	 * 
	 * @param fb the FilterBypass through which changes are made
	 * @param off offset where changes are made
	 * @param len number of characters removed at offset (0 for insert)
	 * @param txt text inserted (may be empty)
	 * @param src the Object indicating the source of the text
	 * @throws BadLocationException if something goes wrong. Should never happen
	 */
	private void doOtherSourceReplace(DocumentFilter.FilterBypass fb, int off, int len, String txt, Object src) throws BadLocationException {
		// Attributes are dropped, so the source key never gets stored in the text itself.
		fb.replace(off, len, txt, null);
		// End of the inserted text. Example: off 10, "abc\n" (4 chars), len 0 gives 14.
		updateSegmentList(off + txt.length() - len, src);
	}
	
	/**
	 * Find the index of the segment whose range contains the given offset, or
	 * the size of the segment list if none does. Negative offsets give 0. Uses
	 * binary search.
	 */
	private int findIndex(int off) {
		// Binary search is valid because segments are sorted and contiguous. Ranges are half-open,
		// so an offset equal to a segment's end belongs to the next one. Offsets past the last
		// segment give the list size.
		if (off < 0) {
			return 0;
		}
		int minIndex = 0;
		int maxIndex = segmentList.size() - 1;
		while (minIndex <= maxIndex) {
			int midIndex = (minIndex + maxIndex) / 2;
			SourceSegment midSegment = segmentList.get(midIndex);
			int startOffset = midSegment.getStartOffset();
			int endOffset = midSegment.getEndOffset();
			if (startOffset > off) {
				// Repeat on lower half
				maxIndex = midIndex - 1;
			} else if (off < endOffset) {
				// We found the desired offset!
				return midIndex;
			} else {
				// Lower segment. Repeat on upper half
				minIndex = midIndex + 1;
			}
		}
		return segmentList.size();
	}
	
	/**
	 * @param tc the TextConsumer that will accept user-entered text from the
	 *        GUI.
	 */
	public MultisourceDocument(TextConsumer tc) {
		textConsumer = tc;
		autoCommit = true;
		segmentList = new ArrayList<SourceSegment>();
		startNewText = 0;
		// This caret is shared with the viewer so a commit can move the visible caret.
		caret = new DefaultCaret();
		setDocumentFilter(new SegmentFilter());
	}

	/**
	 * Get an Iterator of the segments that overlap a particular Region of the
	 * Document.
	 * 
	 * @param so starting offset
	 * @param eo ending offset
	 * @return an Iterator of SourceSegments in order
	 */
	public Iterator<SourceSegment> segments(int so, int eo) {
		int startIndex = findIndex(so);
		// The segment that holds eo overlaps the region too.
		int endIndex = Math.min(findIndex(eo) + 1, segmentList.size());
		// The iterator runs over a view of the live list. Changing the segment list while
		// iterating makes it throw ConcurrentModificationException.
		List<SourceSegment> sublist = segmentList.subList(startIndex, endIndex);
		return sublist.iterator();
	}

	public int getStartNewText() { return startNewText; }
	public DefaultCaret getCaret() {return caret;}
	public void setTextConsumer(TextConsumer tc) { textConsumer = tc; }
	/**
	 * Commit the user text, presumably because the user wants to.
	 */
	public void commitUserText() {
		// The lock is needed because the commit reads text and moves startNewText outside any
		// filter call.
		writeLock();
		try {
			doCommitUserText();
		} finally {
			writeUnlock();
		}
	}
	
	public void addText(String txt, Object src) {
		if (src == null) {
			throw new IllegalArgumentException("src is null");
		}
		// Every source block ends in a newline, so it occupies whole lines; an empty string
		// becomes "\n".
		if (txt.length() == 0 || txt.charAt(txt.length() - 1) != '\n') {
			txt = txt + "\n";
		}
		SimpleAttributeSet attributes = new SimpleAttributeSet();
		attributes.addAttribute(SOURCE_ATTRIBUTE, src);
		try {
			// Goes through SegmentFilter, which sees the source attribute and takes the
			// other-source path.
			replace(startNewText, 0, txt, attributes);
		} catch (BadLocationException ex) {
			// Should never happen
		}
	}
	
	/**
	 * Dump all text from the document and the segment list.
	 */
	public void clear() {
		writeLock();
		try {
			// The boundary is reset before remove so the filter's check (0 <= 0) lets the
			// whole-document removal through.
			segmentList.clear();
			startNewText = 0;
			remove(0, getLength());
		} catch (BadLocationException ex) {
			return;
		} finally {
			writeUnlock();
		}
	}
}
