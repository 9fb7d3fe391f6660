package gui;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.Scrollable;

/**
 * Grid whose row count is recomputed from the width, so cells wrap into more rows and the panel
 * grows downward.
 */
public class GriddedPanel extends JPanel implements Scrollable {

    private AbstractSizer sizer;

    private GridLayout layout;
    { layout = new GridLayout(1, 0); }

    private int cellHeight;

    /**
     * Adding one gap before dividing gives a cell plus one gap. Example: 3 rows, cell 40, vgap 5:
     * (130 + 5) / 3 = 45. Also stores cellHeight.
     */
    private int computeCellSize() {
	Dimension layoutSize = layout.preferredLayoutSize(this);
	Insets insets = getInsets();
	int rowCount = layout.getRows();
	int layoutHeight = layoutSize.height + layout.getVgap();
	layoutHeight -= insets.top + insets.bottom;
	// Don't count gap between rows
	cellHeight = layoutHeight / rowCount;
	int cellCount = getComponentCount();
	// Ceiling division: 7 cells in 3 rows need 3 columns.
	int columnCount = (cellCount + rowCount - 1) / rowCount;
	int layoutWidth = layoutSize.width + layout.getHgap();
	layoutWidth -= insets.left + insets.right;
	// Don't count gap between columns
	int cellWidth = layoutWidth / columnCount;
	return cellWidth;
    }

    private Dimension computeSize(Dimension sz) {
	int cellCount = getComponentCount();
	// An empty panel keeps its size and skips the per-cell division.
	if (cellCount == 0) return sz;
	int cellWidth = computeCellSize();
	// Example: width 200, hgap 10, cellWidth 60 (cell 50 plus gap) gives 210 / 60 = 3 columns.
	int columns = (sz.width + layout.getHgap()) / cellWidth;
	// At least one column, even when narrower than a cell.
	if (columns == 0) columns = 1;
	int rows = (cellCount + columns - 1) / columns;
	// The last row has no gap after it, so one vgap is removed.
	int newHeight = rows * cellHeight - layout.getVgap();
	Insets insets = getInsets();
	newHeight += insets.top + insets.bottom;
	layout.setRows(rows);
	// Note: sz is computed based on the gaps in the layout, but
	// newHeight is not, since the gaps may not always be
	// included (incomplete last row).  So we need to get the
	// width from the actual width of the container.
	Dimension res = new Dimension(getWidth(), newHeight);
	return res;
    }

    public GriddedPanel() {
	super();
	setLayout(layout);
	sizer = new AbstractSizer(this) {
	    public Dimension computePreferredSize(Dimension size) {
		return computeSize(size);
	    }
	};
    }


    // Implementation of methods required by Scrollable
    public boolean getScrollableTracksViewportWidth() {
	// Following the viewport width lets the width set the column count.
	return true;
    }

    public boolean getScrollableTracksViewportHeight() {
        // Actually, strictly speaking, this depends on the
        // parent viewport having infinite width!  Since we are in a
	// JScrollPane, we can assume this.  If not, there could be
	// clipping!!!
	return false;
    }

    public Dimension getPreferredScrollableViewportSize() {
	// This is called after we've already called computeSize, so
	// preferred size will be good.
	return getPreferredSize();
    }

    public int getScrollableUnitIncrement(Rectangle r, int or, int dir) {
	// One row, including its gap.
	return cellHeight;
    }

    public int getScrollableBlockIncrement(Rectangle r, int or, int dir) {
	// Whole rows that fit in the visible height, at least one; none while rows have no height.
	int cellsToScroll = cellHeight == 0 ? 0 : r.height / cellHeight;
	if (cellsToScroll == 0) cellsToScroll = 1;
	return cellsToScroll * cellHeight;
    }

    public void setHGap(int h) {
	layout.setHgap(h);
    }

    public void setVGap(int v) {
	layout.setVgap(v);
    }
}
