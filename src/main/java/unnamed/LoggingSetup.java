/*
 * Startup runnable that prepares logging before the main window appears. Order matters: the logs
 * directory must exist before the default configuration is written into it, and
 * loggingPropertiesPath must be set before LogConfigLoader runs, because its constructor opens
 * that path.
 */
package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.logging.LogManager;

import petersen.gui.Petersen;

/*
 * Writes a default logging configuration if none exists, loads it and opens the main window
 */
public final class LoggingSetup implements Runnable
{
	public final void run() 
	{
		// setup logging
		File dir;
		if( !(dir = new File("logs")).exists())
		{
			try {
				dir.mkdir();
			} catch (Exception ex) {
					ex.printStackTrace();
					}
		}
		Petersen.loggingPropertiesPath = "logs/logging.properties";
		File configFile;
		// An existing configuration file is kept as is, so edits to it are not overwritten.
		if(!( configFile = new File(Petersen.loggingPropertiesPath)).exists())
		{
			PrintWriter writer = null;
			try {
				writer = new PrintWriter(new FileWriter(configFile));
								
				writer.println("handlers= java.util.logging.FileHandler, java.util.logging.ConsoleHandler");
				writer.println(".level= INFO");
				writer.println();
				writer.println("java.util.logging.FileHandler.pattern = logs/petersenLog");
			    // Each log file is capped near 5000 bytes and up to 5 files rotate, so roughly
			    // 25000 bytes of log are kept at most.
			    writer.println("java.util.logging.FileHandler.limit = 5000");
			    writer.println("java.util.logging.FileHandler.count = 5");
			    writer.println("java.util.logging.FileHandler.formatter = java.util.logging.SimpleFormatter");
			    writer.println("");
			    writer.println("java.util.logging.ConsoleHandler.level = INFO");
			    writer.println("java.util.logging.ConsoleHandler.formatter = java.util.logging.SimpleFormatter");
			    writer.println("");				
			} catch (IOException e) {
				e.printStackTrace();
			} finally{
				if (writer != null) {
					writer.close();
				}
			}
		}
		
		// LogConfigLoader reads the configuration file for the LogManager
		System.setProperty("java.util.logging.config.class", LogConfigLoader.class.getName());
		
		// Because the config class property names LogConfigLoader, readConfiguration instantiates
		// it and its constructor loads the file; I/O or security failures are only printed and
		// startup continues.
		try {
			LogManager.getLogManager().readConfiguration();
		} catch (SecurityException sec) {
			sec.printStackTrace();
		} catch (IOException io) {
			io.printStackTrace();
		}
	
		Petersen w;
		
		(w = new Petersen()).setVisible(true);
	}
}
