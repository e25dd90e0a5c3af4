package webstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * STAND-IN for the vendor's web server, which cannot be had. It keeps the accounts in memory and
 * answers each action with the one line the app's dialogs test for; the mail it would send is
 * printed. Run by hand: java stubs/server/webstub/WebServerStub.java [port] (the app's
 * server_url points at port 18089 on this machine).
 */
public class WebServerStub {

	static class Account {
		String	name, email, password, imei, code;
		boolean	confirmed;
	}

	final Map<String, Account>	accounts	= new HashMap<>();
	final SecureRandom			random		= new SecureRandom();
	HttpServer					server;

	public WebServerStub start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", this::handle);
		server.start();
		return this;
	}

	public void stop() {
		server.stop(0);
	}

	void handle(HttpExchange exchange) throws IOException {
		String action = exchange.getRequestURI().getPath().substring(1);
		byte[] answer = answer(action, form(exchange.getRequestBody())).getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, answer.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(answer);
		}
	}

	static Map<String, String> form(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		in.transferTo(bytes);
		Map<String, String> params = new HashMap<>();
		for (String pair : bytes.toString(StandardCharsets.UTF_8).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
					URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return params;
	}

	public synchronized String answer(String action, Map<String, String> p) {
		Account account = accounts.get(p.get("email"));
		switch (action) {
			case "newaccount":
				if (account != null) return account.password.equals(p.get("password")) ? account.code : "WRONGPASSWORD";
				for (Account other : accounts.values()) {
					if (Objects.equals(other.imei, p.get("imei"))) return "IMEIREGISTEREDANOTHERUSER";
				}
				account = new Account();
				account.name = p.get("name");
				account.email = p.get("email");
				account.password = p.get("password");
				account.imei = p.get("imei");
				account.code = newCode();
				accounts.put(account.email, account);
				mail(account.email, "Your confirmation code: " + account.code);
				return account.code;
			case "authLogin":
				if (account == null || !account.password.equals(p.get("password"))) return "USERDOESNTEXISTSORWRONGPASSWORD";
				return account.name + ";" + account.code;
			case "newPassword":
				if (account == null) return "USERDOESNTEXISTSORWRONGPASSWORD";
				account.password = p.get("password");
				return "SUCCESS";
			case "confirmUser":
				for (Account a : accounts.values()) {
					if (a.code.equalsIgnoreCase(p.get("confirmationCode"))) {
						a.confirmed = true;
						return "SUCCESS";
					}
				}
				return "WRONGCODE";
			case "recoveryPassword":
				mail(p.get("email"), "Your alarm password: " + p.get("password"));
				return "SUCCESS";
			default:
				return "UNKNOWNACTION";
		}
	}

	String newCode() {
		StringBuilder code = new StringBuilder();
		for (int i = 0; i < 5; i++) code.append((char) ('a' + random.nextInt(26)));
		return code.toString();
	}

	static void mail(String to, String text) {
		System.out.println("MAIL to " + to + ": " + text);
	}

	public static void main(String[] args) throws IOException {
		new WebServerStub().start(args.length > 0 ? Integer.parseInt(args[0]) : 18089);
		System.out.println("Web server stand-in listening on http://localhost:" + (args.length > 0 ? args[0] : "18089") + "/");
	}
}
