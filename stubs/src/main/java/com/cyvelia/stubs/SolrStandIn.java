/*
 * Stand-in for the archive's Solr server, which cannot run here. It holds the documents of a JSON
 * file (an array of flat documents) and answers the core's request handlers as Solr's JSON writer
 * does with omitHeader: {"response":{"numFound":n,"start":s,"docs":[...]}}.
 *
 *   java -jar stubs/target/stubs-1.0-SNAPSHOT.jar <port> <core path> <documents file>
 */
package com.cyvelia.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.TypeReference;

public class SolrStandIn {
	private static final ObjectMapper MAPPER = new ObjectMapper();

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), args[1], new File(args[2]));
	}

	public static HttpServer start(int port, String core, File documents) throws IOException {
		List<Map<String, Object>> docs = MAPPER.readValue(documents,
				new TypeReference<List<Map<String, Object>>>() { });
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext(core + "/catalogue", exchange -> {
			List<Map<String, Object>> found = find(docs, Http.query(exchange).get("q"));
			answer(exchange, found, 0, found.size(), null);
		});
		// The search pages ask this from the browser, with json.wrf for a script tag (JSONP)
		server.createContext(core + "/select", exchange -> {
			Map<String, String> query = Http.query(exchange);
			answer(exchange, find(docs, query.getOrDefault("q", "*:*")),
					Integer.parseInt(query.getOrDefault("start", "0")),
					Integer.parseInt(query.getOrDefault("rows", "10")), query.get("json.wrf"));
		});
		server.start();
		return server;
	}

	/**
	 * The documents that a query matches: "*" and "*:*" every one, <field>:<value> those whose field
	 * equals the value, and a bare word those that hold it in any field, case aside. As in Solr's
	 * query syntax, an unescaped white space ends the value, and a backslash escapes the next character.
	 */
	static List<Map<String, Object>> find(List<Map<String, Object>> docs, String q) {
		boolean all = q.equals("*") || q.equals("*:*");
		int colon = q.indexOf(':');
		String field = colon < 0 ? null : q.substring(0, colon);
		StringBuilder value = new StringBuilder();
		for (int i = colon + 1; i < q.length() && !Character.isWhitespace(q.charAt(i)); i++) {
			value.append(q.charAt(i) == '\\' ? q.charAt(++i) : q.charAt(i));
		}
		String text = value.toString();
		List<Map<String, Object>> found = new ArrayList<>();
		for (Map<String, Object> doc : docs) {
			if (all || (field != null ? text.equals(String.valueOf(doc.get(field))) : doc.values().stream()
					.anyMatch(v -> String.valueOf(v).toLowerCase().contains(text.toLowerCase())))) {
				found.add(doc);
			}
		}
		return found;
	}

	private static void answer(HttpExchange exchange, List<Map<String, Object>> found, int start, int rows,
			String wrapper) throws IOException {
		Map<String, Object> response = new LinkedHashMap<>();
		response.put("numFound", found.size());
		response.put("start", start);
		response.put("docs", found.subList(Math.min(start, found.size()), Math.min(start + rows, found.size())));
		String json = MAPPER.writeValueAsString(Collections.singletonMap("response", response));
		if (wrapper == null) {
			Http.answer(exchange, 200, "application/json", json);
		} else {
			Http.answer(exchange, 200, "text/javascript", wrapper + "(" + json + ")");
		}
	}
}
