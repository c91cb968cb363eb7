/*
 * Launches a lesson demo as a separate Java process from a jar cached in a petersen folder under
 * the user's home. The constructor derives the jar's URL from the demo's JNLP URL. Each click
 * compares the cached jar with the server's Last-Modified header, fetched by a HEAD request, and
 * downloads the jar when needed. It then starts java with the stored main class and arguments. A
 * failure while checking the server ends the click without a launch, while download and start
 * failures are only logged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;

final class DemoLauncher
        implements ActionListener
{
    private String mainClass;
    private URL jarUrl;
    private String jarName;
    private String jarPath;
    private ArrayList arguments;
    private LessonBrowser app;

    public DemoLauncher(LessonBrowser browser,
                        URL proposedUrl,String pJar, String pMainClass,ArrayList pArgs) {
        this.app=browser;
        this.mainClass=pMainClass;
        this.jarName=pJar;
        this.arguments=pArgs;
        String[] jnlpUrlArray = proposedUrl.toExternalForm().split("/");
        String jarPathString = jnlpUrlArray[0]+"//"+jnlpUrlArray[2]+"/"+jnlpUrlArray[3]+"/"+this.jarName;
        // When the joined string contains lessons anywhere, the folder part is dropped and the jar
        // sits at the server root.
        if(jarPathString.contains("lessons"))
            jarPathString = jnlpUrlArray[0]+"//"+jnlpUrlArray[2]+"/"+this.jarName;


        try {
            // A malformed URL is logged and leaves jarUrl null.
            this.jarUrl=new URL(jarPathString);
        } catch (MalformedURLException e) {
            LessonBrowser.LOG.log(Level.SEVERE, e.getMessage(), e);
            e.printStackTrace();
       }

    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        Date latestJarDate;


        try {
            // A non-200 reply or a connection failure throws here and ends the click before any
            // launch; a missing header gives null.
            latestJarDate = fetchLastModified(this.jarUrl);

        Date localJarDate = null;
        File petersenDir=new File(this.app.user_home.getAbsolutePath()+File.separator+"petersen"
                +File.separator);

        this.jarPath=this.app.user_home.getAbsolutePath()+File.separator+"petersen"+
                File.separator+ jarName;

        // The cache folder is created if absent, then searched for a file named jarName.
        petersenDir.mkdirs();
        File[] fileList = petersenDir.listFiles();
        File jarFile=null;
        for (File aFileList : fileList) {
            if (aFileList.getName().equals(jarName)) {
                jarFile = aFileList;
                break;
            }
        }
        // Use the modification date of a local copy, if there is one
        if(jarFile!=null) {
            localJarDate = new Date(jarFile.lastModified());

        }
        Date localCopy= localJarDate;
         // Download when there is no local copy, it is older than the server's, or older than a day
            if(localCopy==null) downloadJar(this.jarUrl, this.jarName);
            else
            if(latestJarDate!=null
                    &&localCopy.before(latestJarDate))
                downloadJar(this.jarUrl, this.jarName);
            else {
                Calendar cal=Calendar.getInstance();
                                          // cal now holds this moment minus one day; a copy
                                          // modified before it is fetched again.
                                          cal.add(Calendar.DAY_OF_MONTH, -1);
                if(localCopy.before(cal.getTime())) downloadJar(this.jarUrl, this.jarName);
            }
        } catch (Exception e2) {
            LessonBrowser.LOG.log(Level.SEVERE, e2.getMessage(), e2);
            return;
        }

        String currentDir=this.app.user_home.getAbsolutePath();
        currentDir=currentDir.substring(0,currentDir.length()-1);

        // Builds java -cp <cached jar> <main class>, followed by each argument from the JNLP file
        // in order.
        ArrayList commandArray=new ArrayList();
        commandArray.add("java");
        commandArray.add("-cp");
        commandArray.add(this.jarPath);
        commandArray.add(this.mainClass);
        for(int j=0;j<this.arguments.size();j++) {
            String temp= (String) this.arguments.get(j);
            commandArray.add(temp);
        }
        String[] command = (String[])commandArray.toArray(new String[0]);



        ProcessBuilder pb=new ProcessBuilder(command);
        Map<String,String> environment=pb.environment();
        LessonBrowser.LOG.info("http.proxyHost is "+ System.getProperty("http.proxyHost"));
        // A proxy set as a system property of this program wins over the one from Settings; either
        // one is passed to the child as environment variables named http.proxyHost and
        // http.proxyPort.
        if(System.getProperty("http.proxyHost")!=null) {
            environment.put("http.proxyHost",System.getProperty("http.proxyHost"));
            environment.put("http.proxyPort",System.getProperty("http.proxyPort"));
        }
        else
            if(Settings.getInstance().getProxyHost()!=null) {
                environment.put("http.proxyHost",Settings.getInstance().getProxyHost());
                environment.put("http.proxyPort",""+Settings.getInstance().getProxyPort());
            }
        // The child runs in the user's home folder and is not waited on; a start failure is only
        // logged.
        pb.directory(this.app.user_home);
				 try {
					 pb.start();
				 } catch (IOException e1) {
                     LessonBrowser.LOG.log(Level.SEVERE, e1.getMessage(), e1);
				 }
    }

    /**
     * Copies the resource at source into the petersen folder under jarName, replacing any existing
     * file, in blocks of up to 1024 bytes until read returns -1.
     */
    private void downloadJar(URL source,String jarName) {
        InputStream in;
        try {
            in = source.openStream();
            TaskExecutor.sleep((float) 2.0);
            // jarPath is set again here, so the launch command points at the file just written.
            this.jarPath=this.app.user_home.getAbsolutePath()+File.separator
                        +"petersen"+File.separator+jarName;
            OutputStream out=new FileOutputStream(new File(this.jarPath));
            byte[] b=new byte[1024];
            int count=0;
            while((count=in.read(b, 0, 1024))>=0)
                out.write(b, 0, count);
            out.flush();
            out.close();
            in.close();
        } catch (FileNotFoundException e) {
            LessonBrowser.LOG.log(Level.SEVERE, e.getMessage(), e);
        } catch (IOException e) {
            LessonBrowser.LOG.log(Level.SEVERE, e.getMessage(), e);
        }
    }
    /**
     * Sends a HEAD request and returns the Last-Modified header, parsed as an HTTP date in the US
     * locale, or null when the server sends none.
     */
    private static Date fetchLastModified(URL aURL) throws Exception {
        java.net.HttpURLConnection hc = null;
        Date result = null;
        try {
            hc = (java.net.HttpURLConnection)aURL.openConnection();
            TaskExecutor.sleep((float) 2.0);
            try {
                hc.setRequestMethod("HEAD");
            }
            catch (java.net.ProtocolException pe) {
                LessonBrowser.LOG.info("Protocol Exception "+pe.getMessage());
                throw new Exception("Shouldn't happen: HttpURLConnection doesn't support HEAD??",pe);
            }
            hc.setDoOutput(true);
            hc.setDoInput(true);
            hc.setUseCaches(false);
            hc.setAllowUserInteraction(false);
            hc.setRequestProperty("Content-type", "text/xml; charset=UTF-8");
            int rc = hc.getResponseCode();
            // Any status other than 200 is turned into an exception.
            if (rc != HttpURLConnection.HTTP_OK) {
                throw new Exception("Response code was " + rc);
            }
            String modified = hc.getHeaderField("Last-Modified");
            if (modified != null) {
                DateFormat parser = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
                result = parser.parse(modified);
            }
        }
        catch (IOException iox) {
            // I/O failures are rewrapped with the URL in the message; the finally block always
            // disconnects.
            throw new Exception("Connection error (is server running at " + aURL + " ?): " + iox);
        }
        finally {
            if (hc != null) { hc.disconnect(); }
        }
        return result;

    }
}
