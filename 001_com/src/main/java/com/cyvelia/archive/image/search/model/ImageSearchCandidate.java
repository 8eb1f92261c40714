/*
 * Holds one image-search hit (score, path, type, site) with Lombok accessors, and defines the
 * order used to sort hit lists.
 */
package com.cyvelia.archive.image.search.model;

import java.beans.ConstructorProperties;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class ImageSearchCandidate implements Comparable<ImageSearchCandidate>{
	Double score;
	String path;
	String type;
	String site;

	// Same type: higher score first; otherwise SURF candidates come first
	@Override
	public int compareTo(ImageSearchCandidate that) {
		// Both type and score must be non-null here.
		if ( this.getType().equals(that.getType())) {
			// Compares that's score to this one's, so a score of 0.9 sorts before 0.4.
			return that.getScore().compareTo(this.getScore());
		} else if (this.getType().equalsIgnoreCase("SURF")) {
			return -1;
		} else if (that.getType().equalsIgnoreCase("SURF")) {
			return 1;
		} else {
			// Two different non-SURF types compare as equal, so a stable sort keeps their input
			// order.
			return 0;
		}
	}
	
	@ConstructorProperties({"score", "path","type", "site" })
	public ImageSearchCandidate(Double score, String path, String type, String site) {
		super();
		this.score = score;
		this.path = path;
		this.type = type;
		this.site = site;
	}
	
	public ImageSearchCandidate() {
		
	}
	
	
}
