/*
 * Describes a closed integer range with a start value, and hands out named models whose value
 * begins at that start. It also gives an abstract base for controls that edit such a model. The
 * controller routes all traffic through an UpdateManager: user edits go from view to model, and
 * model notifications go from model to view. Installing a model first resets the control's bounds
 * from that model's range.
 */
package mvc;

import gui.Viewable;

import javax.swing.JComponent;

public class IntegralRange {
	
	public static class Model extends NamedDirectModel<Integer> {
		
		int value;
		IntegralRange range;
		
		private Model(String nm, IntegralRange r) {
			super(nm);
			range = r;
			value = range.getStart();
		}

		public Integer getValue() {
			return new Integer(value);
		}
		
		public int getIntValue() {
			return value;
		}
		
		public IntegralRange getRange() {
			return range;
		}
		
		public void setIntValue(int val) {
			value = val;
			notifyObservers();
		}
	}

	public static abstract class Controller implements Viewable {
		/**
		 * This initializer runs before the Controller constructor body and before any subclass
		 * field initializers. A subclass's createViewComponent can therefore set its own fields
		 * only if those fields have no initializer, or the initializer would overwrite them.
		 */
		private JComponent viewComponent = createViewComponent();
		private UpdateManager<Integer,Model> updateManager;

		protected abstract JComponent createViewComponent();
		protected abstract void setBounds(int lo,int hi);
		protected abstract void setViewValue(int val);
		protected abstract int getViewValue();
		protected final void setModelValue() {
			updateManager.setModelValue();
		}

		/**
		 * The three callbacks map onto the UpdateManager's roles. The first copies the view value
		 * into the model, the second copies the model value into the view, and the third reapplies
		 * the range bounds. setModel runs the bounds callback first and then the view update.
		 */
		public Controller(Model m) {
			Callback updateModelResponder = new Callback() {
				public void execute() {
					getModel().setIntValue(getViewValue());
				} };
			Callback updateViewResponder = new Callback() {
				public void execute() {
					setViewValue(getModel().getIntValue());
				} };
			Callback replaceModelResponder = new Callback() {
				public void execute() {
					IntegralRange range = getModel().getRange();
					setBounds(range.getLow(),range.getHigh());
				} };
			updateManager = new UpdateManager<Integer,Model>(m,updateModelResponder,replaceModelResponder,updateViewResponder);
			setModel(m);
		}
		
	    public JComponent getViewComponent() {
			return viewComponent;
		}
		
		public void setModel(Model m) {
			updateManager.setModel(m);
		}
		
		public Model getModel() {
			return updateManager.getModel();
		}
	}

	Integer low;
	Integer high;
	Integer start;

	private IntegralRange() {}
	
	/**
	 * The start defaults to the low end.
	 */
	public IntegralRange(Integer lo,Integer hi) {
		this(lo,hi,lo);
	}
	
	/**
	 * For example, (0, 10, 5) is accepted, (5, 0) is rejected as empty, and (0, 10, 11) is
	 * rejected because the start lies out of range. Equal ends give a one-value range.
	 */
	public IntegralRange(Integer lo,Integer hi,Integer st) {
		if (lo > hi) throw new IllegalArgumentException("Empty range");
		if (st < lo || hi < st) throw new IllegalArgumentException("Start value out of range");
		low = lo;
		high = hi;
		start = st;
	}
	
	public int getStart() {
		return start;
	}
	
	public int getLow() {
		return low;
	}
	
	public int getHigh() {
		return high;
	}

	public Model createModel(String nm) {
		return new Model(nm,this);
	}
}
