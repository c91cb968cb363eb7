package unnamed;

import javax.swing.JMenu;

import petersen.gui.Petersen;

/*
 * Abstract JMenu that keeps a reference to its host window.
 */
public abstract class HostMenu extends JMenu {

	/**
	 * The host window; listeners read it directly as menu.host instead of calling getHost().
	 */
	protected Petersen host;
	
	 public synchronized Petersen getHost() {
		return host;
	}
	 
	 public synchronized void setHost(Petersen host) {
		this.host = host;
	}

	HostMenu(Petersen host) {
		 this.host = host;
	 }

}
