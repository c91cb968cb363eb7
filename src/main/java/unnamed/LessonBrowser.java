/*
 * Builds the lesson-viewing window. The constructor tries a list of lesson servers until one
 * returns the lesson listing, then builds the lesson menus and the Previous/Next buttons from it;
 * main then loads a randomly chosen lesson. Lessons load on background threads through
 * LessonLoader, while les holds the current lesson number that the navigation buttons and
 * listeners read. All request addresses are derived from baseURL, so they are rebuilt whenever a
 * different server is tried.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.ProxySelector;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * 
 * LessonBrowser is the GUI for viewing lessons. 
 * This is the main class for the internet interface. 
 * 
 *
 */
public class LessonBrowser extends JFrame{
	
	File user_home = null;
	
	/**
	 * main function for the lesson browser
	 */
	
	public static void main(String[] args){
			
			LicenseDialog3.checkLicense(null);
	        ProgressState progressMonitor = new ProgressState();
	        // The progress dialog counts four steps; the constructor moves it to step 2 and
	        // finally to 4.
	        ProgressDialog progressTracker = new ProgressDialog(
	                null,
	                "Starting Lesson Browser:",
	                "note",
	                0,
	                4,
	                progressMonitor);
	        progressMonitor.max = 4;
	        progressTracker.setMillisToPopup(100);
	        progressTracker.setProgress(1);
	        progressTracker.setNote("Creating GUI");
	        progressTracker.start();
			
			
			final LessonBrowser gui = new LessonBrowser(progressMonitor);
			gui.setSize(960,600);
			gui.setVisible(true);
			// nextInt(min(45, numLessons + 1)) picks a number from 0 to min(44, numLessons); with
			// 20 lessons any of 0 to 20 can be chosen, and with none listed only 0.
			int lessonToLoad = gui.random.nextInt(Math.min(45, gui.numLessons + 1));
			gui.loadLesson(lessonToLoad);
	}
	
	static Logger LOG = Logger.getLogger(LessonBrowser.class.getName());
	
	private static final long serialVersionUID = 1L;
	
	private String baseURL = "http://192.168.2.101:8080/petersen";
	
	String answersUrlString = baseURL + "/answers/get-answers";
	JEditorPane dataPane;
	String jnlpString = baseURL + "/lessons/";
	
	JMenu jwsMenu;
	
	/**
	 * Current lesson number; menu items count from 1, and lessonStrings at index les - 1 holds its
	 * name.
	 */
	int les;
	
	private int numLessons;
	String lesAttribute = "?les=";
	
	private ArrayList lessonStrings;
	String lessonUrlString = baseURL + "/lessons/get-lesson";
	
	JMenu linksMenu;
	
	JButton nextButton = new JButton("Next");
	
	private ActionListener nextButtonListener;
	JButton previousButton = new JButton("Previous");
	private ActionListener previousButtonListener;
	String progJnlpString = baseURL + "/progs/";
	String progUrlString = baseURL + "/progs/get-prog";
	private Random random;
	JScrollPane scroller;
	
	/**
	 * Filled from a ";jsessionid" fragment in server pages and inserted into lesson and answers
	 * URLs.
	 */
	String sessionString = "";
	
	/**
	 * Counts connection attempts across the urls list.
	 */
	private int urlCursor = 0;
	private ArrayList urls = new ArrayList();

	private ProgressState monitor;
	
