// Stand-in for the app's web service (wapService.asmx, SOAP 1.1, .NET style), which can't be had:
// a small HTTP server on 127.0.0.1 serving WapService's answers, placeholder pictures and rule pages.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class WapServer {

	private static WapServer shared;

	/** Data file, pictures and pages are read from this folder (setting wap.dir). */
	private final File dir = new File(System.getProperty("wap.dir", "stubs/server"));
	private final WapService service;
	private int port;
	private HttpServer http;

	private WapServer(int port) throws IOException {
		this.port = port;
		service = new WapService(WapData.load(new File(dir, "wapdata.json")));
	}

	public static void main(String[] args) throws IOException {
		WapServer server = new WapServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		server.start();
		System.out.println(server.url());
	}

	public static synchronized WapServer shared() {
		if (shared == null) {
			try {
				shared = new WapServer(0);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			shared.start();
			if (System.getProperty("service.url") == null) {
				System.setProperty("service.url", shared.url());
			}
		}
		return shared;
	}

	public synchronized void start() {
		if (http != null) {
			return;
		}
		try {
			http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		port = http.getAddress().getPort();
		http.createContext("/", exchange -> {
			try {
				handle(exchange);
			} finally {
				exchange.close();
			}
		});
		http.start();
	}

	public synchronized void stop() {
		if (http != null) {
			http.stop(0);
			http = null;
		}
	}

	public String lastCode(String mobile) {
		return service.lastCode(mobile);
	}

	public void expireSessions() {
		service.expireSessions();
	}

	private String url() {
		return "http://127.0.0.1:" + port + "/wapService.asmx";
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		// A GET for the service, such as one for its WSDL, falls through to 404 here, where an
		// ASP.NET web service serves its description.
		if ("POST".equals(exchange.getRequestMethod()) && path.equals("/wapService.asmx")) {
			soap(exchange);
		} else if (path.matches("/pics/[\\w.-]+\\.png") && new File(dir, path).isFile()) {
			send(exchange, 200, "image/png", Files.readAllBytes(new File(dir, path).toPath()));
		} else if (path.startsWith("/pages/") && service.page(path.substring(7)) != null) {
			send(exchange, 200, "text/html; charset=utf-8", service.page(path.substring(7)).getBytes(StandardCharsets.UTF_8));
		} else {
			send(exchange, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
		}
	}

	/** Reads the method and its parameters from the envelope, answers its result as text. */
	private void soap(HttpExchange exchange) throws IOException {
		Element call;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Node body = factory.newDocumentBuilder().parse(exchange.getRequestBody())
					.getElementsByTagNameNS("*", "Body").item(0);
			call = firstElement(body.getFirstChild());
		} catch (Exception e) {
			call = null;
		}
		// An unreadable envelope gets a 400 plain-text reply here, where an ASP.NET web service
		// answers with a SOAP fault.
		if (call == null) {
			send(exchange, 400, "text/plain", "Bad SOAP request".getBytes(StandardCharsets.UTF_8));
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		for (Element p = firstElement(call.getFirstChild()); p != null; p = firstElement(p.getNextSibling())) {
			boolean nil = "true".equals(p.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil"));
			params.put(p.getLocalName(), nil ? null : p.getTextContent());
		}
		// The method is the body element's local name and the SOAPAction header is ignored, where
		// ASP.NET web services dispatch on SOAPAction by default.
		String method = call.getLocalName();
		String result = service.call(method, params, cookie(exchange, "ASP.NET_SessionId"),
				"http://" + exchange.getRequestHeaders().getFirst("Host"), exchange.getResponseHeaders());
		String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
				+ "<" + method + "Response xmlns=\"http://tempuri.org/\"><" + method + "Result>" + WapService.escape(result)
				+ "</" + method + "Result></" + method + "Response></soap:Body></soap:Envelope>";
		send(exchange, 200, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
	}

	private static Element firstElement(Node node) {
		while (node != null && node.getNodeType() != Node.ELEMENT_NODE) {
			node = node.getNextSibling();
		}
		return (Element) node;
	}

	private static String cookie(HttpExchange exchange, String name) {
		for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", new java.util.ArrayList<String>())) {
			for (String pair : header.split(";")) {
				String[] kv = pair.trim().split("=", 2);
				if (kv.length == 2 && kv[0].equals(name)) {
					return kv[1];
				}
			}
		}
		return null;
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
