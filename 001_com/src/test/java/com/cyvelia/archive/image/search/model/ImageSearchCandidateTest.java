/*
 * Checks the natural ordering of ImageSearchCandidate: sorting puts SURF candidates ahead of the
 * COLOR one and orders the SURF ones by descending score.
 */
package com.cyvelia.archive.image.search.model;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ImageSearchCandidateTest {
	@Test
	public void surfComesFirstThenTheHigherScore() {
		List<ImageSearchCandidate> candidates = Arrays.asList(
				new ImageSearchCandidate(0.9, "/colour", "COLOR", "covers"),
				new ImageSearchCandidate(0.2, "/low", "SURF", "covers"),
				new ImageSearchCandidate(0.8, "/higher", "SURF", "covers"));
		Collections.sort(candidates);
		List<String> paths = new ArrayList<String>();
		for (ImageSearchCandidate candidate : candidates) {
			paths.add(candidate.getPath());
		}
		// The COLOR path holds the top score of 0.9 yet comes last, so the type outranks the
		// score.
		assertEquals(Arrays.asList("/higher", "/low", "/colour"), paths);
	}
}
