package mvc;

import conversion.Converter;

import gui.Viewable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;

/**
 * This class manages a list of non-numeric Object values.
 */
public class Choice<T> implements Iterable<T> {
	/**
	 * Values in insertion order; duplicates are kept.
	 */
	List<T> choices = new ArrayList<T>();
	
	/**
	 * These helpers let controllers read and set the index, which is private to Model and so
	 * hidden outside Choice.
	 */
	private static <TD> int getValueIndex(Model<TD> m) {
		return m.getValueIndex();
	}
	private static <TD> void setValueIndex(Model<TD> m, int indx) {
		m.setValueIndex(indx);
	}
	
	/**
	 * This class represents the Model for choices of values. Other models can
	 * refer to this; it contains a Choice<T> member object that handles the
	 * values. It will notify listeners when the selected index changes.
	 */
	public static class Model<TM> extends NamedDirectModel<TM> {
		Choice<TM> choice;
		/**
		 * Starts at 0, so getValue on an empty Choice throws IndexOutOfBoundsException.
		 */
		int valueIndex;
		private Model(String nm, Choice<TM> c) {
			super(nm);
			choice = c;
			valueIndex = 0;
		}
		
		private int getValueIndex() { return valueIndex; }
		/**
		 * No range check. Observers are notified even when the index is unchanged.
		 */
		private void setValueIndex(int indx) {
			valueIndex = indx;
			notifyObservers();						// this is a DirectModel
		}
		@Override
		public TM getValue() {
			// The value is looked up from the index on every call.
			return choice.getValue(valueIndex);
		}
		public Choice<TM> getChoice() { return choice; }
	}
	
	/**
	 * This interface represents something that allows a user to choose the
	 * value of a Model of a Choice.
	 * 
	 * @param <T> the type of the values in the choice
	 */
	public interface Controller<T> extends Viewable {
		public void setModel(Choice.Model<? extends T> m);
		public Choice.Model<? extends T> getModel();
	}

	/**
	 * This class does all of the work required to modify the state of a
	 * Choice.Controller. It is parametrized by both the Choice and the display
	 * object. In its simplest form, it is used when both are the same class; in
	 * that case, TD should extend TC. Subclasses need to implement the method
	 * to create and return the JComponent that gets displayed; almost all of
	 * the other work is handled here.
	 */
	public static abstract class ControllerImplementation<TC, TD> implements Controller<TC> {
		/**
		 * This initializer runs before any subclass field initializer or constructor body. A
		 * subclass field set in createViewComponent must have no initializer of its own, or it
		 * gets reset afterwards.
		 */
		private JComponent viewComponent = createViewComponent();
		private Converter<? super TC, ? extends TD> converter;
		private UpdateManager<TC, Choice.Model<? extends TC>> updateManager;

		private Iterator<TD> displayObjects() {
			// Converts each value lazily as it is read; remove is not supported.
			return new Iterator<TD>() {
				private Iterator<? extends TC> values =
						getModel().getChoice().iterator();
				
				@Override
				public boolean hasNext() { return values.hasNext(); }
				@Override
				public TD next() {
					return converter.convertTo(values.next());
				}
				@Override
				public void remove() { throw new UnsupportedOperationException(); }
			};
			}
		
		/**
		 * Create the GUI component representing this choice. The subclass
		 * should implement this method for the type of choice it wants to
		 * create in the GUI. Most other methods will be tailored to the type of
		 * component created here. In addition, the component should include
		 * something to indicate or change the current index of the viewed Object
		 * values and (typically) a name identifying the role or effect of the
		 * Choice.
		 * 
		 * @return the component in the chosen presentation
		 */
		protected abstract JComponent createViewComponent();
		protected abstract void setDisplayObjects(Iterator<TD> objects);
		protected abstract void setViewIndex(int index);
		protected abstract int getViewIndex();
		
		/**
		 * Notify the UpdateManager that user input has changed the choice.
		 */
		protected final void setModelValue() {
			updateManager.setModelValue();
		}
		
		/**
		 * Create a new Controller whose representation is the component
		 * returned by the abstract createViewComponent(). The Converter returns
		 * the representation of each value in the Choice as an Object in the
		 * parameter TD, presumably String.
		 * 
		 * Update detection and handling is set up here. If field updates detect
		 * a change to the model value, set the selected display value. If option
		 * updates detect a change, reloading the options list. If GUI updates
		 * change the index selection, change the value of the corresponding
		 * model field.
		 * 
		 * @param m the Model whose value is to be managed
		 * @param cvtr the a Converter mapping the value to some human-readable
		 * 		representation, presumably a String
		 */
		public ControllerImplementation(Choice.Model<? extends TC> m, Converter<? super TC, ? extends TD> cvtr) {
			// Copies the view's selected index into the model.
			Callback updateModelResponder = new Callback() {
				@Override
				public void execute() {
					Choice.setValueIndex(getModel(), getViewIndex());
				}
			};
			// Copies the model's index into the view.
			Callback updateViewResponder = new Callback() {
				@Override
				public void execute() {
					setViewIndex(Choice.getValueIndex(getModel()));
				}
			};
			// Reloads the displayed list from the model's Choice.
			Callback replaceModelResponder = new Callback() {
				@Override
				public void execute() {
					setDisplayObjects(displayObjects());
				}
			};
			updateManager = new UpdateManager<TC, Choice.Model<? extends TC>>(
							m,
							updateModelResponder,
							replaceModelResponder,
							updateViewResponder);
			// setModel goes last because it uses updateManager, and the responders need the
			// converter.
			converter = cvtr;
			setModel(m);
		}

		@Override
		public JComponent getViewComponent() { return viewComponent; }
		@Override
		public void setModel(Choice.Model<? extends TC> m) {
			updateManager.setModel(m);
		}
		@Override
		public Choice.Model<? extends TC> getModel() {
			return updateManager.getModel();
		}
	}
	
	/**
	 * Create a Choice from its array of values.
	 * 
	 * @param cl array of all values to add to the Choice
	 */
	public Choice(T[] cl) {
		// Values are copied into the list, so later changes to the array do not reach the Choice.
		this(Arrays.asList(cl));
	}
	
	/**
	 * Create a Choice from a list of Object values.
	 * 
	 * @param cl List of all values to add to the Choice
	 */
	public Choice(Iterable<? extends T> cl) {
		this(cl.iterator());
	}
	
	/**
	 * An empty iterator gives an empty Choice.
	 */
	public Choice(Iterator<? extends T> cl) {
		while (cl.hasNext()) {
			this.choices.add(cl.next());
		}
	}
	
	/**
	 * Get the number of values in the choice.
	 * 
	 * @return the number of values in the choice
	 */
	public int getValueCount() {
		return choices.size();
	}
	
	/**
	 * Get the value at a particular index,
	 * 
	 * @param indx the index of the value to return
	 * @return the T object at that index. No range checking is done
	 */
	public T getValue(int indx) {
		return choices.get(indx);
	}

	/**
	 * Iterator over the live list; its remove changes the Choice.
	 */
	public Iterator<T> iterator() {
		return choices.iterator();
	}
	
	/**
	 * Create the Model for this Choice.
	 * 
	 * @param nm the Name to display in the UI
	 * @return a Choice.Model for use in later constructing Controllers to
	 * 		interact with the value
	 */
	public Model<T> createModel(String nm) {
		// Each call makes a separate Model at index 0 that shares this Choice.
		return new Model<T>(nm, this);
	}
}
