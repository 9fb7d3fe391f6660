package gui.multisource;

import gui.Viewable;

import java.awt.GridLayout;
import java.util.Enumeration;

import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.text.AbstractDocument.AbstractElement;
import javax.swing.text.AttributeSet;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * This class creates a TreeView-like view of an Element structure.
 */
public class ElementView implements Viewable {
	
	private JTree tree;
	private DefaultTreeModel treeModel;
	private JTextArea textArea;
	private JPanel panel;
	
	/**
	 * Lists these attributes, then recurses into the resolve parent so inherited attributes
	 * follow. A null set or the end of the parent chain stops the recursion.
	 */
	private void displayAttributes(AttributeSet e) {
		if (e == null) {
			return;
		}
		Enumeration<?> enumeration = e.getAttributeNames();
		while (enumeration.hasMoreElements()) {
			Object name = enumeration.nextElement();
			Object value = e.getAttribute(name);
			textArea.append("" + name + ": " + value + "\n");
		}
		displayAttributes(e.getResolveParent());
	}

	public ElementView() {
		treeModel = new DefaultTreeModel(null);
		tree = new JTree(treeModel);
		// Single selection, so getSelectionPath below names the one element to show.
		tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		textArea = new JTextArea();
		tree.addTreeSelectionListener(
				new TreeSelectionListener() {
					@Override
					public void valueChanged(TreeSelectionEvent ev) {
						textArea.setText("");
						TreePath selectionPath = tree.getSelectionPath();
						// The selection is empty when it has been cleared
						if (selectionPath == null) {
							return;
						}
						Object element = selectionPath.getLastPathComponent();
						// Every tree node is cast to AbstractElement, so the model may hold only
						// such nodes.
						AbstractElement selectedElement = (AbstractElement) element;
						displayAttributes(selectedElement);
					}
				});
		// One row, two equal columns: tree on the left, attributes on the right.
		panel = new JPanel(new GridLayout(1, 2));
		panel.add(tree);
		panel.add(textArea);
	}
	
	public void setRoot(AbstractElement r) {
		treeModel.setRoot(r);
	}
	public void refresh() {
		treeModel.reload();
	}

	public JTree getTree() {
		return tree;
	}

	@Override
	public JPanel getViewComponent() {
		return panel;
	}
}
