package br.com.telvonex.alarme.net;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import br.com.telvonex.alarme.Alarme;

import com.coolbsoft.sjcaralarmfive.R;

/**
 * Talks to the vendor's web server, whose address is the string resource server_url.
 */
public class ApiClient {

	/**
	 * POSTs the pairs, form-encoded, to server_url + action and returns the server's one-line
	 * answer. Any failure throws; callers show sem_conexao.
	 */
	public static String request(String action, KeyValue... params) throws Exception {
		StringBuilder body = new StringBuilder();
		for ( KeyValue param : params ) {
			if ( body.length() > 0 ) body.append('&');
			body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
		}

		HttpURLConnection connection = ( HttpURLConnection ) new URL(Alarme.appContext.getString(R.string.server_url) + action).openConnection();
		try {
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			if ( connection.getResponseCode() != HttpURLConnection.HTTP_OK ) throw new Exception("HTTP " + connection.getResponseCode());
			BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			String line = in.readLine();
			in.close();
			return line == null ? "" : line.trim();
		}
		finally {
			connection.disconnect();
		}
	}
}
