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
			answer(exchange, found, 0, found.size());
		});
		server.start();
		return server;
	}

	/**
	 * The documents whose field equals the value of a query <field>:<value>. As in Solr's query
	 * syntax, an unescaped white space ends the value, and a backslash escapes the next character.
	 */
	static List<Map<String, Object>> find(List<Map<String, Object>> docs, String q) {
		int colon = q.indexOf(':');
		String field = q.substring(0, colon);
		StringBuilder value = new StringBuilder();
		for (int i = colon + 1; i < q.length() && !Character.isWhitespace(q.charAt(i)); i++) {
			value.append(q.charAt(i) == '\\' ? q.charAt(++i) : q.charAt(i));
		}
		List<Map<String, Object>> found = new ArrayList<>();
		for (Map<String, Object> doc : docs) {
			if (value.toString().equals(String.valueOf(doc.get(field)))) {
				found.add(doc);
			}
		}
		return found;
	}

	private static void answer(HttpExchange exchange, List<Map<String, Object>> found, int start, int rows)
			throws IOException {
		Map<String, Object> response = new LinkedHashMap<>();
		response.put("numFound", found.size());
		response.put("start", start);
		response.put("docs", found.subList(Math.min(start, found.size()), Math.min(start + rows, found.size())));
		Http.answer(exchange, 200, "application/json",
				MAPPER.writeValueAsString(Collections.singletonMap("response", response)));
	}
}
