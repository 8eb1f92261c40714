/*
 * Runs one GET against an image-search endpoint and maps the JSON reply to an ImageSearchResult.
 * As a Callable it can be submitted to an executor, and call simply delegates to search.
 */
package com.cyvelia.archive.web.helper;

import com.cyvelia.archive.image.search.model.ImageSearchResult;

import java.util.concurrent.Callable;

import lombok.RequiredArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

@Setter
@ToString
@RequiredArgsConstructor
public class ImageSearcherClient implements Callable<ImageSearchResult> {
	private String url;
	private RestTemplate restTemplate;
	private ImageSearchResult results;
	private String image;
	private String strategy;
	private boolean firstOnly;
	boolean done;

	public ImageSearchResult search() {

		// The url is the base; image, strategy and firstonly are added as query parameters and
		// percent-encoded by encode().
		UriComponentsBuilder request = UriComponentsBuilder.fromUriString(url);
		request.queryParam("image", image);
		request.queryParam("strategy", strategy);
		// firstOnly is the inverse of the constructor's all flag, so all=true sends
		// firstonly=false.
		request.queryParam("firstonly", firstOnly);

		return getRestTemplate().getForObject(request.build().encode().toUri(),
				ImageSearchResult.class);

	}

	public ImageSearcherClient(String url, String image, String strategy,
			boolean all) {
		super();
		this.url = url;
		this.image = image;
		this.strategy = strategy;
		this.firstOnly = !all;
	}

	@Override
	public ImageSearchResult call() throws Exception {
		return search();
	}

	/**
	 * Creates the RestTemplate lazily on first use, unless one was already set through the Lombok
	 * setter.
	 */
	public RestTemplate getRestTemplate() {
		if (restTemplate == null) {
			restTemplate = new RestTemplate();
		}
		return restTemplate;
	}
}
