/*
 * Describes a closed real range with a start value, and hands out named models whose value begins
 * at that start. It also gives an abstract base for controls that edit such a model. The
 * controller routes all traffic through an UpdateManager: user edits go from view to model, and
 * model notifications go from model to view. Installing a model first resets the control's bounds
 * from that model's range.
 */
package mvc;

import gui.Viewable;

import javax.swing.JComponent;

public class RealRange {
	
	public static class Model extends NamedDirectModel<Double> {
		
		double value;
		RealRange range;
		
		private Model(String nm,RealRange r) {
			super(nm);
			range = r;
			value = range.getStart();
		}

		public Double getValue() {
			return new Double(value);
		}
		
		public double getDoubleValue() {
			return value;
		}
		
		public RealRange getRange() {
			return range;
		}
		
		public void setDoubleValue(double val) {
			value = val;
			notifyObservers();
		}
	}

	public static abstract class Controller implements Viewable {
		/**
		 * This initializer runs before the Controller constructor body and before any subclass
		 * field initializers. Fields that a subclass sets in createViewComponent must have no
		 * initializer, or the initializer would overwrite them.
		 */
		private JComponent viewComponent = createViewComponent();
		private UpdateManager<Double,Model> updateManager;

		protected abstract JComponent createViewComponent();
		protected abstract void setBounds(double lo,double hi);
		protected abstract void setViewValue(double val);
		protected abstract double getViewValue();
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
					getModel().setDoubleValue(getViewValue());
				} };
			Callback updateViewResponder = new Callback() {
				public void execute() {
					setViewValue(getModel().getDoubleValue());
				} };
			Callback replaceModelResponder = new Callback() {
				public void execute() {
					RealRange range = getModel().getRange();
					setBounds(range.getLow(),range.getHigh());
				} };
			updateManager = new UpdateManager<Double,Model>(m,updateModelResponder,replaceModelResponder,updateViewResponder);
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

	Double low;
	Double high;
	Double start;

	private RealRange() {}
	
	/**
	 * The start defaults to the low end.
	 */
	public RealRange(Double lo,Double hi) {
		this(lo,hi,lo);
	}
	
	/**
	 * For example, (0.0, 1.0, 0.5) is accepted, (1.0, 0.0) is rejected as empty, and (0.0, 1.0,
	 * 1.5) is rejected because the start lies out of range.
	 */
	public RealRange(Double lo,Double hi,Double st) {
		if (lo > hi) throw new IllegalArgumentException("Empty range");
		if (st < lo || hi < st) throw new IllegalArgumentException("Start value out of range");
		low = lo;
		high = hi;
		start = st;
	}
	
	public double getStart() {
		return start;
	}
	
	public double getLow() {
		return low;
	}
	
	public double getHigh() {
		return high;
	}

	public Model createModel(String nm) {
		return new Model(nm,this);
	}
}
