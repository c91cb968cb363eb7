/*
 * Fills the demo menu for one lesson. It shows the lesson's page in the browser's pane, then reads
 * the same page again. For each JNLP link it fetches that file, extracts the jar, main class and
 * arguments, and adds a menu item wired to a DemoLauncher. Both menus are cleared first, so the
 * previous lesson's demos vanish. Errors are printed and end the scan, and the items added so far
 * stay.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.JMenuItem;

final class DemoMenuLoader implements Runnable {
    private LessonBrowser app;
    private final int lessonId;


    DemoMenuLoader(LessonBrowser browser, int pLesson) {
        this.app=browser;
        this.lessonId=pLesson;
    }

    @Override
    public final void run() {
        URL un;
    	try {
            //Access the url to find all the demos available from this lesson

            un=new URL(this.app.progUrlString+this.app.sessionString+this.app.lesAttribute+
            		this.lessonId+"&mode=petersen");



            //Show the content in the dataPane

    		this.app.dataPane.setPage(un);
            this.app.dataPane.repaint();
            this.app.scroller.getVerticalScrollBar().setValue(1);
            this.app.scroller.revalidate();		

            this.app.jwsMenu.removeAll();
			this.app.linksMenu.removeAll();
			String outLine;
			BufferedReader readURL = new BufferedReader(new InputStreamReader(un.openStream()));
			while((outLine=readURL.readLine())!=null) {
	            String jnlpString;
				if(outLine.contains(".jnlp")) {
					// The JNLP path is the text between the first pair of single quotes on the
					// line.
					String[] in = outLine.split("'");
	    		    jnlpString = in[1];

					String initialTitle;
					int indexone;
	    		    // The title comes from the following line: it starts 11 characters after
	    		    // Application, the word's length, and ends before from, so "Application
	    		    // Petersen from" gives " Petersen ".
	    		    indexone=(initialTitle=readURL.readLine()).indexOf("Application")+11;
					int indextwo;
					indextwo=initialTitle.indexOf("from");
	    		    String menuTitle=initialTitle.substring(indexone,indextwo);
	    		    JMenuItem mi=new JMenuItem("<html>Demo "+menuTitle);
	    		    this.app.jwsMenu.add(mi);
	    			BufferedReader jnlpBuffer;
	    			URL jnlpUrl = new URL(app.progJnlpString+jnlpString);

					jnlpBuffer = new BufferedReader(new InputStreamReader(jnlpUrl.openStream()));
	    			String linkLine;
	    			String jarName = "";
	    			String mainClass = "";
	    			ArrayList arguments = new ArrayList();
	    			while((linkLine = jnlpBuffer.readLine())!=null) {
	    			    // A line with application but not /application is the opening element; its
	    			    // first quoted value is taken as the main class.
	    			    if(linkLine.contains("application")&&!linkLine.contains("/application")) {
	    			        String[] temp = linkLine.split("'");
	    			        mainClass=temp[1];
	    			    }
	    			    // Every line mentioning jar overwrites jarName, so the last such line
	    			    // decides.
	    			    if(linkLine.contains("jar")) {
	    			        String[] temp = linkLine.split("'");
	    			        jarName=temp[1];
	    			    }
	    			    if(linkLine.contains("<argument>")) {
	    			        // Keeps the text between the first > and the following <, trimmed.
	    			        String argument = linkLine.substring(linkLine.indexOf('>')+1);
	    			        int index = argument.indexOf('<');
	    			        argument = argument.substring(0,index);
	    			        argument = argument.trim();
	    			        arguments.add(argument);
	    			    }
	    			}
	    			jnlpBuffer.close();
	    			mi.addActionListener(new DemoLauncher(this.app, jnlpUrl,jarName
							,mainClass,arguments));
	    		}
				this.app.jwsMenu.revalidate();
			}
			readURL.close();
        } catch(MalformedURLException e1) {
			e1.printStackTrace();		
        } 
        catch(IOException e1) {
			e1.printStackTrace();		
        }
    }

}