	public LessonBrowser(final ProgressState progMonitor) {
		monitor = progMonitor;
		// Every lesson connection, JEditorPane.setPage's too, goes through the proxy of Help > Proxy Server
		ProxySelector.setDefault(new SavedProxySelector());
		// A lesson server of one's own, e.g. http://127.0.0.1:8080/petersen, is tried first
		if (System.getProperty("petersen.lessons.url") != null)
			urls.add(System.getProperty("petersen.lessons.url"));
		urls.add("http://lessons.example/petersen");
		urls.add("http://www.lessons.example/petersen");
		urls.add("http://lessons-petersen.example");
		
		dataPane = new JEditorPane();
		scroller = new JScrollPane(dataPane);
		add(scroller);
		
		
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		
		random = new Random();
		
		
		// Progress step 2 of 4; a cancel from the dialog closes the window before any network
		// access.
		monitor.currentIteration = 2;
		if (monitor.cancelled){
        	dispose();
        	return;
        }
		
		boolean connected = false;
		// Each server is tried twice in turn: with three entries the cursor runs from 0 to 5 and
		// visits indices 0,1,2,0,1,2.
		while (!connected && urlCursor < urls.size() * 2) {
			int urlCursorDiv = urlCursor % urls.size();
			monitor.progressString = "Connecting to server " + (urlCursorDiv+1);
			if (monitor.cancelled){
	        	dispose();
	        	return;
	        }
			this.baseURL = (String)(urls.get(urlCursorDiv));
			this.answersUrlString = baseURL + "/answers/get-answers";
			this.jnlpString = baseURL + "/lessons/";
			this.lessonUrlString = baseURL + "/lessons/get-lesson";
			this.progJnlpString = baseURL + "/progs/";
			this.progUrlString = baseURL + "/progs/get-prog";
			String user_home = System.getProperty("user.home");
			this.user_home = new File(user_home);
			
			try {
				URL url = new URL(lessonUrlString + lesAttribute + "0");
				BufferedReader stream = new BufferedReader(new InputStreamReader(url.openStream()));
				try {
				
				TaskExecutor.sleep(2f);
				
				String line = "";
		
				// Creates the list of lesson strings 
				lessonStrings = new ArrayList(); 
				while ((line = stream.readLine()) != null) {
					
					if (line.contains("Lesson") && line.contains("href='get-lesson?les=")) {
						String[] stringArray = line.split("</a>");
	
						// Example: "<li><a href='get-lesson?les=3'>Lesson 3</a>: Trees" splits so
						// that piece 2 of the first part is "Lesson 3" and the name is ": Trees",
						// giving "Lesson 3: Trees".
						String lessonNumber = stringArray[0].split(">")[2];
						
						String lessonName = stringArray[1].split("<")[0];
						
						lessonStrings.add(lessonNumber + lessonName);
					}					
					
					// Keeps the text from ";jsessionid" up to the first "?", e.g. ";jsessionid=X"
					// from "get-lesson;jsessionid=X?les=1".
					if (line.contains("jsessionid"))
						sessionString = line.substring(line.indexOf(";jsessionid"), line.indexOf("?"));
				}
				} finally {
					stream.close();
				}
				JMenuBar menuBar = new JMenuBar();
				this.numLessons = lessonStrings.size();
				
				JMenu lessonSelectionMenu = new JMenu("Lessons");
				// Lessons are grouped ten per submenu; 23 lessons give "1 to 10", "11 to 20" and
				// "21 to 23".
				for (int ii = 0; ii * 10 < numLessons; ii++) {
					int firstInSet = ii * 10 + 1;
					int lastInSet = ii * 10 + 10;
					
					if (lastInSet > numLessons)
						lastInSet = numLessons;
					
					JMenu decenaryMenu = new JMenu(firstInSet + " to " + lastInSet);
					lessonSelectionMenu.add(decenaryMenu);
					
					for(int i = firstInSet; i <= lastInSet; i++) {
						JMenuItem lessonSelectionMenuItem = new JMenuItem((String)lessonStrings.get(i - 1));
						
						ActionListener linkLauncher = new LessonLaunchListener(this, i);
						lessonSelectionMenuItem.addActionListener(linkLauncher);
						
						decenaryMenu.add(lessonSelectionMenuItem);
					}
				}
				
				
				menuBar.add(lessonSelectionMenu);
				
				jwsMenu = new JMenu("Demos");
				menuBar.add(jwsMenu);
				
				linksMenu = new JMenu("Links");
				menuBar.add(linksMenu);
				
				setJMenuBar(menuBar);
				
				JPanel buttonPanel = new JPanel();
				
				updateNavigationButtons();
				
				
				buttonPanel.setLayout(new BorderLayout());
				buttonPanel.add(previousButton,BorderLayout.WEST);
				buttonPanel.add(nextButton,BorderLayout.EAST);
				
				add(buttonPanel,BorderLayout.SOUTH);
				
				// Only reached when the listing was read fully; an IOException leaves connected
				// false and moves on to the next attempt.
				connected= true;
			}
			catch (MalformedURLException ex){
				ex.printStackTrace();
				JOptionPane.showMessageDialog(this, "Failed to connect to server");
			}
			catch (IOException ex) {
				
			}
			urlCursor++;
		}
		if (connected) {
			LOG.info("Connected to server "+urlCursor);
			monitor.progressString = "Success!";
		} else {
			LOG.warning("Failed to connect to any lesson server");
			monitor.progressString = "Failed to connect to server";
			JOptionPane.showMessageDialog(this, "Failed to connect to server");
		}
		monitor.currentIteration = 4;
	}
	
	
	/**
	 * Rebinds both buttons for lesson les. The next button targets les + 1, wrapping to 1 after
	 * numLessons, and is labelled with the next lesson's name at list index les; at the last
	 * lesson it reads "The End" and has no listener. The previous button targets les - 1 with the
	 * name at index les - 2, and below lesson 2 it reads "The Beginning" with no listener.
	 */
	private void updateNavigationButtons() {
		
		// On the first call nextButtonListener is still null, and Swing ignores removing a null
		// listener.
		nextButton.removeActionListener(nextButtonListener);
		
		int nextLesson = les + 1;
		
		if (nextLesson > numLessons) {
			nextLesson = 1;
		}
		final int nextLess = nextLesson;
		
		nextButtonListener = new LessonLaunchListener(this, nextLess);
		nextButton.addActionListener(nextButtonListener);
		
		if (les < numLessons) {
			nextButton.setText(lessonStrings.get(les) + " >>");
		}
		else {
			nextButton.setText("The End");
			nextButton.removeActionListener(nextButtonListener);
		}
		
		previousButton.removeActionListener(previousButtonListener);
		
		final int prevLess = les - 1;
		
		previousButtonListener = new LessonLaunchListener(this, prevLess);
		previousButton.addActionListener(previousButtonListener);
		
		if (les > 1)
			previousButton.setText("<< " + lessonStrings.get(les - 2));
		else {
			previousButton.setText("The Beginning");
			previousButton.removeActionListener(previousButtonListener);
			nextButton.validate();
		}
	}

