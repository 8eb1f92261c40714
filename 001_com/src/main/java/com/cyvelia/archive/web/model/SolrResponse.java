/*
 * Deserialization target for a Solr response body. The response part is bound normally, while
 * facet_counts is marked @JsonIgnore so Jackson skips it.
 */
package com.cyvelia.archive.web.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class SolrResponse {
	Response response;
	@JsonIgnore Object facet_counts;

	public Response getResponse() {
		return response;
	}
	public Object getFacet_counts() {
		return facet_counts;
	}

	public void setResponse(Response response) {
		this.response = response;
	}
	public void setFacet_counts(Object facet_counts) {
		this.facet_counts = facet_counts;
	}

}
