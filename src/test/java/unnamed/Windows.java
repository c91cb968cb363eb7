package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.Arrays;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

import petersen.gui.Petersen;

/** A main window of the tests' own, its menu items found by their texts, and the windows they show. */
public final class Windows {
	static Petersen host;

	/** The item at the end of a path of menu texts in the main window's menu bar. */
	static JMenuItem item(String... path) throws Exception {
		if (host == null)
			SwingUtilities.invokeAndWait(() -> host = new Petersen());
		MenuElement m = host.getJMenuBar();
		for (String text : path)
			for (MenuElement k : (m instanceof JMenu ? ((JMenu) m).getPopupMenu() : m).getSubElements())
				if (text.equals(((JMenuItem) k).getText()))
					m = k;
		return (JMenuItem) m;
	}

	/** Waits for a showing window that is or holds a component of the type, and returns that component. */
	static <T> T showing(Class<T> type) {
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows()) {
				T t = type.isInstance(w) ? type.cast(w) : find(w, type);
				if (w.isShowing() && t != null)
					return t;
			}
			TaskExecutor.sleep(0.1f);
		}
		return null;
	}

	/**
	 * Waits until a thread waits in a modal dialog's loop. A dialog that is shown off the event
	 * thread and closed before its thread starts to wait leaves that thread waiting for ever.
	 */
	public static void untilAModalDialogWaits() {
		for (int i = 0; i < 100; i++) {
			for (StackTraceElement[] stack : Thread.getAllStackTraces().values())
				if (Arrays.toString(stack).contains("WaitDispatchSupport.enter"))
					return;
			TaskExecutor.sleep(0.1f);
		}
	}

	static <T> T find(Container c, Class<T> type) {
		for (Component k : c.getComponents()) {
			T t = type.isInstance(k) ? type.cast(k) : k instanceof Container ? find((Container) k, type) : null;
			if (t != null)
				return t;
		}
		return null;
	}
}
