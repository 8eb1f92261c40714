/*
 * Carries one search reply: the queried image, its candidate list and a long ms value, with Lombok
 * accessors, equals and hashCode.
 */
package com.cyvelia.archive.image.search.model;

import java.beans.ConstructorProperties;
import java.util.List;

import lombok.Data;

@Data
public class ImageSearchResult {
	private String image;
	private List<ImageSearchCandidate> images;
	private long ms;

	/**
	 * Lets a deserializer bind the properties image, images and ms to this constructor by name.
	 */
	@ConstructorProperties({ "image", "images", "ms" })
	public ImageSearchResult(String image,
			List<ImageSearchCandidate> images, long ms) {
		super();
		this.image = image;
		this.images = images;
		this.ms = ms;
	}

	public ImageSearchResult() {
	}
	
	

}
