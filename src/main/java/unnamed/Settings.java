/*
 * Keeps the program's user preferences in one shared instance, which the static initializer loads
 * from a serialized file under the user's home directory and which save() writes back to that same
 * file. Drawing and animation preferences go through synchronized accessors. Fixed sizes, timings
 * and messages are plain fields or constants. Static fields such as the icon, the Petersen
 * instance and the cached proxy are skipped by serialization. The two transient fields are rebuilt
 * after loading, and the proxy is persisted only through its host and port.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Stroke;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Vector;

import javax.swing.ImageIcon;

import petersen.gui.Petersen;

/**
 * stores user preferences
 */
public final class Settings implements Serializable {
	private static final long serialVersionUID = 1L;

	private static ImageIcon icon = null;
	
	/**
	 * Static, so it is never saved; after a restart getProxy rebuilds it from proxyHost and
	 * proxyPort.
	 */
	private static Proxy proxy;
	/**
	 * A null host stands for a direct connection; setProxy sets it to null, and the port to 0, for
	 * Proxy.NO_PROXY.
	 */
	private String proxyHost;
	private int proxyPort;
	
	public final Color [] ANIME_COLOR = {Color.green, Color.magenta, Color.orange, Color.gray, 
			Color.red, Color.white, Color.blue, Color.yellow, Color.black};
	/**
	 * Smaller means faster, since fasterAnime divides this value; setAnime_Speed keeps it between
	 * MIN_ANIME_SPEED and MAX_ANIME_SPEED.
	 */
	private int anime_speed = 1000;
	public final int millisToDecideToPopup = 5000;
	public final int MillisToPopup = 1000;
	public final int progressMeterInterval = 1000;
	public Color canvasColor = Color.white;
	private ColorMode colStrategy = ColorMode.MULTI_COLORED;
	private Color edgeColor = Color.BLUE;
	/**
	 * Transient, so saved favorites are not kept; loading replaces it with an empty Vector.
	 */
	private transient Vector favoriteGraphs = new Vector();
	public final int GRAPH_GRID_SIZE = 200;
	public final double GRAPH_INNER_FRAC = .9;
	public final double GRAPH_SMALLER_FRACTION = 0.82;
	public int HOMOTOPY_SLEEP = 40;
	public final String HTML_FONT_STYLE = "style='font-family:courier;font-size:110%'";
	private LabelMode labelState = LabelMode.NUMBERS;
	public final int MAX_ANIME_SPEED = 10000;
	public final int MIN_ANIME_SPEED = 10;
	private Color MONO_COLOR = Color.blue;

	public final Cursor
		NORMAL_CURSOR = new Cursor(Cursor.DEFAULT_CURSOR),
		normalCursor = new Cursor(Cursor.DEFAULT_CURSOR);
	/**
	 * Read once when the class loads, so the dialog sizes below follow the screen at startup; on a
	 * 1920x1080 screen the favorites dialog is 640x360 and the license dialog 960x720.
	 */
	public static Dimension SCREEN_SIZE = Toolkit.getDefaultToolkit().getScreenSize();

	public static final Dimension
		FAVORITES_DIALOG_SIZE = new Dimension(
				Settings.SCREEN_SIZE.width / 3,
				Settings.SCREEN_SIZE.height / 3),
		ABOUT_DIALOG_SIZE = new Dimension(
				Settings.SCREEN_SIZE.width / 4,
				Settings.SCREEN_SIZE.height / 4),
		PROXY_SETTINGS_DIALOG_SIZE = new Dimension(
				Settings.SCREEN_SIZE.width / 3,
				Settings.SCREEN_SIZE.height / 6),
		LICENSE_DIALOG_SIZE = new Dimension(
				Settings.SCREEN_SIZE.width / 2,
				(int)(Settings.SCREEN_SIZE.height / 1.5));
		
