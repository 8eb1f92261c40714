/*
 * Looks up a catalogue by id in Solr and turns the first matching document into a Catalogue.
 * getCatalogue builds the URL from the configured Solr base plus /catalogue and escapes the id
 * into a catalogue_id query. It reads the reply as a string, parses it with Jackson, and copies
 * the known fields into a Catalogue.Builder, HTML-escaping every text value. It returns null when
 * nothing matches or the body cannot be parsed.
 */
package com.cyvelia.archive.web.helper;

import com.cyvelia.archive.web.DartDemoWebappConfiguration;
import com.cyvelia.archive.web.model.Catalogue;
import com.cyvelia.archive.web.model.SolrResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

@Component
public class SolrClient {

	private static final Logger log = LoggerFactory
			.getLogger(SolrClient.class);

	private static final String CATALOG_QUERY = "catalogue_id:";
	
	/**
	 * Injected by Spring; getCatalogue reads the Solr base URL from it on every call.
	 */
	@Autowired
	DartDemoWebappConfiguration configuration;

	private final String SOLR_CALL = "/catalogue";

	private RestTemplate restTemplate;

	public Catalogue getCatalogue(String catalogueId) {

		StringBuilder request = new StringBuilder(configuration
				.getSolrUrl());
		request.append(SOLR_CALL);

		// With id a:b the query becomes q=catalogue_id:a\:b before URL encoding, so the colon is
		// matched literally.
		ResponseEntity<String> responseEntity = getRestTemplate()
				.getForEntity(UriComponentsBuilder.fromUriString(request.toString())
						.queryParam("q", CATALOG_QUERY + escapeQueryChars(catalogueId))
						.build().encode().toUri(),
						String.class);

		log.debug("Entity {}", responseEntity.getBody());

		ObjectMapper mapper = new ObjectMapper();
		try {
			SolrResponse solrResponse = mapper.readValue(responseEntity.getBody(), SolrResponse.class);
			// Only the first hit is used; no hit means no catalogue.
			if (solrResponse.getResponse().getDocs().isEmpty()) {
				return null;
			}
			// Each doc is read as a field map. Only keys present in it are set on the builder;
			// absent fields are left unset.
			Map<String, Object> catalogue = (Map<String, Object>) solrResponse.getResponse().getDocs().get(0);
			Catalogue.Builder builder = new Catalogue.Builder();
			
			if (catalogue.containsKey("catalogue_name")) {
				builder.withName(StringEscapeUtils.escapeHtml(catalogue.get("catalogue_name").toString()));
			}
			if (catalogue.containsKey("cover_name")) {
				builder.withCover(StringEscapeUtils.escapeHtml(catalogue.get("cover_name").toString()));
			}
			if (catalogue.containsKey("gallery_name")) {
				builder.withGallery(StringEscapeUtils.escapeHtml(catalogue.get("gallery_name").toString()));
			}
			if (catalogue.containsKey("publisher_name")) {
				builder.withPublisher(StringEscapeUtils.escapeHtml(catalogue.get("publisher_name").toString()));
			}	
			if (catalogue.containsKey("artists_facet")) {
				// Multi-valued names arrive as one string and are split on ';' by getAsList.
				builder.withAuthors(getAsList(catalogue.get("artists_facet").toString()));
			}
			if (catalogue.containsKey("curators_name")) {
				builder.withCurators(getAsList(catalogue.get("curators_name").toString()));
			}
			return builder.build();
		} catch (JsonParseException e) {
			log.error("",e);
		} catch (JsonMappingException e) {
			log.error("",e);
		} catch (IOException e) {
			log.error("",e);
		}
		return null;
	}
	
	// Escapes characters that have a meaning in the Solr query syntax
	private static String escapeQueryChars(String value) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			// Backslash is in the set itself, so a\b becomes a\\b. Whitespace is escaped too, so
			// 'a b' becomes 'a\ b'.
			if ("\\+-!():^[]\"{}~*?|&;/".indexOf(c) >= 0 || Character.isWhitespace(c)) {
				sb.append('\\');
			}
			sb.append(c);
		}
		return sb.toString();
	}

	// Splits a ';'-separated field into HTML-escaped values
	private List<String> getAsList(String string) {
		// Only the whole string is trimmed, not each piece: ' A; B ' gives 'A' and ' B', and an
		// empty string yields one empty entry.
		String[] values = string.trim().split(";");
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < values.length; i++) {
			list.add(StringEscapeUtils.escapeHtml(values[i]));
		}
		return list;
	}

	/**
	 * The RestTemplate is created lazily on first use. This class has no setter for the field, so
	 * this is the only place it is assigned.
	 */
	public RestTemplate getRestTemplate() {
		if (restTemplate == null) {
			restTemplate = new RestTemplate();
		}
		return restTemplate;
	}
}