	/**
	 * Points both buttons back to the current lesson les after another page, such as answers, has
	 * replaced it; les must be at least 1 because the label reads lessonStrings at les - 1.
	 */
	void showBackNavigation() {
		nextButton.removeActionListener(nextButtonListener);
		
		nextButtonListener = new LessonLaunchListener(this, les);
		nextButton.addActionListener(nextButtonListener);
		nextButton.setText("Back to " + lessonStrings.get(les - 1) + " >>");
		
		
		previousButton.removeActionListener(previousButtonListener);
		
		previousButtonListener = new LessonLaunchListener(this, les);
		previousButton.addActionListener(previousButtonListener);
		
		if (les > 1)
			previousButton.setText("<< Back to " + lessonStrings.get(les - 1));
		else {
			previousButton.setText("");
			previousButton.removeActionListener(previousButtonListener);
			nextButton.validate();
		}
	}
	
	/**
	 * Loads the lesson with the corresponding number in a background thread
	 * and updates the navigation buttons.
	 */
	
	public void loadLesson(final int lessonNumber) {
		// The page loads on its own thread, so les and the buttons change right away without
		// waiting for the page.
		new Thread(new LessonLoader(this, lessonNumber)).start();
		
		les = lessonNumber;
		updateNavigationButtons();
	}
	
	
}