	/**
	 * Transient; reset to width 1.0 after loading, and getLineWidth casts it to BasicStroke.
	 */
	private transient Stroke stroke = new BasicStroke(1.0f);
	public final Font TEXT_FONT = new Font("SansSerif", Font.PLAIN, 16);
	private Color vertexColor = Color.RED;
	private int vertexSize = 2;
	private VertexShape vertexType = VertexShape.FILLEDSQUARE;
	public final Cursor WORK_CURSOR = new Cursor(Cursor.WAIT_CURSOR);
	public int WORK_THREAD_SLEEP = 1000;
	public final int WORKER_PRIORITY = 6;
	
	public static ImageIcon getIcon() {
		return icon;
	}

	public static void setIcon(ImageIcon icon) {
		Settings.icon = icon;
	}
	
	private static Petersen petersenInstance = null;

	public static synchronized Petersen getPetersenInstance() {
		return petersenInstance;
	}

	public static void setPetersenInstance(Petersen petersenInstance) {
		Settings.petersenInstance = petersenInstance;
	}
	
	
	/**
	 * Builds the proxy lazily on first call and caches it; with host "h" and port 8080 it returns
	 * an HTTP proxy to h:8080, and with a null host it returns NO_PROXY.
	 */
	public final Proxy getProxy() {
		if (proxy == null) {
			if (proxyHost == null) proxy = Proxy.NO_PROXY;
			else {
				final InetSocketAddress socketAddress = new InetSocketAddress(proxyHost, proxyPort);
				proxy = new Proxy(Proxy.Type.HTTP, socketAddress);
			}
		}
		return proxy;
	}
	
	/**
	 * Updates the shared cache and the persisted host and port together; any proxy other than
	 * NO_PROXY must carry an InetSocketAddress for the cast below.
	 */
	public final void setProxy(Proxy proxy) {
		Settings.proxy = proxy;
		if (proxy == Proxy.NO_PROXY) {
			proxyHost = null;
			proxyPort = 0;
			return;
		}
		InetSocketAddress socketAddress = (InetSocketAddress) Settings.proxy.
			address();
		proxyHost = socketAddress.getHostName();
		proxyPort = socketAddress.getPort();
	}
	
	public final String getProxyHost() {
		return proxyHost;
	}
	
	public final int getProxyPort() {
		return proxyPort;
	}
	
	public final Vector getFAVORITE_GRAPHS() {
		return favoriteGraphs;
	}
	
	/**
	 * Divides the speed value by 1.2 and truncates, so 1000 becomes 833; repeated calls stop at
	 * MIN_ANIME_SPEED.
	 */
	public final synchronized void fasterAnime() {
		setAnime_Speed((int) (getAnime_Speed() / 1.2));
	}
	
	public final synchronized int getAnime_Speed() {
		return anime_speed;
	}
	
	public final synchronized Color getCanvasColor() {
		return canvasColor;
	}
	
	public final synchronized ColorMode getColStrategy() {
		return colStrategy;
	}
	
	public final synchronized  Color getEdgeColor() {
		return edgeColor;
	}
	
	public final synchronized  LabelMode getLabelState() {
		return labelState;
	}
	
	public final synchronized  float getLineWidth() {
		return ((BasicStroke) stroke).getLineWidth();
	}
	
	public final synchronized  Color getMONO_COLOR() {
		return MONO_COLOR;
	}
	
	public final synchronized  Stroke getStroke() {
		return stroke;
	}
	
	public final synchronized  Color getVertexColor() {
		return vertexColor;
	}
	
	public final synchronized int getVertexSize() {
		return vertexSize;
	}
	
	public final synchronized VertexShape getVertexType() {
		return vertexType;
	}
	
	/**
	 * Clamps the value: first capped at MAX, then raised to MIN, so 20000 becomes 10000 and 5
	 * becomes 10.
	 */
	public final synchronized void setAnime_Speed(int anime_speed) {
		this.anime_speed = Math.min(anime_speed, MAX_ANIME_SPEED);
		this.anime_speed = Math.max(this.anime_speed, MIN_ANIME_SPEED);
	}
	
