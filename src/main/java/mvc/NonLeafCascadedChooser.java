/*
 * An inner node of a cascaded chooser tree. A list picks one of its child choosers, and that
 * child's own view appears beneath the list, so nested choices unfold level by level. The children
 * sit in the composite model's choice model. A callback on that model swaps the child view
 * whenever the selection changes. Spacer sizes set here are pushed down to every child.
 */
package mvc;

import conversion.NamedNamer;
import conversion.Namer;

import gui.Spacer;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class NonLeafCascadedChooser<T> extends CompositeModel<T,CascadedChooser<T>> implements CascadedChooser<T> {

	private JPanel viewComponent;
	private JPanel mainPanel;
	private CascadedChooser<T> selectedSubmodel;
	private ListChooser<CascadedChooser<T>> submodelChooser;
	private Spacer spacer;
	
	private void replaceSelectedSubmodelView(CascadedChooser<T> sm) {
		// Returns early when the selection has not changed, so the same component is not removed
		// and added back.
		if (sm == selectedSubmodel) return;
		// Leaf children have no view component, so removing and adding are each skipped on null.
		JComponent submodelViewComponent = selectedSubmodel.getViewComponent();
		if (submodelViewComponent != null)
			mainPanel.remove(submodelViewComponent);
		JComponent newSubmodelViewComponent = sm.getViewComponent();
		if (newSubmodelViewComponent != null) {
			SwingUtilities.updateComponentTreeUI(newSubmodelViewComponent);
			mainPanel.add(newSubmodelViewComponent,BorderLayout.CENTER);
		}
		selectedSubmodel = sm;
		// The panel is laid out again and redrawn so the swapped child view shows.
		viewComponent.validate();
		viewComponent.repaint();
	}
	
	@SuppressWarnings("unchecked")
	public NonLeafCascadedChooser(String nm,Iterable<CascadedChooser<T>> sc) {
		super(nm,new Choice<CascadedChooser<T>>(sc));
		// The layout puts a spacer on top, then a main panel holding the child list at its top and
		// the selected child's view in its centre.
		viewComponent = new JPanel(new BorderLayout());
		viewComponent.setBackground(Color.WHITE);
		spacer = new Spacer(1.5f);
		viewComponent.add(spacer,BorderLayout.NORTH);
		mainPanel = new JPanel(new BorderLayout());
		viewComponent.add(mainPanel,BorderLayout.CENTER);
		Choice.Model<CascadedChooser<T>> submodelModel = getSubmodelModel();
		Namer<CascadedChooser<T>> namer = new NamedNamer<CascadedChooser<T>>();
		submodelChooser = new ListChooser<CascadedChooser<T>>(submodelModel,namer);
		mainPanel.add(submodelChooser.getViewComponent(),BorderLayout.NORTH);
		// This records the first selection so that the first swap knows which view to remove.
		selectedSubmodel = getSelectedSubmodel();
		JComponent submodelViewComponent = selectedSubmodel.getViewComponent();
		if (submodelViewComponent != null)
			mainPanel.add(submodelViewComponent,BorderLayout.CENTER);
		getSubmodelModel().addCallback(new Callback() {
			public void execute() {
				replaceSelectedSubmodelView(getSelectedSubmodel());
			} });
	}
	
	public JPanel getViewComponent() {
		return viewComponent;
	}
	
	public void setSpacerSizeEm(float wEm,float hEm) {
		spacer.setSizeEm(wEm,hEm);
		Choice<CascadedChooser<T>> choice = getSubmodelModel().getChoice();
		// The call recurses through the subtree: inner children forward it to their own children,
		// while leaves ignore it.
		for(CascadedChooser<T> chooser:choice)
			chooser.setSpacerSizeEm(wEm,hEm);
		viewComponent.invalidate();
	}
}
