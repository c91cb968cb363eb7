package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.logging.LogManager;

import petersen.gui.Petersen;

/**
 * A custom LogConfigLoader which looks for a custom 'logging.properties' file
 * to set up its log handling.
 */
public class LogConfigLoader {
 
   /**
    * LogManager creates this class by name and the constructor does the loading.
    * Petersen.loggingPropertiesPath must already be set.
    */
   public LogConfigLoader() 
   {
 
      // Open up the configuration file, and set up the log manager.

	  File conf = new File(Petersen.loggingPropertiesPath);
 
	  // On any failure the stack trace is printed and the current configuration stays.
      try (FileInputStream is = new FileInputStream(conf)) {
	    	 LogManager.getLogManager().readConfiguration(is);
	      } catch (FileNotFoundException e) {
				e.printStackTrace();
			  } catch (SecurityException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		
   }
}
