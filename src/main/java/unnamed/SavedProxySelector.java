package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

/**
 * Sends every connection through the proxy saved in Settings, read again at each connection, so
 * a proxy set or cleared later holds for the next one; NO_PROXY connects directly.
 */
final class SavedProxySelector extends ProxySelector {

	@Override
	public final List<Proxy> select(URI uri) {
		return Collections.singletonList(Settings.getInstance().getProxy());
	}

	@Override
	public final void connectFailed(URI uri, SocketAddress address, IOException e) {
	}
}
