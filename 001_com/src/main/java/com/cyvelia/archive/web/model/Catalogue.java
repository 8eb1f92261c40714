/*
 * Holds one catalogue's descriptive fields and exposes them only through getters. Values are
 * collected by the nested Builder, whose chained with-methods record each field and whose build
 * copies them into a new Catalogue. Any field never set on the builder stays null.
 */
package com.cyvelia.archive.web.model;

import java.util.List;

public class Catalogue {
	String name;
	String cover;
	String year;
	/**
	 * The author and curator lists hold the builder's list references as given, not copies, so
	 * later changes to the caller's list show through here.
	 */
	List<String> authors;
	List<String> curators;
	String gallery;
	String publisher;

	public String getName() {
		return name;
	}
	public String getCover() {
		return cover;
	}
	public String getYear() {
		return year;
	}
	public List<String> getAuthors() {
		return authors;
	}
	public List<String> getCurators() {
		return curators;
	}
	public String getGallery() {
		return gallery;
	}
	public String getPublisher() {
		return publisher;
	}

	/**
	 * Each with-method returns this so calls can chain, and setting a field twice keeps the last
	 * value.
	 */
	public static class Builder {
		String name;
		String cover;
		String year;
		List<String> authors;
		List<String> curators;
		String gallery;
		String publisher;

		public Builder withName(String name) {
			this.name = name;
			return this;
		}
		public Builder withCover(String cover) {
			this.cover = cover;
			return this;
		}
		public Builder withYear(String year) {
			this.year = year;
			return this;
		}
		public Builder withAuthors(List<String> authors) {
			this.authors = authors;
			return this;
		}
		public Builder withCurators(List<String> curators) {
			this.curators = curators;
			return this;
		}
		public Builder withGallery(String gallery) {
			this.gallery = gallery;
			return this;
		}
		public Builder withPublisher(String publisher) {
			this.publisher = publisher;
			return this;
		}

		/**
		 * Build can be called repeatedly. Each call yields a separate Catalogue, but all of them
		 * share the same list objects.
		 */
		public Catalogue build() {
			Catalogue catalogue = new Catalogue();
			catalogue.name = name;
			catalogue.cover = cover;
			catalogue.year = year;
			catalogue.authors = authors;
			catalogue.curators = curators;
			catalogue.gallery = gallery;
			catalogue.publisher = publisher;
			return catalogue;
		}

	}
}
