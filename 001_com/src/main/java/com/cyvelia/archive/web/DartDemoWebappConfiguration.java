/*
 * Maps the service's configuration file. It has five string settings, and validation rejects each
 * one when it is missing or empty. It also has an assets section, which ConfiguredAssetsBundle
 * reads through getAssetsConfiguration.
 */
package com.cyvelia.archive.web;

import com.bazaarvoice.dropwizard.assets.AssetsBundleConfiguration;
import com.bazaarvoice.dropwizard.assets.AssetsConfiguration;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.yammer.dropwizard.config.Configuration;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotEmpty;

public class DartDemoWebappConfiguration extends Configuration implements AssetsBundleConfiguration {
	@NotEmpty
	@JsonProperty
	String solrUrl;
	@NotEmpty
	@JsonProperty
	String imagesRoot;
	@NotEmpty
	@JsonProperty
	String uploadDir;
	@NotEmpty
	@JsonProperty
	String imageSearchUrl;
	@NotEmpty
	@JsonProperty
	String imagesHost;

	@Valid
    @NotNull
    @JsonProperty
    AssetsConfiguration assets = new AssetsConfiguration();

    @Override
    public AssetsConfiguration getAssetsConfiguration() {
        return assets;
    }

    public String getSolrUrl() {
		return solrUrl;
	}

	public String getImagesRoot() {
		return imagesRoot;
	}

	public String getUploadDir() {
		return uploadDir;
	}

	public String getImageSearchUrl() {
		return imageSearchUrl;
	}

	public String getImagesHost() {
		return imagesHost;
	}
	/**
	 * Returns the same object as getAssetsConfiguration.
	 */
	public AssetsConfiguration getAssets() {
		return assets;
	}


}
