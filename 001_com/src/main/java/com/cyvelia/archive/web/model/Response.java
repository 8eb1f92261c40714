package com.cyvelia.archive.web.model;

import java.util.List;

/**
 * Solr's "response" block: the number of matches, the offset and the documents returned.
 */
public class Response {
	long numFound;
	long start;
	List<Object> docs;

	public long getNumFound() {
		return numFound;
	}
	public long getStart() {
		return start;
	}
	public List<Object> getDocs() {
		return docs;
	}

	public void setNumFound(long numFound) {
		this.numFound = numFound;
	}
	public void setStart(long start) {
		this.start = start;
	}
	public void setDocs(List<Object> docs) {
		this.docs = docs;
	}

}
