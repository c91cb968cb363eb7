/*
 * Builds the "Development" menu for a Petersen host. It loads the JavaHelp help set
 * "help/PetersenHelp.hs" through the class loader. If ./lib/jh.jar is absent, it copies that jar
 * from the classpath to disk. It then adds three items: Help, Select Vertices and Deselect All. If
 * the help set can't be found or loaded, the constructor returns early, so the menu keeps its
 * title but gets none of the three items.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.help.CSH;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.JMenuItem;

import petersen.gui.Petersen;

public class DevelopmentMenu extends HostMenu {
	private static final long serialVersionUID = -9093641272802301503L;
	private static final Logger logger = Logger.getLogger(DevelopmentMenu.class.getName());
	
	private JMenuItem helpItem;
	private JMenuItem selectVerticesItem;
	private JMenuItem deSelectVerticesItem;
	int[] tempIntArray1;
	
	public DevelopmentMenu(Petersen _host) {
		super(_host);
		if(logger.isLoggable(Level.FINER))
			logger.entering(this.getClass().getName(),"Constructor with host as "+ _host);
		setText("Development");
		
		String helpHS = "help/PetersenHelp.hs";
		HelpSet hs;
		ClassLoader cl = this.getClass().getClassLoader();
		try {
			URL hsURL = HelpSet.findHelpSet(cl, helpHS);
			hs = new HelpSet(null, hsURL);
		} catch (Exception ee) {
			System.out.println("HelpSet " + ee.getMessage());
			System.out.println("HelpSet " + helpHS + " not found");
			return;
		}
		HelpBroker hb = hs.createHelpBroker();
		
		helpItem = new JMenuItem("Help");
		//check for jh.jar file
		File temp1 = new File("./lib/jh.jar");
	        // Copies only when the file is missing; an existing jh.jar is never overwritten.
	        if(temp1.exists() == false)
	        {
	            //if it does not exist, create the lib directory and put jh.jar there
	            File tempdir = new File("./lib/");
	            // The result of mkdir is not checked; if the directory can't be made, opening the
	            // output stream throws an IOException, which is printed, and the menu is still
	            // built.
	            tempdir.mkdir();
	            InputStream jhIn = getClass().getClassLoader().getResourceAsStream("lib/jh.jar");
	            FileOutputStream tempstream = null;
	            try {
	                tempstream = new FileOutputStream(temp1);
	                // Copies in 1024-byte chunks until read returns -1, writing only len bytes
	                // each pass so the last partial chunk isn't padded with stale buffer bytes.
	                byte[] buffer = new byte[1024];
	                int len = 0;
	                while ((len = jhIn.read(buffer)) != -1) {
	                    tempstream.write(buffer, 0, len);
	                }
	            } catch (IOException ex) {
	                ex.printStackTrace();
	            } finally {
	                // The two streams are closed in separate try blocks, so a failure closing one
	                // still lets the other close.
	                if (tempstream != null) {
	                    try {
	                        tempstream.close();
	                    } catch (IOException e) {
	                        e.printStackTrace();
	                    }
	                }
	                if (jhIn != null) {
	                    try {
	                        jhIn.close();
	                    } catch (IOException e) {
	                        e.printStackTrace();
	                    }
	                }
	            }
	        }
		helpItem.addActionListener(new CSH.DisplayHelpFromSource(hb));
		add(helpItem);
		
		selectVerticesItem = new JMenuItem("Select Vertices");
		// Pairs a new MouseMenu on the same host with SELECT_VERTEX mode.
		selectVerticesItem.addActionListener(new ModeAction(new MouseMenu(host), EditMode.SELECT_VERTEX));
		add(selectVerticesItem);
		
		deSelectVerticesItem = new JMenuItem("Deselect All");
		deSelectVerticesItem.addActionListener(new DeselectAllAction(this));
		add(deSelectVerticesItem);
	}
}