	public final synchronized void setCanvasColor(Color canvasColor) {
		this.canvasColor = canvasColor;
	}
	
	public final synchronized void setColStrategy(ColorMode colStrategy) {
		this.colStrategy = colStrategy;
	}
	
	public final synchronized void setEdgeColor(Color edgeColor2) {
		edgeColor = edgeColor2;
	}
	
	public final synchronized void setLabelState(LabelMode labelState) {
		this.labelState = labelState;
	}

	public final synchronized void setMONO_COLOR(Color mONO_COLOR) {
		MONO_COLOR = mONO_COLOR;
	}
	
	public final synchronized void setStroke(Stroke stroke) {
		this.stroke = stroke;
	}
	
	public final synchronized void setVertexColor(Color vertexColor) {
		this.vertexColor = vertexColor;
	}
	
	public final synchronized void setVertexSize(int vertexSize) {
		this.vertexSize = vertexSize;
	}
	
	public final synchronized void setVertexType(VertexShape vertexType) {
		this.vertexType = vertexType;
	}
	
	/**
	 * Multiplies by 1.2 and truncates, so 1000 becomes 1200, while 9000 would give 10800 and is
	 * clamped to 10000.
	 */
	public final synchronized void slowerAnime() {
		setAnime_Speed((int) (getAnime_Speed() * 1.2));
	}
	
	/**
	 * Private, so instances come only from the static initializer, either as defaults or by
	 * deserialization.
	 */
	private Settings() {
		
	}

	private static Settings instance;

	static {
		// Loads the saved state once per class load; a missing file, a read error or an unknown
		// class each leave a fresh default instance instead of failing.
		final String USER_HOME = System.getProperty("user.home");
		final File p = new File(USER_HOME + "/petersen/state");
		FileInputStream fileInputStream = null;
		ObjectInputStream objectInputStream;
		try {
			fileInputStream = new FileInputStream(p);
			objectInputStream = new ObjectInputStream(fileInputStream);
			instance = (Settings) objectInputStream.readObject();
			// transient fields are not restored by deserialization
			instance.favoriteGraphs = new Vector();
			instance.stroke = new BasicStroke(1.0f);
			objectInputStream.close();
		} catch (final FileNotFoundException e) {
			instance = new Settings();
		} catch (final IOException e) {
			instance = new Settings();
		} catch (final ClassNotFoundException e) {
			instance = new Settings();
		} finally {
			// Closes the raw stream here too, so it is released even when building the
			// ObjectInputStream throws.
			if (fileInputStream != null) {
				try {
					fileInputStream.close();
				} catch (final IOException e) {
				}
			}
		}
	}
	
	/**
	 * Never null after class initialization, because every path of the static block assigns
	 * instance.
	 */
	public static Settings getInstance() {
		return instance;
	}
	
	/**
	 * Writes this object to the same path the static block reads; failures are printed and not
	 * thrown, so callers cannot tell whether saving worked.
	 */
	public final synchronized void save() {
		final String USER_HOME = System.getProperty("user.home");
		final File f = new File(USER_HOME + "/petersen/");
		// mkdir creates only this one directory, so the home directory must already exist.
		if (!f.exists()) f.mkdir();
		final File p = new File(USER_HOME + "/petersen/state");
		FileOutputStream fileOutputStream = null;
		ObjectOutputStream objectOutputStream;
		try {
			fileOutputStream = new FileOutputStream(p);
			objectOutputStream = new ObjectOutputStream(fileOutputStream);
			objectOutputStream.writeObject(this);
			objectOutputStream.close();
		} catch (final FileNotFoundException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		} finally {
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (final IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Not final, so any code can replace the shared text.
	 */
	public static String unexpectedErrorMessage = "Unexpected Error.";
	public static final String cancelledMessage = "Operation cancelled by user.";
}
