/*
 * Loads one lesson page into the browser on a background thread, then reads the same page's source
 * again to rebuild the Demos and Links menus. A ".jnlp" link adds a demo item whose launcher is
 * configured from the downloaded JNLP file, while "Answer" and "Programming Task" lines add link
 * items and can refresh the browser's sessionString.
 */
package unnamed;

import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.JMenuItem;

final class LessonLoader implements Runnable {
	LessonBrowser lessonBrowser;
	private final int lessonNumber;

	LessonLoader(LessonBrowser lessonBrowser, int lessonNumber) {
		this.lessonBrowser = lessonBrowser;
		this.lessonNumber = lessonNumber;
	}


	public final void run() {
		try {
			URL url = new URL(lessonBrowser.lessonUrlString + lessonBrowser.sessionString + lessonBrowser.lesAttribute + lessonNumber + "&mode=petersen");
			
			lessonBrowser.dataPane.setPage(url);
			lessonBrowser.dataPane.repaint();
			lessonBrowser.scroller.getVerticalScrollBar().setValue(1);
			lessonBrowser.scroller.revalidate();
			
			// The menus are emptied first so that items from the previously loaded lesson do not
			// remain.
			lessonBrowser.jwsMenu.removeAll();
			lessonBrowser.linksMenu.removeAll();
			//check the lesson for a link to a jnlp file and a link to an answer page
			//and add a link for the jnlp file if it exists
			BufferedReader stream = new BufferedReader(new InputStreamReader(url.openStream()));
			try {
			
			String line;
			while ((line = stream.readLine()) != null){
				JMenuItem linkItem;
				ActionListener linkLauncher = null;
				if (line.contains(".jnlp")){
					// The JNLP file name is the first single-quoted value; the next source line
					// supplies the label, which is the text after "Application" (11 characters)
					// and before "from".
					String jnlpFile = line.split("'")[1];
					URL jnlpUrl = null;
					
					int start;
					line = stream.readLine();
					start = line.indexOf("Application") + 11;
					int end = line.indexOf("from");
					
					linkItem = new JMenuItem("<html>Demo "+line.substring(start, end));
					lessonBrowser.jwsMenu.add(linkItem);
					String mainclass = "";
					String jarName = "";
					jnlpUrl = new URL(lessonBrowser.jnlpString + jnlpFile);
					BufferedReader j_in = new BufferedReader(new InputStreamReader(jnlpUrl.openStream()));
					
					String input;
					ArrayList arguments = new ArrayList(); 
					
					try {
					// Scanning keeps the last matching value: a line with "application" but not
					// "/application" sets the main class, and any line containing "jar" sets the
					// jar name.
					while ((input = j_in.readLine()) != null) {
						if (input.contains("application") && !input.contains("/application")){
							mainclass = input.split("'")[1];
						}
						if (input.contains("jar")) {
							jarName = input.split("'")[1];
						}
						if (input.contains("<argument>")) {
							// E.g. "<argument>-n 5</argument>" yields "-n 5".
							String arg = input.substring(input.indexOf('>') + 1);
							int lastIndex = arg.indexOf('<');
							arg = arg.substring(0, lastIndex).trim();
							arguments.add(arg); 
						}
					}
					} finally {
						j_in.close();
					}
					
					linkLauncher = new DemoLauncher(lessonBrowser, jnlpUrl, jarName, mainclass, arguments);
					linkItem.addActionListener(linkLauncher);
				}
				lessonBrowser.jwsMenu.revalidate();
				// After a ".jnlp" match, line holds the following source line, so these checks
				// examine that line instead.
				if (line.contains("Answer")){
					linkItem = new JMenuItem("Answers for lesson "+lessonNumber);
					if (line.contains("jsessionid")) {
						// Same session extraction as in LessonBrowser: the text from ";jsessionid"
						// up to the first "?".
						int start = line.indexOf(";jsessionid");
						int end = line.indexOf("?");
						lessonBrowser.sessionString = line.substring(start, end);
					}
					// When clicked, the listener reads les from the browser, not lessonNumber.
					linkLauncher = new AnswersLinkListener(this);
					linkItem.addActionListener(linkLauncher);
					lessonBrowser.linksMenu.add(linkItem);
				}	
				if (line.contains("Programming Task")){
					linkItem = new JMenuItem("Programming Task for lesson "+lessonNumber);
					if (line.contains("jsessionid")) {
						int start = line.indexOf(";jsessionid");
						int end = line.indexOf("?");
						lessonBrowser.sessionString = line.substring(start, end);
					}
					linkLauncher = new ProgrammingTaskLinkListener(this);
					linkItem.addActionListener(linkLauncher);
					lessonBrowser.linksMenu.add(linkItem);
					
				}
				lessonBrowser.linksMenu.revalidate();
				
			}
			} finally {
				stream.close();
			}
		}
		catch (MalformedURLException ex){
			ex.printStackTrace();
		}
		catch (IOException ex) {
			ex.printStackTrace();
		}
	}
}
